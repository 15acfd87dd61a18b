// Stand-in for LitePal's model base class (org.litepal, not served here): a model's public fields
// are the columns of its table, and its row id is kept here.
package org.litepal.crud;

public class LitePalSupport {

    /** Row id, 0 while not saved. Transient so Gson leaves it alone. */
    transient long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the row, or updates it when saved before; then points the saved children of each
     * one-to-many list at this row. */
    public boolean save() {
        return Tables.save(this);
    }

    /** Deletes the row; the object counts as unsaved afterwards. Returns the rows deleted. */
    public int delete() {
        return Tables.delete(this);
    }
}
