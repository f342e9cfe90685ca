package com.bellenor.view.activities;

import com.bellenor.backend.BackendStandIn;

import java.io.IOException;

/** The backend stand-in for the group tests in Kotlin (Kotlin's test compile does not see stubs/backend). */
final class GroupsStandInServer {
    private GroupsStandInServer() {
    }

    static String url() throws IOException {
        return BackendStandIn.start().toString();
    }

    static void stop() {
        BackendStandIn.stop();
    }

    /** The code the stand-in sent last (by SMS or e-mail). */
    static String lastCode() {
        return BackendStandIn.outbox().get(BackendStandIn.outbox().size() - 1).get("code").getAsString();
    }
}
