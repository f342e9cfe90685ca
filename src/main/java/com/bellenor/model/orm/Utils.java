/*
 * Static helpers for the ORM. They build parameterized WHERE clauses over id columns, collect
 * annotated instance fields across an entity's class hierarchy, read table names from annotations,
 * and copy one typed Cursor column into ContentValues.
 */
package com.bellenor.model.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.annotation.Table;
import com.bellenor.model.entities.Entity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

class Utils {

    public static final String TAG = "ORM";

    /**
     * For alias "t" and columns {"id","type"} the result is "t.id=? AND t.type=?". A null or empty
     * alias drops the prefix, and an empty array gives an empty string. Callers must bind one
     * argument per column, in the same order.
     */
    public static String buildSelection(String alias, String[] idColumns) {
        boolean aliasEmpty = TextUtils.isEmpty(alias);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < idColumns.length; i++) {
            if (i > 0) {
                sb.append(" AND ");
            }
            if (!aliasEmpty) {
                sb.append(alias).append('.');
            }
            sb.append(idColumns[i]).append("=?");
        }
        return sb.toString();
    }

    /**
     * A null list yields false. TextUtils.equals treats two nulls as equal, so a null value
     * matches a null element.
     */
    public static boolean contains(String[] list, String value) {
        if (list != null) {
            for (String s : list) {
                if (TextUtils.equals(s, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Never returns null. Fields declared higher in the hierarchy come before those of subclasses,
     * because recursion adds them first.
     */
    @NotNull
    public static Field[] getAllAnnotationFields(Class<? extends Entity> cls, Class<? extends Annotation> annotationClass) {
        ArrayList<Field> list = new ArrayList<>();
        getFields(list, cls, annotationClass);
        return list.toArray(new Field[0]);
    }

    public static void getFields(ArrayList<Field> list, Class<?> cls, Class<? extends Annotation> annotationClass, boolean includeSuperclass) {
        // Recursion stops only at Entity, so with includeSuperclass set, cls must be Entity or a
        // subclass of it. Entity's own declared fields are still scanned.
        if (includeSuperclass && cls != Entity.class) {
            getFields(list, cls.getSuperclass(), annotationClass, true);
        }
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            // Static fields are skipped even when they carry the annotation.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (field.isAnnotationPresent(annotationClass)) {
                list.add(field);
            }
        }
    }

    public static void getFields(ArrayList<Field> list, Class<?> cls, Class<? extends Annotation> annotationClass) {
        getFields(list, cls, annotationClass, true);
    }

    /**
     * Returns null when the class has no Table annotation.
     */
    public static String getTableName(Class<?> cls) {
        Table table = SchemaUtils.getTableAnnotation(cls);
        return table != null ? table.name() : null;
    }

    /**
     * Checks only the interfaces the class itself declares, by identity. Interfaces reached
     * through superclasses or superinterfaces are not found.
     */
    public static boolean containsInterface(Class<?> cls, Class<?> ifType) {
        Class<?>[] interfaces = cls.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (Class<?> type : interfaces) {
                if (type == ifType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the column at its index and stores it under the same name, converted by the declared
     * Java type. Types matched by no branch leave values unchanged.
     */
    public static void putContentValue(ContentValues values, Cursor cursor, String columnName, Class<?> dataType) {
        // Throws IllegalArgumentException when the cursor has no column of that name.
        int index = cursor.getColumnIndexOrThrow(columnName);
        // SQL NULL is stored as null whatever the declared type is.
        if (cursor.isNull(index)) {
            values.putNull(columnName);
        } else if (dataType == int.class) {
            values.put(columnName, cursor.getInt(index));
        } else if (dataType == long.class) {
            values.put(columnName, cursor.getLong(index));
        } else if (dataType == byte[].class) {
            values.put(columnName, cursor.getBlob(index));
        } else if (dataType == float.class) {
            values.put(columnName, cursor.getFloat(index));
        } else if (dataType == double.class) {
            values.put(columnName, cursor.getDouble(index));
        } else if (dataType == boolean.class) {
            // Booleans are read as integers and only 1 counts as true, so a stored 2 becomes
            // false.
            values.put(columnName, cursor.getInt(index) == 1);
        } else if (dataType == String.class) {
            values.put(columnName, cursor.getString(index));
        } else if (dataType == Integer.class) {
            values.put(columnName, cursor.getInt(index));
        } else if (dataType == Long.class) {
            values.put(columnName, cursor.getLong(index));
        } else if (dataType == Float.class) {
            values.put(columnName, cursor.getFloat(index));
        } else if (dataType == Double.class) {
            values.put(columnName, cursor.getDouble(index));
        } else if (dataType == Boolean.class) {
            values.put(columnName, cursor.getInt(index) == 1);
        } else if (dataType == Date.class) {
            // dates are stored as epoch milliseconds
            values.put(columnName, cursor.getLong(index));
        } else if (dataType.isEnum()) {
            // enums are stored as their integer value
            values.put(columnName, cursor.getInt(index));
        }
    }

    public Utils() {
    }

}
