// Stand-in for LitePal's entry point (org.litepal, not served here): a small object store on
// android.database.sqlite. The work is done by org.litepal.crud.Tables.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Tables;

import java.util.Collection;
import java.util.List;

public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
        Tables.init(context);
    }

    public static SQLiteDatabase getDatabase() {
        return Tables.db();
    }

    /** All rows, or those with the given ids, in id order; associated lists are left null. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return Tables.find(modelClass, false, ids);
    }

    /** As findAll, and with isEager each one-to-many list is loaded too. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        return Tables.find(modelClass, isEager, ids);
    }

    /** conditions: a where clause with ? marks, then its values. None: every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.deleteAll(modelClass, conditions);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = Tables.db();
        db.beginTransaction();
        try {
            for (T model : models) {
                if (!model.save()) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
