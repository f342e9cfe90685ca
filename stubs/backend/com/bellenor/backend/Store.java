// Stands in for the backend's database: JSON documents per resource, in memory (see BackendStandIn).
package com.bellenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Store {
    private static final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();

    private Store() {
    }

    static Map<String, JsonObject> coll(String name) {
        return collections.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /** To the millisecond, as the backend's instants are ("2024-03-15T10:20:30.123Z"). */
    static String now() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
    }

    /** A new document in the collection: the body's fields, a fresh id and creation/update stamps. */
    static JsonObject create(String coll, JsonObject body) {
        JsonObject doc = body.deepCopy();
        String id = doc.has("id") && !doc.get("id").isJsonNull() ? doc.get("id").getAsString() : newId();
        doc.addProperty("id", id);
        if (!doc.has("createdTime")) doc.addProperty("createdTime", now());
        doc.addProperty("updated", System.currentTimeMillis());
        coll(coll).put(id, doc);
        return doc;
    }

    /** Merges the changes into the document: nested objects field by field, everything else replaced. */
    static JsonObject merge(JsonObject doc, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonElement old = doc.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject()).remove("updated");  // the stamp is the document's alone
            } else {
                doc.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        doc.addProperty("updated", System.currentTimeMillis());
        return doc;
    }

    static JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    static com.google.gson.JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) parent.add(key, new com.google.gson.JsonArray());
        return parent.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
