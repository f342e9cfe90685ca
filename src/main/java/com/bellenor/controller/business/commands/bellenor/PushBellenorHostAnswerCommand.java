/*
 * Pushes pending host answers for one bellenor. The in-memory answer changes hold a map from
 * profile gid to accepted or declined, and postAnswers takes one entry, posts it and loops back
 * after each success until the map is empty. After each ok reply the answer is saved to the host
 * row, and for the user also to the bellenor row. finish clears the pending map, refreshes the
 * synced upcoming flag on success, dispatches a change event, reports the outcome and may signal
 * that no host remains. Commands are created only through execute.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorWithoutHostEvent;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.model.Self;
import com.bellenor.model.BellenorFilter;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorHost;
import com.bellenor.model.memory.BellenorHostAnswerChanges;
import com.bellenor.utils.DateUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Sends pending host accept and decline answers for one bellenor, one profile at a time, until none
 * remain.
 */
public class PushBellenorHostAnswerCommand extends BellenorResponseCommand<Void> {

    private final String mBellenorGid;
    private final BellenorHostAnswerChanges mAnswerChanges;
    /**
     * Profile gids whose answer the server accepted during this run; finish checks it for the
     * user's own gid.
     */
    private final HashSet<String> mAnsweredProfileGids = new HashSet<>();

    private PushBellenorHostAnswerCommand(SessionController controller, String bellenorGid) {
        super(controller);
        mBellenorGid = bellenorGid;
        mAnswerChanges = DaoManager.getBellenorDao().getMemoryChanges().getHostAnswerChanges();
    }

    private HttpRequest buildRequest(String profileGid, boolean accepted) {
        String path;
        HttpRequest.Builder builder;
        // An empty gid or the user's own gid uses the short path. Another profile's gid is added
        // as a last segment, as in ".../acceptHost/<gid>".
        if (TextUtils.isEmpty(profileGid) || Self.check(profileGid)) {
            if (accepted) {
                path = String.format(Locale.US, "core/v1/sponds/%s/acceptHost", mBellenorGid);
            } else {
                path = String.format(Locale.US, "core/v1/sponds/%s/declineHost", mBellenorGid);
            }
        } else {
            if (accepted) {
                path = String.format(Locale.US, "core/v1/sponds/%s/acceptHost/%s", mBellenorGid, profileGid);
            } else {
                path = String.format(Locale.US, "core/v1/sponds/%s/declineHost/%s", mBellenorGid, profileGid);
            }
        }
        builder = httpPost("AnswerBellenorAsHost", path);
        builder.body(new JsonObject());
        return builder.build();
    }

    public static void execute(SessionController controller, String bellenorGid, CompletionListener listener) {
        // Runs through the sync executor for this class, keyed by bellenor gid. The lambda builds the
        // command only when the executor needs one. A null listener means no callback.
        controller.getWorkExecutor().getSyncExecutor(PushBellenorHostAnswerCommand.class)
                .execute(bellenorGid, listener == null ? null : new CompletionCallback<Void>() {
                    @Override
                    public void onFailure(@NonNull BellenorError error) {
                        listener.onCompleted(error);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        listener.onCompleted(null);
                    }
                }, () -> new PushBellenorHostAnswerCommand(controller, bellenorGid));
    }

    private void finish(BellenorError error) {
        // This clears every pending answer for the bellenor, including any left unsent after an
        // error.
        mAnswerChanges.clearAnswering(mBellenorGid);
        if (error == null) {
            // update synced_upcoming flag
            BaseBellenor bellenor = (Bellenor) DaoManager.getBellenorDao().get(mBellenorGid, -513);
            if (bellenor != null) {
                // The flag is recomputed against the start of today and is written only when it
                // differs from the stored value.
                boolean isUpcoming = BellenorFilter.UPCOMING.filter(bellenor, DateUtils.startOfToday(), false);
                if (bellenor.getSyncedUpcoming() != isUpcoming) {
                    bellenor.setSyncedUpcoming(isUpcoming);
                    DaoManager.getBellenorDao().markAsUpcoming(mBellenorGid, isUpcoming);
                }
            }
        }
        // The change event goes out before success or failure is reported, on both paths.
        dispatchEvent(new BellenorChangedEvent(mBellenorGid));
        if (error != null) {
            notifyFailure(error);
        } else {
            notifySuccess();
        }
        // An empty gid stands for the user, as in saveResponse. The check runs only after the
        // user's own answer was sent. If no host row exists, or every host declined, the bellenor is
        // reported as having no host.
        if (mAnsweredProfileGids.contains("") || mAnsweredProfileGids.contains(Self.getProfileGid())) {
            boolean issue = true;
            // The loop stops at the first host whose answer is anything other than DECLINED.
            for (BellenorHost h : DaoManager.getBellenorHostDao().query().selection("bellenor_gid=?").selectionArgs(new String[]{mBellenorGid}).executeAsList()) {
                if (h.getAnswerType() != HostAnswerType.DECLINED) {
                    issue = false;
                    break;
                }
            }
            if (issue) {
                dispatchEvent(new BellenorWithoutHostEvent(mBellenorGid));
            }
        }
    }

    private void postAnswer(final String profileGid, final boolean accepted) {
        HttpRequest request = buildRequest(profileGid, accepted);
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                finish(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                mAnsweredProfileGids.add(profileGid);
                saveResponse(profileGid, accepted);
                // Reading the pending answer again catches a change made while the request ran. If
                // the user switched from accepted to declined, the new value is posted for the
                // same profile before moving on. Otherwise the entry is removed and the next one
                // is taken.
                Boolean curAccepted = mAnswerChanges.isAnsweringAsAccepted(mBellenorGid, profileGid);
                if (curAccepted != null && curAccepted != accepted) {
                    postAnswer(profileGid, curAccepted);
                } else {
                    mAnswerChanges.removeAnswering(mBellenorGid, profileGid);
                    postAnswers();
                }
            }
        }.deliver();
    }

    private void postAnswers() {
        Map<String, Boolean> answeringMap = mAnswerChanges.getAnsweringMap(mBellenorGid);
        if (answeringMap == null || answeringMap.isEmpty()) {
            finish(null);
            return;
        }
        Iterator<Map.Entry<String, Boolean>> iterator = answeringMap.entrySet().iterator();
        // Only the first entry is taken. The rest are reached because each success removes its
        // entry and calls postAnswers again, so the order follows the map's iteration order.
        Map.Entry<String, Boolean> entry = iterator.next();
        postAnswer(entry.getKey(), entry.getValue());
    }

    private void saveResponse(String profileGid, boolean accepted) {
        if (TextUtils.isEmpty(profileGid)) {
            // An empty gid is stored under the user's own gid, so the host row update below
            // matches the user's row.
            profileGid = Self.getProfileGid();
        }
        HostAnswerType answerType = accepted ? HostAnswerType.ACCEPTED : HostAnswerType.DECLINED;
        String[] selectionParams;
        // The user's own answer is also stored on the bellenor row. updated_timestamp is cleared
        // there.
        if (Self.check(profileGid)) {
            ContentValues values = new ContentValues(2);
            values.put("answer_as_host", answerType.name());
            values.putNull("updated_timestamp");
            DaoManager.getBellenorDao().update(mBellenorGid, values);
        }
        selectionParams = new String[]{mBellenorGid, profileGid};
        ContentValues values = new ContentValues(1);
        values.put("answer_type", answerType.name());
        // Only answer_type is changed, on the host row matching this bellenor and profile; if no
        // row matches, nothing is written.
        DaoManager.getBellenorHostDao().update(values, "bellenor_gid=? AND profile_gid=?", selectionParams);
    }

    @Override
    protected void onExecute() {
        postAnswers();
    }
}
