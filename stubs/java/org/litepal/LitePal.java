// Stand-in for LitePal (org.litepal, not served by any registry): a tiny reflection ORM over the app's SQLite database "litepal.db".
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        // The name is fixed here; LitePal reads the database name and version from litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static FluentQuery order(String order) {
        return new FluentQuery(order);
    }

    public static class FluentQuery {
        private final String order;

        FluentQuery(String order) {
            this.order = order;
        }

        // 按 order 读出全部行，每行新建一个对象并填好字段
        public <T> List<T> find(Class<T> c) {
            List<T> list = new ArrayList<>();
            try (Cursor cur = db.query(table(c), null, null, null, null, null, order)) {
                while (cur.moveToNext()) {
                    T o = c.getDeclaredConstructor().newInstance();
                    for (Field f : fields(c)) {
                        int i = cur.getColumnIndexOrThrow(f.getName());
                        Class<?> t = f.getType();
                        f.set(o, t == String.class ? cur.getString(i) : t == boolean.class ? (Object) (cur.getInt(i) != 0)
                                : t == int.class ? (Object) cur.getInt(i) : cur.getLong(i));
                    }
                    list.add(o);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return list;
        }
    }

    // 供 LitePalSupport.save() 用：插入一行，并把新行 id 写回对象的 id 字段
    public static boolean insert(Object o) {
        ContentValues cv = new ContentValues();
        Field idField = null;
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                String n = f.getName();
                if (n.equals("id")) idField = f;
                else if (v == null || v instanceof String) cv.put(n, (String) v);
                else if (v instanceof Boolean) cv.put(n, (Boolean) v);
                else cv.put(n, ((Number) v).longValue());
            }
            long id = db.insert(table(o.getClass()), null, cv);
            if (id == -1) return false;
            if (idField != null) idField.setLong(o, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    // 首次使用时建表：自增 id + 各字段（String 为 TEXT，其余为 INTEGER）
    private static String table(Class<?> c) {
        // Tables are never altered here, so later fields lack columns; LitePal adds them when the
        // version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            // Float and double fields get INTEGER columns and lose fractions here; LitePal uses
            // REAL.
            if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return c.getSimpleName();
    }
}
