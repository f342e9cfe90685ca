/*
 * Invites members to pay for a post by posting their ids as respondents. It then checks and saves
 * the payment the server returns and signals that the post changed. The response must both parse
 * into a Payment and be saved by SavePostsProcess. If either step fails, the command ends with
 * code 8 before any event is dispatched.
 */
package com.bellenor.controller.business.commands.post;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPayment;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.model.entities.Payment;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

// POST /core/v1/posts/{postId}/payment/respondents HTTP/1.1

public class InvitePostPaymentRecipientsCommand extends BaseCommand<Void> {

    private final String mPostGid;
    /**
     * Deduplicated copy of the member ids; it stays null when none were given.
     */
    private Set<String> mMemberGids;

    public InvitePostPaymentRecipientsCommand(SessionController sessionController, String postGid, Collection<String> memberGids) {
        super(sessionController);
        mPostGid = postGid;
        if (memberGids != null) {
            mMemberGids = new HashSet<>(memberGids);
        }
    }

    // The JSON array contains memberId list. For example,
    //
    // [
    //    {
    //        "memberId": "<memberId1>"
    //    },
    //    {
    //        "memberId": "<memberId2>"
    //    }
    // ]
    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPost("InvitePaymentRecipients", String.format("core/v1/posts/%s/payment/respondents", mPostGid));

        JsonArray array = new JsonArray();
        // A null member list sends an empty array. Iterating the HashSet gives no fixed order.
        if (mMemberGids != null) {
            for (String gid : mMemberGids) {
                JsonObject object = new JsonObject();
                object.addProperty("memberId", gid);
                array.add(object);
            }
        }
        builder.body(array);

        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {

            @Override
            protected void onResponseOk(HttpResponse httpResponse) {
                // A response that can't become a Payment fails here, before savePayment is tried.
                Payment payment = JsonPayment.toEntity(httpResponse.json(), mPostGid);
                if (payment == null) {
                    notifyFailure(new BellenorError(8, "server response invalid json"));
                    return;
                }

                // The raw response JSON is what gets saved, not the parsed Payment.
                if (!SavePostsProcess.savePayment(mPostGid, httpResponse.json())) {
                    notifyFailure(new BellenorError(8, "failed to save payment: " + mPostGid));
                    return;
                }

                // The saved payment row holds the post's detail (title, response type, due date), so
                // the post is up to date too.

                dispatchEvent(new PostChangedEvent(mPostGid));
                notifySuccess();
            }

            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }
        }.deliver();
    }
}
