/*
 * Pushes the queued responses for one bellenor to the server and finishes by clearing that queue
 * and sending events. onExecute calls postChanges(), which PUTs the head of the in-memory
 * responding list for this bellenor. Each successful PUT records the responder, stores the
 * returned responses and any message, and then either re-sends a newer entry for the same
 * responder or removes the entry and takes the next head. An empty list leads to finish(null), and
 * any failed request leads straight to finish(error). finish clears the queue and the updated
 * timestamp, refreshes the stored bellenor, sends events and then notifies the caller.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorRespondedEvent;
import com.bellenor.controller.events.sponds.BellenorRespondingErrorEvent;
import com.bellenor.model.Self;
import com.bellenor.model.BellenorFilter;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorResponse;
import com.bellenor.model.memory.BellenorResponseChanges;
import com.bellenor.model.pojo.RespondEventFrom;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * Pushes locally queued responses for one bellenor to the server, one responder per request. When
 * nothing is left or a request fails, it clears the queue and notifies listeners.
 */
public class PushBellenorResponseCommand extends BellenorResponseCommand<Void> {

    /**
     * Used for the request path, for the queue lookups, for the DAO calls and for the events.
     */
    private final String mBellenorGid;
    /**
     * Passed unchanged into each BellenorRespondedEvent.
     */
    private final RespondEventFrom from;
    /**
     * The response-changes store is fetched once, at construction. The command reads queued
     * entries from it, removes them and finally clears all entries for this bellenor.
     */
    private final BellenorResponseChanges mResponseChanges;
    /**
     * Holds the responders whose PUT succeeded in this run. Only these appear as behalfs in the
     * BellenorRespondedEvent.
     */
    private final HashSet<String> mRespondedResponderSet = new HashSet<>();

    /**
     * Private, so instances are created only by the supplier that execute hands to the executor.
     */
    private PushBellenorResponseCommand(SessionController sessionController, String bellenorGid, RespondEventFrom from) {
        super(sessionController);
        mBellenorGid = bellenorGid;
        this.from = from;
        mResponseChanges = DaoManager.getBellenorDao().getMemoryChanges().getResponseChanges();
    }

    private HttpRequest buildRequest(@NonNull BellenorResponseChanges.Responding responding) {
        JsonObject jo = new JsonObject();
        // "accepted" is always sent. A message is added only for a decline with non-empty text.
        // Example: a decline with "busy" gives {"accepted":false,"declineMessage":"busy"}, while
        // an accept gives only {"accepted":true}, even when a message is queued.
        jo.addProperty("accepted", responding.isAccepted());
        if (!responding.isAccepted() && !TextUtils.isEmpty(responding.getMessage())) {
            jo.addProperty("declineMessage", responding.getMessage());
        }
        // Locale.US keeps the formatting of the path independent of the device locale. Each
        // request addresses exactly one responder under this bellenor.
        HttpRequest.Builder builder = httpPut("ResponseBellenor", String.format(Locale.US, "core/v1/sponds/%s/responses/%s", mBellenorGid, responding.getResponderGid()));
        builder.body(jo);
        return builder.build();
    }

    private void dispatchBellenorRespondedEvent(Bellenor bellenor) {
        if (bellenor == null) {
            return;
        }
        // No responded event is sent when no request succeeded or the stored bellenor has no
        // responses.
        if (mRespondedResponderSet.isEmpty()) {
            return;
        }
        ArrayList<BellenorResponse> responses = bellenor.getResponses();
        if (responses.isEmpty()) {
            return;
        }
        BellenorRespondedEvent event = new BellenorRespondedEvent(bellenor.getGid(), from);
        // Behalfs follow the order of the stored responses. A responder whose PUT succeeded but
        // who is missing from the stored responses gets no behalf.
        for (BellenorResponse response : responses) {
            if (mRespondedResponderSet.contains(response.getResponderGid())) {
                event.addBehalf(new BellenorRespondedEvent.Behalf(StringUtils.notNull(response.getDisplayName()), response.getResponderGid(), response.getResponderType(),
                        response.getType(), response.getOrderIndex(), response.isSelf()));
            }
        }
        dispatchEvent(event);
    }

    public static void execute(SessionController sessionController, String bellenorGid, RespondEventFrom from, final CompletionListener listener) {
        // Work goes through the sync executor for this class, keyed by the bellenor gid. A null
        // listener passes a null callback.
        sessionController.getWorkExecutor().getSyncExecutor(PushBellenorResponseCommand.class)
                .execute(bellenorGid, listener == null ? null : new CompletionCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Both callback paths call the same listener method, with null meaning
                        // success and an error meaning failure.
                        listener.onCompleted(null);
                    }

                    @Override
                    public void onFailure(@NonNull BellenorError error) {
                        listener.onCompleted(error);
                    }
                }, () -> new PushBellenorResponseCommand(sessionController, bellenorGid, from));
    }

    /**
     * These two clears run on success and on failure, so no pending responses for the bellenor remain
     * after either outcome.
     */
    private void finish(BellenorError error) {
        mResponseChanges.clearResponding(mBellenorGid);
        DaoManager.getBellenorDao().clearUpdatedTimestamp(mBellenorGid);

        if (error == null) {
            // The bellenor is re-read after the two clears above, so the upcoming check and the
            // event work on the stored state.
            Bellenor bellenor = DaoManager.getBellenorDao().get(mBellenorGid, -513);
            if (bellenor != null) {
                // Tests whether the bellenor passes the upcoming filter as of the start of today.
                // Both the object and the DAO are written only when the result differs from the
                // stored flag.
                boolean synced = BellenorFilter.UPCOMING.filter(bellenor, DateUtils.startOfToday(), false);
                if (bellenor.getSyncedUpcoming() != synced) {
                    bellenor.setSyncedUpcoming(synced);
                    DaoManager.getBellenorDao().markAsUpcoming(mBellenorGid, synced);
                }
                // Memory changes are applied after the queue was cleared above, so the bellenor
                // reflects the new state.
                DaoManager.getBellenorDao().applyMemoryChanges(bellenor);
                dispatchBellenorRespondedEvent(bellenor);
            }
        } else {
            // On failure an error event is sent instead of the responded event. Entries that were
            // not yet pushed have already been discarded by the clears above.
            dispatchEvent(new BellenorRespondingErrorEvent(mBellenorGid, error));
        }
        // Sent on both outcomes, and before the listener is notified.
        dispatchEvent(new BellenorChangedEvent(mBellenorGid));
        if (error == null) {
            notifySuccess();
        } else {
            notifyFailure(error);
        }
    }

    private void postChanges() {
        // The head (index 0) is always taken. It is removed only after its PUT succeeds, so each
        // success moves the queue forward, and the loop ends when the list is null or empty.
        ArrayList<BellenorResponseChanges.Responding> list = mResponseChanges.getRespondingList(mBellenorGid);
        if (list == null || list.isEmpty()) {
            finish(null);
        } else {
            BellenorResponseChanges.Responding responding = list.get(0);
            postChanges(responding);
        }
    }

    private void saveResponseMessage(BellenorResponseChanges.Responding responding) {
        if (responding == null || responding.getMessage() == null) {
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put("message", responding.getMessage());
        values.put("message_profile_gid", Self.getProfileGid());
        DaoManager.getBellenorResponseDao().update(values, "bellenor_gid=? AND responder_gid=?", new String[]{mBellenorGid, responding.getResponderGid()});
    }

    @Override
    protected void onExecute() {
        // Entry point of the push loop.
        postChanges();
    }

    private void postChanges(final BellenorResponseChanges.Responding responding) {
        new SessionTransaction(buildRequest(responding)) {
            @Override
            protected void onResponseOk(HttpResponse response) {
                // Recorded before the responses are saved, so this responder counts as responded
                // even if later steps change nothing.
                mRespondedResponderSet.add(responding.getResponderGid());
                saveResponses(mBellenorGid, response.json());
                saveResponseMessage(responding);
                // Checks whether a different entry for this responder was queued while the request
                // ran; the check compares references. If so, that entry is PUT next and nothing is
                // removed. Once the stored entry is the one just sent, it is removed and the queue
                // continues with the next head.
                BellenorResponseChanges.Responding next = mResponseChanges.getResponding(mBellenorGid, responding.getResponderGid());
                if (next != null && next != responding) {
                    postChanges(next);
                } else {
                    mResponseChanges.removeResponding(mBellenorGid, responding.getResponderGid());
                    postChanges();
                }
            }

            @Override
            protected void onResponseError(BellenorError e) {
                // A single failure ends the whole run, and finish drops every remaining entry.
                finish(e);
            }
        }.deliver();
    }
}
