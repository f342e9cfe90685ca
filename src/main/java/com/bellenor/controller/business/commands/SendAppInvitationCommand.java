/*
 * Posts an invitation text and an optional recipient list for one group to that group's
 * inviteToApp endpoint. The command completes once any response arrives, without reading its body.
 * Request failures go to onRequestFailed.
 */
package com.bellenor.controller.business.commands;

import androidx.annotation.Keep;

import com.bellenor.controller.command.AbstractCommand;
import com.bellenor.controller.command.CommandContext;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.engine.RequestResponse;
import com.bellenor.controller.engine.RequestSpec;
import com.bellenor.controller.engine.RequestTask;
import com.bellenor.utils.JsonUtils;

import java.util.List;
import java.util.Locale;

public class SendAppInvitationCommand extends AbstractCommand {

    private String groupId;
    private String text;
    private String[] recipients;

    public SendAppInvitationCommand(int commandId, CommandContext commandContext, String groupId, String text, List<String> recipients) {
        super(commandId, commandContext);
        this.groupId = groupId;
        this.text = text;
        // A null or empty list is stored as null instead of an empty array.
        this.recipients = recipients == null || recipients.isEmpty() ? null : recipients.toArray(new String[recipients.size()]);
    }

    private RequestSpec buildRequest() {
        RequestContent content = new RequestContent();
        content.text = text;
        content.recipients = recipients;
        // Locale.US keeps the path formatting independent of the device locale; the group id is
        // inserted as it is.
        RequestSpec spec = RequestSpec.post("SendAppInvitation", String.format(Locale.US, "group/%s/inviteToApp", groupId));
        // The body is RequestContent serialized by JsonUtils, so its field names become the JSON
        // keys sent.
        spec.setBody(JsonUtils.getInstance().toJson(content));
        return spec;
    }

    @Override
    protected void onExecute() {
        RequestTask requestTask = new RequestTask(getContext(), getEngine(), buildRequest(), true, 10) {
            @Override
            protected void onResponse(RequestResponse response) {
                SendAppInvitationCommand.this.complete();
            }

            @Override
            protected void onFailure(RequestError error) {
                SendAppInvitationCommand.this.onRequestFailed(error);
            }
        };
        requestTask.start();
    }

    @Keep
    static class RequestContent {
        String[] recipients;
        String text;
    }
}
