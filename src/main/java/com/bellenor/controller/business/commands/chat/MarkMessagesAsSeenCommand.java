/*
 * Clears the chat badge and tells the server that chat messages were seen. Flags in the shared
 * BadgePreferences make sure only one request chain runs at a time. onExecute copies the badge
 * sync timestamp into the seen timestamp, zeroes the badge, and starts postRequest unless another
 * command already holds the syncing flag. When that running chain's request succeeds, it notices
 * the newer seen timestamp and posts again. The flag is cleared and the state marked synced only
 * once the timestamp stayed unchanged between a request and its response.
 */
package com.bellenor.controller.business.commands.chat;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.common.BadgeCountChangedEvent;
import com.bellenor.model.persist.BadgePreferences;

public class MarkMessagesAsSeenCommand extends ChatCommand<Void> {

    private final BadgePreferences mStorage;

    public MarkMessagesAsSeenCommand(SessionController controller) {
        super(controller);
        mStorage = BadgePreferences.getInstance();
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        long viewTimestamp = mStorage.getChatBadgeSyncTimestamp();
        // A sync timestamp of 0 or less, or one equal to the stored seen timestamp, leaves nothing
        // new to mark.
        if ((viewTimestamp <= 0) || (viewTimestamp == mStorage.getChatSeenTimestamp())) {
            logd("already marked as seen");
            notifySuccess();
            return;
        }
        // Marked unsynced before any request, so the synced flag is true only after a confirmed
        // round trip.
        mStorage.setChatSeenSynced(false);
        mStorage.setChatSeenTimestamp(viewTimestamp);
        if (mStorage.getChatBadgeCount() != 0) {
            mStorage.setChatBadgeCount(0);
            dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.CHAT));
        }
        // The local badge is already cleared here, so a concurrent call can succeed and leave the
        // server update to the chain in flight.
        if (mStorage.isSyncingChatSeen()) {
            logw("another command is syncing");
            notifySuccess();
            return;
        }
        mStorage.setSyncingChatSeen(true);
        postRequest(sessionUrl, sessionAuth, viewTimestamp);
    }

    /**
     * The request body is an empty object; lastSyncTimestamp only records which local seen
     * timestamp this request covers.
     */
    private void postRequest(String sessionUrl, String sessionAuth, long lastSyncTimestamp) {
        HttpRequest.Builder builder = chatPut("SeenMessages", "chats/seen");
        builder.body(new JsonObject());
        sendChatRequest(builder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                mStorage.setSyncingChatSeen(false);
                // Resetting the seen timestamp to 0 keeps a later run from taking the early
                // "already marked" return, so it retries.
                mStorage.setChatSeenTimestamp(0L);
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                long timestamp = mStorage.getChatSeenTimestamp();
                // For example, a request sent for 100 while another command stored 120 is resent
                // for 120, and the syncing flag stays set.
                if (lastSyncTimestamp != timestamp) {
                    postRequest(sessionUrl, sessionAuth, timestamp);
                    return;
                }
                mStorage.setSyncingChatSeen(false);
                mStorage.setChatSeenSynced(true);
                notifySuccess();
            }
        });
    }
}
