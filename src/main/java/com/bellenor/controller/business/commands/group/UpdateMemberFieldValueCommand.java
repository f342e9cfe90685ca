/*
 * Sets one custom field of a group member on the server, naming the field by its gid in the URL
 * path, and stores the member record the server sends back. buildRequest turns the caller's value
 * into a JSON element and sends it as a PUT. On success the reply is saved through
 * SaveMemberProcess, then a group change event and notifySuccess follow.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveMemberProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;

public class UpdateMemberFieldValueCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mMemberGid;
    private final String mFieldGid;
    private final Object mFieldValue;

    public UpdateMemberFieldValueCommand(SessionController controller, String groupGid, String memberGid,
            String fieldGid, Object newValue) {
        super(controller);
        mGroupGid = groupGid;
        mMemberGid = memberGid;
        mFieldGid = fieldGid;
        mFieldValue = newValue;
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPut("UpdateMemberFieldValue", "core/v1/group/" + mGroupGid + "/member/" + mMemberGid + "/field/" + mFieldGid);
        JsonObject in = new JsonObject();

        final JsonElement valueAsJsonElement;
        // Maps the value by its runtime type. Null becomes JSON null, and numbers and strings stay
        // typed primitives. Anything else is sent as its toString text, so Integer 5 goes out as
        // the number 5 but Boolean true goes out as the string "true".
        if (mFieldValue == null) {
            valueAsJsonElement = JsonNull.INSTANCE;
        } else if (mFieldValue instanceof Number) {
            valueAsJsonElement = new JsonPrimitive((Number) mFieldValue);
        } else if (mFieldValue instanceof String) {
            valueAsJsonElement = new JsonPrimitive((String) mFieldValue);
        } else {
            // TODO: what about Date, Time, ...?
            valueAsJsonElement = new JsonPrimitive(mFieldValue.toString());
        }

        in.add("value", valueAsJsonElement);
        builder.body(in);

        return builder.build();
    }

    @Override
    protected void onExecute() {
        HttpRequest request = buildRequest();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                Membership result = SaveMemberProcess.saveMember(mGroupGid, response.json());
                // When saving returns null no group event is raised, yet the command still reports
                // success rather than failure.
                if (result != null) {
                    dispatchEvent(new GroupChangedEvent(mGroupGid));
                }
                notifySuccess();
            }
        }.deliver();
    }
}
