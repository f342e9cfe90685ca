/*
 * Asks the server to validate a respondent's payment for a post and stores the post it returns.
 * The POST has an empty JSON body and runs in a SessionTransaction. On an OK reply the locally
 * initiated payment record is deleted, the post is saved and a PostChangedEvent is dispatched.
 * When the post goes from unhandled to handled, the payment badge count is decreased.
 */
package com.bellenor.controller.business.commands.post;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPost;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.entities.Post;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;

import java.util.Locale;

public class ValidatePostPaymentCommand extends BaseCommand<Void> {
    private final String mPaymentId;
    private final String mPostGid;
    private final String mRespondentGid;

    public ValidatePostPaymentCommand(SessionController controller, String paymentId, String postGid, String respondentGid) {
        super(controller);
        mPaymentId = paymentId;
        mPostGid = postGid;
        mRespondentGid = respondentGid;
    }

    @Override
    protected void onExecute() {
//        POST > {hostname} / core / v1 / posts / {postId} / payment / respondents / {respondentId} / validate / {paymentId}
        HttpRequest req = httpPost("ValidatePostPayment", String.format(Locale.US, "core/v1/posts/%s/payment/respondents/%s/validate/%s", mPostGid, mRespondentGid, mPaymentId)).body(new JsonObject()).build();
        new SessionTransaction(req) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse resp) {
                // Deleted before parsing, so the record is gone even when the reply turns out
                // invalid and a failure is reported.
                SavePostsProcess.getPostDao().deleteInitiatedPayment(mPostGid, mRespondentGid);
                // Read before smartSavePost, which may overwrite the stored state that this value
                // is compared with.
                boolean prevUnhandled = SavePostsProcess.isUnengaged(mPostGid);
                Post post = JsonPost.toEntity(resp.json());
                if (post==null || !SavePostsProcess.smartSavePost(resp.json())) {
                    // Covers both an unparseable reply and a failed save; no event is dispatched
                    // in either case.
                    notifyFailure(8, "unknown error");
                } else {
                    // Only the transition counts: unhandled before and handled now decreases the
                    // count once, while a post that was already handled, or is still unhandled,
                    // leaves the count as it is.
                    if (prevUnhandled && !post.isUnhandled()) {
                        launch(UpdateBadgeCountsUseCase.decreasePaymentsCount());
                    }
                    dispatchEvent(new PostChangedEvent(mPostGid));
                    notifySuccess();
                }
            }
        }.deliver();
    }
}
