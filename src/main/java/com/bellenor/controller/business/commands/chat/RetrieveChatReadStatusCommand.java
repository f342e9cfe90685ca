/*
 * Fetches the read position of each participant in a chat thread and stores only those that differ
 * from the local read receipts. onChatRequestSuccess builds a map from the stored receipts, then
 * walks the response object of profile gid to read message number and upserts each new or changed
 * entry. It hands every listed participant to the missing-profile sync and activates workflow
 * process 22 when any were listed. Any exception while parsing or storing is logged and swallowed,
 * so the command still succeeds. The event fires if at least one receipt was written before the
 * failure.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.sdk.data.database.model.DbChatReadReceipt;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;
import java.util.Collections;
import java.util.HashMap;
import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadReadStatusChangedEvent;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;

import java.util.HashSet;
import java.util.Map;

public class RetrieveChatReadStatusCommand extends ChatCommand<Void> {

    private final String mThreadGid;

    public RetrieveChatReadStatusCommand(SessionController controller, String threadGid) {
        super(controller);
        mThreadGid = threadGid;
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        HttpRequest.Builder builder = chatGet("GetChatReadStatus", "chats/" + mThreadGid + "/read");
        sendChatRequest(builder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                // A request failure changes no receipts.
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                onChatRequestSuccess(response);
            }
        });
    }

    private void onChatRequestSuccess(HttpResponse response) {
        int changedNum = 0;
        try {
            // Keyed by profile id and holding the stored read number, for comparison against the
            // response.
            Map<String, Integer> statusMap = new HashMap<>();
            for (DbChatReadReceipt receipt : ChatDaos.getReadReceiptDao().getReadReceipts(mThreadGid)) {
                statusMap.put(receipt.getProfileId(), receipt.getReadNum());
            }
            Self.getProfileGid();
            HashSet<String> participants = new HashSet<>();
            for (Map.Entry<String, JsonElement> entry : response.json().getAsJsonObject().entrySet()) {
                String profileGid = entry.getKey();
                // getAsInt throws for a non-numeric value; entries upserted before that point stay
                // stored.
                int readMsgNum = entry.getValue().getAsInt();
                participants.add(profileGid);
                Integer existingReadMsgNum = statusMap.get(profileGid);
                // With 12 stored, a response of 12 is skipped, while 15, 9 or an unknown profile
                // is written. A lower number can therefore replace a higher one.
                if ((existingReadMsgNum != null) && (existingReadMsgNum == readMsgNum)) {
                    continue;
                }
                // A new profile's row is inserted, a stored one updated.
                ChatDaos.getReadReceiptDao().upsert(Collections.singletonList(new DbChatReadReceipt(mThreadGid, profileGid, readMsgNum)));
                changedNum++;
            }
            // handle missing profiles: the participants are cached for the missing-profile sync
            new SyncMissingProfilesUseCase().cacheForSyncIfMissing(participants);
            if (!participants.isEmpty()) {
                // Activated only when participants were handed over.
                getController().activateWorkflowProcess(22);
            }
        } catch (Exception error) {
            loge("read response: " + response, error);
        }
        // changedNum still counts writes made before an exception, so a partial update still
        // dispatches the event.
        if (changedNum > 0) {
            dispatchEvent(new ChatThreadReadStatusChangedEvent(mThreadGid));
        }
        notifySuccess();
    }
}
