/*
 * Registers attendance for several responders in one POST, whose body maps each responder gid to
 * the protocol form of its status. When the reply is OK, it is parsed into registration rows for
 * this bellenor. Those rows are synced into the registration DAO, the bellenor is marked
 * registered, a changed event is sent and success is reported. A reply that is not a JSON object,
 * or an error, is reported as failure without any local write.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.db.schema.type.AttendanceStatus;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BellenorRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Posts attendance statuses for several responders in one request, then syncs the stored
 * registrations for this bellenor with the server's result.
 */
public class RegisterBellenorAttendanceCommand extends BaseCommand<Void> {

    /**
     * Used in the URL, in each parsed registration and in the sync selection.
     */
    private final String mBellenorGid;
    // Key is responder_gid
    private final Map<String, AttendanceStatus> mAttendanceMap;

    public RegisterBellenorAttendanceCommand(SessionController sessionController, String bellenorGid, Map<String, AttendanceStatus> attendanceStatusMap) {
        super(sessionController);
        mBellenorGid = bellenorGid;
        // The map is copied, so later changes by the caller do not alter the request. Property
        // order in the body follows HashMap iteration and is unspecified. A null map fails here
        // with NullPointerException.
        mAttendanceMap = new HashMap<>(attendanceStatusMap);
    }

    private HttpRequest buildRequest() {
        JsonObject jo = new JsonObject();
        String key;
        for (Map.Entry<String, AttendanceStatus> entry : mAttendanceMap.entrySet()) {
            key = entry.getKey();
            // Each responder gid becomes one property whose value is the protocol string of its
            // status. An empty map posts {}.
            jo.addProperty(key, AttendanceStatus.toProtocol(entry.getValue()));
        }
        HttpRequest.Builder builder = httpPost("RegisterBellenorAttendance", "core/v1/sponds/" + mBellenorGid + "/attendance");
        builder.body(jo);
        return builder.build();
    }

    private void markBellenorAsRegistered() {
        ContentValues values = new ContentValues(1);
        values.put("registered", true);
        DaoManager.getBellenorDao().update(mBellenorGid, values);
    }

    private ArrayList<BellenorRegistration> parseResponse(JsonElement element) {
        // A null or non-object reply returns null, and onExecute reports that as failure. An empty
        // object gives an empty list.
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        ArrayList<BellenorRegistration> list = new ArrayList<>();
        Set<Map.Entry<String, JsonElement>> entrySet = element.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            element = entry.getValue();
            // Arrays, nested objects and JSON null values are skipped silently, so those
            // responders get no registration row.
            if (element == null || !element.isJsonPrimitive()) {
                continue;
            }
            BellenorRegistration registration = new BellenorRegistration();
            registration.setBellenorGid(mBellenorGid);
            registration.setResponderGid(entry.getKey());
            // The status comes from the server's value, not from the map that was sent.
            registration.setAttendanceStatus(AttendanceStatus.fromProtocol(element.getAsString()));
            list.add(registration);
        }
        return list;
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {

            @Override
            protected void onResponseOk(HttpResponse response) {
                ArrayList<BellenorRegistration> list = parseResponse(response.json());
                if (list == null) {
                    // Nothing is stored on this path.
                    notifyFailure(8, "server returns unknown response");
                    return;
                }

                // Only rows with this bellenor gid are in scope of the sync. An empty list still
                // counts as success.
                DaoManager.getBellenorRegistrationDao().sync("bellenor_gid=?", new String[]{mBellenorGid},
                        list, new String[]{"bellenor_gid"}, 0);
                // The bellenor is marked registered only after the registrations are stored.
                markBellenorAsRegistered();
                // Sent only after both local writes.
                dispatchEvent(new BellenorChangedEvent(mBellenorGid));
                notifySuccess();
            }

            @Override
            protected void onResponseError(BellenorError e) {
                // The stored registrations and the registered flag are left unchanged.
                notifyFailure(e);
            }

        }.deliver();
    }

}
