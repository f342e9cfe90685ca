/*
 * Wraps a string-keyed map of member field values. The map is decoded from and encoded to JSON
 * with JsonUtils.gson(true), and its values are read back as text, numbers or dates according to a
 * MemberFieldType. The map is null when the input map was null or the encoded string was empty or
 * unparseable. Every accessor treats a null map as one with no values. toJsonObject flattens the
 * values into a JsonObject, writing numbers as longs and everything else as strings.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.bellenor.db.schema.type.MemberFieldType;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MemberFieldValues implements Serializable {

    /**
     * Either null or this instance's own copy; the constructor copies the given map, so later
     * changes to the caller's map do not show through here.
     */
    private final Map<String, Object> fields;

    public MemberFieldValues(Map<String, Object> fields) {
        this.fields = fields != null ? new HashMap<>(fields) : null;
    }

    public MemberFieldValues(String encodedString) {
        this.fields = decode(encodedString);
    }

    private static Map<String, Object> decode(String encodedString) {
        Map<String, Object> valueMap = null;
        if (!TextUtils.isEmpty(encodedString)) {
            try {
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                // Any parse failure is swallowed and leaves the map null.
                valueMap = JsonUtils.gson(true).fromJson(encodedString, type);
            } catch (Throwable e) {
                // Ignore, too bad the values can't be decoded.
            }
        }
        return valueMap;
    }

    private static String encode(Map<String, Object> valueMap) {
        return valueMap != null ? JsonUtils.gson(true).toJson(valueMap) : null;
    }

    public String getDateField(String key) {
        Object object = fields != null ? fields.get(key) : null;
        // Dates are expected to be stored as strings; a value of any other type gives null.
        return object instanceof String ? (String) object : null;
    }

    public String getFieldText(String key, MemberFieldType type) {
        switch (type) {
            case DATE:
                // Passes the raw stored string, which may be null, straight to the formatter.
                return DatetimeFormatter.getDefault().formatStandardDate(getDateField(key));

            case NUMBER:
                Long value = getNumberField(key);
                if (value != null) {
                    return String.valueOf(value);
                }
                // An absent or non-numeric value reaches the final null return.
                break;

            case SINGLE_OPTION:
            case TEXT:
                return getTextField(key);
        }

        return null;
    }

    public Object getFieldValue(String key) {
        return fields != null ? fields.get(key) : null;
    }

    public Long getNumberField(String key) {
        Object object = fields != null ? fields.get(key) : null;
        // longValue drops the fraction, so a stored 3.7 reads as 3.
        return object instanceof Number ? ((Number) object).longValue() : null;
    }

    public String getTextField(String key) {
        Object object = fields != null ? fields.get(key) : null;
        // Values that are not strings are rendered with toString; for example a Double 5.0 gives
        // "5.0".
        return object != null ? object.toString() : null;
    }

    /**
     * True for a null map, an empty map, or a map whose values are all null.
     */
    public boolean isAllNull() {
        if (fields != null) {
            for (Object value : fields.values()) {
                if (value != null) {
                    return false;
                }
            }
        }
        return true;
    }

    public String toEncodedString() {
        return encode(fields);
    }

    /**
     * Numbers are written as longs, which drops fractions just as getNumberField does. Every other
     * non-null value is written through toString. With omitNulls false, null entries appear as
     * JSON null; with omitNulls true, they are left out.
     */
    public JsonObject toJsonObject(boolean omitNulls) {
        JsonObject jsonObject = new JsonObject();
        if (fields != null) {
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    if (value instanceof Number) {
                        jsonObject.addProperty(entry.getKey(), ((Number) value).longValue());
                    } else {
                        jsonObject.addProperty(entry.getKey(), value.toString());
                    }
                } else if (!omitNulls) {
                    jsonObject.add(entry.getKey(), JsonNull.INSTANCE);
                }
            }
        }
        return jsonObject;
    }

}
