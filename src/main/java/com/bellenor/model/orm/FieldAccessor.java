/*
 * Wraps one reflected field and lets reads and writes go through its public bean accessors when
 * those exist. The constructor resolves the accessors once. It capitalizes the field name, looks
 * up an "is" getter for a primitive boolean and a "get" getter for any other type, and looks up a
 * setter that takes exactly the field type. getFieldValue and setFieldValue use whichever accessor
 * was found and otherwise fall back to the field itself. Failures are logged rather than thrown.
 */
package com.bellenor.model.orm;

import com.bellenor.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FieldAccessor {

    private final Field field;
    public final Method getMethod;
    public final Method setMethod;

    public FieldAccessor(Field field, boolean checkGetMethod, boolean checkSetMethod) {
        Method getMethod = null;
        Method setMethod = null;
        this.field = field;
        String capitalName;
        // When neither flag is set, or the name cannot be capitalized, no lookup happens and both
        // accessors stay null.
        if ((checkGetMethod || checkSetMethod)
                && (capitalName = getCapitalFieldName(field)) != null) {
            Class<?> type = field.getType();
            Class<?> cls = field.getDeclaringClass();
            if (checkGetMethod) {
                // Only primitive boolean gets the "is" prefix: a field "active" of type boolean
                // looks for isActive, while a Boolean field looks for getActive.
                if (type == boolean.class) {
                    getMethod = getMethodOrNull(cls, "is".concat(capitalName));
                } else {
                    getMethod = getMethodOrNull(cls, "get".concat(capitalName));
                }
                // A getter found by name but with a different return type, for example Integer for
                // an int field, is discarded so that reads use the field directly.
                if (getMethod != null && getMethod.getReturnType() != type) {
                    Logger.loge("ORM", "return type of the getter method doesn't match field type: " + field);
                    getMethod = null;
                }
            }
            if (checkSetMethod) {
                setMethod = getMethodOrNull(cls, "set".concat(capitalName), type);
            }
        }
        this.getMethod = getMethod;
        this.setMethod = setMethod;
    }

    private static String getCapitalFieldName(Field field) {
        try {
            String name = field.getName();
            // For example, "count" becomes "Count". An empty name makes charAt throw, which is
            // caught and turned into null.
            return Character.toUpperCase(name.charAt(0)) + name.substring(1);
        } catch (Throwable e) {
            Logger.loge("ORM", "field: " + field, e);
            return null;
        }
    }

    private static Method getMethodOrNull(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        try {
            // Class.getMethod finds only public methods, inherited ones included. A missing method
            // is logged and null is returned.
            return cls.getMethod(methodName, parameterTypes);
        } catch (Throwable e) {
            Logger.loge("ORM", "no method \"" + methodName + "\" defined in class: " + cls);
            return null;
        }
    }

    public Field getField() {
        return this.field;
    }

    public Class<?> getFieldType() {
        return field.getType();
    }

    public Object getFieldValue(Object instance) {
        try {
            Method method = getMethod;
            if (method != null) {
                return method.invoke(instance);
            }
            // Any reflection failure, including an exception thrown inside the getter, is logged
            // and yields null, so callers cannot tell a failure from a stored null.
            return field.get(instance);
        } catch (Exception e) {
            Logger.loge("ORM", "field: " + field, e);
            return null;
        }
    }

    public void setFieldValue(Object instance, Object fieldValue) {
        try {
            Method method = setMethod;
            if (method != null) {
                method.invoke(instance, fieldValue);
            } else {
                field.set(instance, fieldValue);
            }
        } catch (Exception e) {
            // A failed write is only logged, so the caller sees the same result as a successful
            // one.
            Logger.loge("ORM", "field: " + field, e);
        }
    }

}
