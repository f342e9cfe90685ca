/*
 * Sends one message to many recipients of a group in a single request. The Builder collects a
 * recipient set and one message builder, and build checks that both are present. onMessageReady
 * wraps the prepared message in a JSON body with the group id and recipient list and posts it with
 * a custom timeout. Success and failure of that request go straight to the command's listeners.
 */
package com.bellenor.controller.business.commands.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.HttpTimeout;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.AttachmentType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SendBulkChatMessageCommand extends ChatMessageCommand<Void> {

    /**
     * Each message setter replaces the previous one, so only the last message type chosen is sent.
     */
    public static class Builder {
        private String groupGid;
        private Set<String> recipients;
        private MessageBuilder messageBuilder;

        public SendBulkChatMessageCommand build(SessionController controller) {
            // groupGid is not checked; only recipients and a message are required.
            if (recipients == null || recipients.isEmpty() || messageBuilder == null) {
                throw new IllegalStateException("dest and message must be set before send");
            }
            return new SendBulkChatMessageCommand(controller, groupGid, recipients, messageBuilder);
        }

        public Builder campaign(String campaignId, String text) {
            messageBuilder = new CampaignMessage(campaignId, text);
            return this;
        }

        public Builder cashback(String cashback) {
            messageBuilder = new CashbackMessage(cashback);
            return this;
        }

        /**
         * groupGid is read at call time, so recipients must be set first; otherwise the builder
         * gets null. The same holds for image.
         */
        public Builder file(String fileGid, String fileId, String fileUrl, AttachmentType type, String name) {
            messageBuilder = new FileMessageBuilder(groupGid, fileGid, null, fileId, fileUrl, type, name);
            return this;
        }

        public Builder fjordkraft(String message) {
            messageBuilder = new FjordkraftMessage(message);
            return this;
        }

        public Builder image(String fileGid, String fileUrl, int w, int h) {
            messageBuilder = new ImagesMessageBuilder(groupGid, fileGid, null).addImage(fileUrl, w, h);
            return this;
        }

        public Builder post(String postGid, String title) {
            messageBuilder = new PostMessage(postGid, title);
            return this;
        }

        public Builder recipients(String groupGid, Collection<String> recipients) {
            this.groupGid = groupGid;
            // Copying into a set sends duplicates once, so a, b, a becomes two recipients. Calling
            // this again replaces both the group and the set.
            this.recipients = new HashSet<String>(recipients);
            return this;
        }

        public Builder bellenor(String notificationId, String title) {
            messageBuilder = new BellenorMessage(notificationId, title);
            return this;
        }

        public Builder text(String message) {
            messageBuilder = new TextMessage(message, null);
            return this;
        }
    }

    private final Set<String> recipients;
    private final String groupGid;

    private SendBulkChatMessageCommand(SessionController controller, String groupGid, Set<String> recipients, MessageBuilder messageBuilder) {
        super(controller, messageBuilder);
        this.groupGid = groupGid;
        this.recipients = recipients;
    }

    @Override
    protected void onMessageReady(Message message, final String sessionUrl, String sessionAuth, boolean allowRetry) {
        // Array order follows HashSet iteration, not the order the caller gave.
        JsonArray array = new JsonArray();
        for (String uid : recipients) {
            array.add(uid);
        }

        JsonObject object = new JsonObject();
        object.addProperty("groupId", groupGid);
        object.add("recipients", array);
        // Runs after groupId and recipients are set and adds the message fields to the same
        // object.
        message.fillIn(object);

        HttpRequest.Builder requestBuilder = this.chatPost("BulkChatMessage", "messages/bulk")
                .body(object).timeout(new HttpTimeout(30, 120, 120));
        this.sendChatRequest(requestBuilder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse resp) {
                notifySuccess();
            }

            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }
        });
    }
}
