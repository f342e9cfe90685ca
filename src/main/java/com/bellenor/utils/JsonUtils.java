/*
 * Shared Gson instances and null-tolerant helpers for reading and building JSON. Reads go through
 * property, element and primitive, which turn missing members, JSON null and values of the wrong
 * kind into null. The parse methods therefore return null, 0 or a given default instead of
 * throwing on such input. toJsonObject builds objects from alternating names and values.
 * GsonDateAdapter maps Date to and from the server's string form through DateUtils.
 */
package com.bellenor.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

public final class JsonUtils {

    /**
     * Gson instances are thread-safe, so one of each kind is shared by all callers.
     */
    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().create();

    private JsonUtils() {
    }

    /**
     * gson(), getGson, getInstance and mapper all return this same instance, which omits null
     * members.
     */
    public static Gson gson() {
        return GSON;
    }

    /**
     * With serializeNulls, keys whose value is null are written too.
     */
    public static Gson gson(boolean serializeNulls) {
        return serializeNulls ? GSON_WITH_NULLS : GSON;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson mapper() {
        return GSON;
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> clazz) {
        // Null input gives null without calling Gson; malformed text still makes Gson throw.
        return json != null ? gson.fromJson(json, clazz) : null;
    }

    public static <T> T fromJson(Gson gson, JsonElement json, Class<T> clazz) {
        return json != null ? gson.fromJson(json, clazz) : null;
    }

    public static <T> T fromJsonString(Gson gson, String json, Class<T> clazz) {
        return fromJson(gson, json, clazz);
    }

    public static <T> T fromJsonElement(Gson gson, JsonElement json, Class<T> clazz) {
        return fromJson(gson, json, clazz);
    }

    /**
     * Gson parses the array type; the items come back as a list (null for null input).
     */
    public static <T> ArrayList<T> fromJsonArray(Gson gson, String json, Class<T[]> clazz) {
        return toList(fromJson(gson, json, clazz));
    }

    public static <T> ArrayList<T> fromJsonArray(Gson gson, JsonElement json, Class<T[]> clazz) {
        return toList(fromJson(gson, json, clazz));
    }

    public static <T> ArrayList<T> arrayFromJsonString(Gson gson, String json, Class<T[]> clazz) {
        return fromJsonArray(gson, json, clazz);
    }

    public static <T> ArrayList<T> arrayFromJsonElement(Gson gson, JsonElement json, Class<T[]> clazz) {
        return fromJsonArray(gson, json, clazz);
    }

    private static <T> ArrayList<T> toList(T[] array) {
        // Copies into an ArrayList so callers can add or remove items, which the fixed-size
        // Arrays.asList view would refuse.
        return array != null ? new ArrayList<>(Arrays.asList(array)) : null;
    }

    /**
     * A JSON object from name/value pairs: "name1", value1, "name2", value2, ...
     */
    public static JsonObject toJsonObject(Object... nameValues) {
        JsonObject object = new JsonObject();
        // Reads pairs only while both a name and a value remain, so a trailing name is dropped:
        // ("a", 1, "b") gives {"a":1}. Names pass through String.valueOf, so a null name becomes
        // the member "null", and a repeated name replaces the earlier value.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            object.add(String.valueOf(nameValues[i]), toJsonElement(nameValues[i + 1]));
        }
        return object;
    }

    private static JsonElement toJsonElement(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Character) {
            return new JsonPrimitive((Character) value);
        } else if (value instanceof CharSequence) {
            return new JsonPrimitive(value.toString());
        }
        // Any other object, such as a map or a model object, is serialized by the shared Gson
        // without its null members.
        return GSON.toJsonTree(value);
    }

    public static JsonArray toJsonArray(Collection<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            // A null string is added as JSON null.
            array.add(value);
        }
        return array;
    }

    /**
     * The member of an object, or null when the element is no object or the member is missing or
     * JSON null.
     */
    private static JsonElement property(JsonElement json, String name) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonElement element = json.getAsJsonObject().get(name);
        // Treating JSON null like a missing member gives callers one null case for both {"a":null}
        // and {}.
        return element == null || element.isJsonNull() ? null : element;
    }

    /**
     * Follows a path of member names separated by '/', e.g. "info/maxUsers".
     */
    private static JsonElement element(JsonElement json, String path) {
        JsonElement element = json;
        for (String name : path.split("/")) {
            // Once a step yields null, every later step returns null too: for {"info":5}, the path
            // "info/maxUsers" gives null because 5 is not an object.
            element = property(element, name);
        }
        return element;
    }

    private static JsonPrimitive primitive(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsJsonPrimitive() : null;
    }

    public static String parseStringProperty(JsonElement json, String name) {
        JsonPrimitive primitive = primitive(property(json, name));
        // getAsString also converts numbers and booleans: {"id":12} gives "12" and {"id":true}
        // gives "true".
        return primitive != null ? primitive.getAsString() : null;
    }

    public static String parseStringElement(JsonElement json, String path) {
        JsonPrimitive primitive = primitive(element(json, path));
        return primitive != null ? primitive.getAsString() : null;
    }

    public static String parseId(JsonElement json) {
        return parseStringProperty(json, "id");
    }

    public static int parseIntProperty(JsonElement json, String name) {
        JsonPrimitive primitive = primitive(property(json, name));
        // Only real JSON numbers count: {"n":"5"} gives 0, since isNumber is false for a string.
        return primitive != null && primitive.isNumber() ? primitive.getAsInt() : 0;
    }

    public static int parseIntElement(JsonElement json, String path) {
        JsonPrimitive primitive = primitive(element(json, path));
        return primitive != null && primitive.isNumber() ? primitive.getAsInt() : 0;
    }

    public static long parseLongProperty(JsonElement json, String name) {
        JsonPrimitive primitive = primitive(property(json, name));
        return primitive != null && primitive.isNumber() ? primitive.getAsLong() : 0L;
    }

    public static boolean parseBooleanProperty(JsonElement json, String name, boolean defaultValue) {
        JsonPrimitive primitive = primitive(property(json, name));
        // The string "true" is not a boolean primitive, so {"f":"true"} yields defaultValue.
        return primitive != null && primitive.isBoolean() ? primitive.getAsBoolean() : defaultValue;
    }

    public static String[] parseStringArrayProperty(JsonElement json, String name) {
        JsonElement element = property(json, name);
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        JsonArray array = element.getAsJsonArray();
        String[] values = new String[array.size()];
        for (int i = 0; i < values.length; i++) {
            // JSON null items stay null and a number item turns into its text; an object item
            // makes getAsString throw.
            values[i] = array.get(i).isJsonNull() ? null : array.get(i).getAsString();
        }
        return values;
    }

    /**
     * Dates as the server writes them: UTC strings such as "2024-05-01T10:00:00Z".
     */
    public static class GsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // A null Date is written as JSON null; otherwise DateUtils.formatUtcDate decides the
            // text.
            return src == null ? JsonNull.INSTANCE : new JsonPrimitive(DateUtils.formatUtcDate(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A missing or JSON null value gives a null Date; any other primitive is passed as its
            // text to DateUtils.parseUtcDate.
            if (json == null || json.isJsonNull()) {
                return null;
            }
            return DateUtils.parseUtcDate(json.getAsString());
        }
    }
}
