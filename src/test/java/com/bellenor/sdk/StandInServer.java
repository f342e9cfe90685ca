package com.bellenor.sdk;

import com.bellenor.backend.BackendStandIn;

import java.io.IOException;

/** The backend stand-in's address and the last code it sent, for Kotlin tests. */
final class StandInServer {
    private StandInServer() {
    }

    static String url() throws IOException {
        return BackendStandIn.start().toString();
    }

    static String lastCode() {
        return BackendStandIn.outbox().get(BackendStandIn.outbox().size() - 1).get("code").getAsString();
    }
}
