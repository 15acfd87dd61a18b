// Part of the LitePal stand-in (org.litepal, not served here): maps the models listed in
// assets/litepal.xml to SQLite tables and does the reads and writes. Each model gets a table named
// after its class with an "id" key and one column per public field of type String, int, long,
// boolean, float or double (not static, not @Column(ignore = true)). A List<X> field, X a listed
// model, is a one-to-many association kept in X's table as the column "<parent class>_id".
// Values always go in as bind arguments.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Tables {

    /**
     * Only these six types become columns; LitePal itself also maps boxed numbers such as Integer,
     * and java.util.Date.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, long.class,
            boolean.class, float.class, double.class);
    private static Context context;
    private static SQLiteDatabase db;
    private static final List<Class<?>> models = new ArrayList<>();

    private Tables() {
    }

    /** Called once per process by the app; a new call (a new test's application) starts afresh. */
    public static synchronized void init(Context c) {
        context = c;
        db = null;
        models.clear();
    }

    public static synchronized SQLiteDatabase db() {
        if (db != null) return db;
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        String name = "litepal";
        int version = 1;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                switch (p.getName()) {
                    case "dbname": name = p.getAttributeValue(null, "value"); break;
                    case "version": version = Integer.parseInt(p.getAttributeValue(null, "value")); break;
                    case "mapping": models.add(Class.forName(p.getAttributeValue(null, "class"))); break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/litepal.xml", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        // onUpgrade is empty and the loop below only ever adds columns, so a field removed from a
        // model keeps its column here, where LitePal drops it once the version is raised.
        db = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase d) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        for (Class<?> m : models) {
            String t = q(table(m));
            db.execSQL("CREATE TABLE IF NOT EXISTS " + t + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + t + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
            for (Field f : columns(m)) {
                if (!have.contains(f.getName())) {
                    db.execSQL("ALTER TABLE " + t + " ADD COLUMN " + q(f.getName()) + " " + sqlType(f.getType()));
                }
            }
            for (Class<?> parent : models) {
                if (hasList(parent, m) && !have.contains(fk(parent))) {
                    db.execSQL("ALTER TABLE " + t + " ADD COLUMN " + q(fk(parent)) + " INTEGER");
                }
            }
        }
        return db;
    }

    static boolean save(LitePalSupport model) {
        SQLiteDatabase d = db();
        Class<?> m = model.getClass();
        List<Field> cols = columns(m);
        StringBuilder sql = new StringBuilder();
        if (model.baseObjId > 0) {
            sql.append("UPDATE ").append(q(table(m))).append(" SET id = id");
            for (Field f : cols) sql.append(", ").append(q(f.getName())).append(" = ?");
            sql.append(" WHERE id = ?");
        } else {
            sql.append("INSERT INTO ").append(q(table(m))).append(" (id");
            for (Field f : cols) sql.append(", ").append(q(f.getName()));
            sql.append(") VALUES (NULL");
            for (int i = 0; i < cols.size(); i++) sql.append(", ?");
            sql.append(")");
        }
        d.beginTransaction();
        try (SQLiteStatement st = d.compileStatement(sql.toString())) {
            for (int i = 0; i < cols.size(); i++) bind(st, i + 1, cols.get(i).get(model));
            if (model.baseObjId > 0) {
                st.bindLong(cols.size() + 1, model.baseObjId);
                st.executeUpdateDelete();
            } else {
                long id = st.executeInsert();
                if (id <= 0) return false;
                model.baseObjId = id;
            }
            for (Field f : m.getFields()) {
                if (listOf(f) == null || f.get(model) == null) continue;
                for (Object child : (List<?>) f.get(model)) {
                    long childId = ((LitePalSupport) child).baseObjId;
                    if (childId > 0) {
                        d.execSQL("UPDATE " + q(table(child.getClass())) + " SET " + q(fk(m)) + " = ? WHERE id = ?",
                                new Object[]{model.baseObjId, childId});
                    }
                }
            }
            d.setTransactionSuccessful();
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            d.endTransaction();
        }
    }

    static int delete(LitePalSupport model) {
        if (model.baseObjId <= 0) return 0;
        int n = db().delete(q(table(model.getClass())), "id = ?", new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return n;
    }

    public static int deleteAll(Class<?> m, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db().delete(q(table(m)), where, args);
    }

    public static <T> List<T> find(Class<T> m, boolean eager, long... ids) {
        String where = null;
        String[] args = null;
        if (ids.length > 0) {
            StringBuilder marks = new StringBuilder();
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                marks.append(i == 0 ? "?" : ", ?");
                args[i] = String.valueOf(ids[i]);
            }
            where = "id IN (" + marks + ")";
        }
        List<T> list = rows(m, where, args);
        if (eager) {
            try {
                for (T row : list) {
                    for (Field f : m.getFields()) {
                        Class<?> child = listOf(f);
                        if (child != null) {
                            f.set(row, rows(child, q(fk(m)) + " = ?",
                                    new String[]{String.valueOf(((LitePalSupport) row).baseObjId)}));
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    private static <T> List<T> rows(Class<T> m, String where, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> cols = columns(m);
        try (Cursor c = db().query(q(table(m)), null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                T row = m.getDeclaredConstructor().newInstance();
                ((LitePalSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : cols) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == int.class) f.setInt(row, c.getInt(i));
                    else if (t == long.class) f.setLong(row, c.getLong(i));
                    else if (t == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                    else if (t == float.class) f.setFloat(row, c.getFloat(i));
                    else f.setDouble(row, c.getDouble(i));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static void bind(SQLiteStatement st, int i, Object v) {
        if (v == null) st.bindNull(i);
        else if (v instanceof String) st.bindString(i, (String) v);
        else if (v instanceof Boolean) st.bindLong(i, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) st.bindDouble(i, ((Number) v).doubleValue());
        else st.bindLong(i, ((Number) v).longValue());
    }

    private static List<Field> columns(Class<?> m) {
        List<Field> list = new ArrayList<>();
        // Only public fields are read, inherited ones included, whereas LitePal also maps a
        // model's private fields.
        for (Field f : m.getFields()) {
            Column c = f.getAnnotation(Column.class);
            if (!Modifier.isStatic(f.getModifiers()) && TYPES.contains(f.getType()) && (c == null || !c.ignore())) {
                list.add(f);
            }
        }
        return list;
    }

    /** The element class of a List field of a listed model, else null. */
    private static Class<?> listOf(Field f) {
        if (f.getType() != List.class || !(f.getGenericType() instanceof ParameterizedType)) return null;
        Object arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        return models.contains(arg) ? (Class<?>) arg : null;
    }

    private static boolean hasList(Class<?> parent, Class<?> child) {
        for (Field f : parent.getFields()) {
            if (listOf(f) == child) return true;
        }
        return false;
    }

    private static String table(Class<?> m) {
        return m.getSimpleName();
    }

    private static String fk(Class<?> parent) {
        return parent.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    private static String sqlType(Class<?> t) {
        return t == String.class ? "TEXT" : t == float.class || t == double.class ? "REAL" : "INTEGER";
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }
}
