package com.bellenor.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * For Kotlin tests (Kotlin's test compile does not see stubs/backend): starts and stops the stand-in, and puts documents the
 * backend itself makes (e.g. a subscription after a club payment, which the stand-in never takes) into its store.
 */
public final class PaymentStandInSeed {
    private PaymentStandInSeed() {
    }

    /** Starts the stand-in (if not running) and returns its base URL. */
    public static String startServer() throws java.io.IOException {
        return BackendStandIn.start().toString();
    }

    public static void stopServer() {
        BackendStandIn.stop();
    }

    /** Adds the JSON document to the stand-in's collection (e.g. "subscriptions:" + profile id) and returns its id. */
    public static String put(String collection, String json) {
        JsonObject doc = Store.create(collection, JsonParser.parseString(json).getAsJsonObject());
        return doc.get("id").getAsString();
    }

    /** The document as the stand-in holds it now, as JSON text, or null. */
    public static String get(String collection, String id) {
        JsonObject doc = Store.coll(collection).get(id);
        return doc == null ? null : doc.toString();
    }
}
