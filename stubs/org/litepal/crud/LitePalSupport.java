// Stand-in for LitePal's model base class (not served): save() stores the model's fields as a row of the table
// named after the class, made when first needed.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class LitePalSupport {

    /**
     * Every field becomes a text column here, unlike LitePal, which picks each column's type from
     * its field's type.
     */
    public boolean save() {
        String table = getClass().getSimpleName().toLowerCase();
        StringBuilder columns = new StringBuilder("id integer primary key autoincrement");
        ContentValues values = new ContentValues();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String name = field.getName().toLowerCase();
                columns.append(", ").append(name).append(" text");
                Object value = field.get(this);
                values.put(name, value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL("create table if not exists " + table + " (" + columns + ")");
        return db.insert(table, null, values) != -1;
    }
}
