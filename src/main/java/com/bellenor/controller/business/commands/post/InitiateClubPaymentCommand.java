/*
 * Starts a club payment for a post. It sends the member products map and the payment schedule,
 * then reads the server's price breakdown into an InitiateClubPaymentResult. Next it records the
 * returned payment id against the post and only then reports success. The request is built in
 * onExecute and delivered through a SessionTransaction whose callbacks decide the outcome. A body
 * that can't be read as the expected object fails with code 8.
 */
package com.bellenor.controller.business.commands.post;


import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.InitiateClubPaymentResult;
import com.bellenor.db.schema.type.ClubPaymentSchedule;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.sdk.data.database.model.DbInitiatedPayment;
import com.bellenor.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// POST core/v1/posts/{postId}/clubPayment/initiate

public class InitiateClubPaymentCommand extends BaseCommand<InitiateClubPaymentResult> {

    private final String mPostGid;
    private final ClubPaymentSchedule mSchedule;
    /**
     * Copied into a new HashMap, so later changes to the caller's map don't reach the request. The
     * sets inside the map are shared with the caller, not copied.
     */
    private final Map<String, Set<String>> mMemberProducts;

    public InitiateClubPaymentCommand(SessionController sessionController, String postGid, Map<String, Set<String>> memberProducts, ClubPaymentSchedule schedule) {
        super(sessionController);
        mPostGid = postGid;
        // A null schedule means a one-time payment.
        mSchedule = schedule == null ? ClubPaymentSchedule.ONE_TIME : schedule;
        mMemberProducts = memberProducts == null ? null : new HashMap<>(memberProducts);
    }

    private HttpRequest buildRequest() {
        String url = "core/v1/posts/" + mPostGid + "/clubPayment" + "/initiate";
        JsonObject body = new JsonObject();
        body.add("memberProducts", JsonUtils.gson().toJsonTree(mMemberProducts));
        // Only the two known schedules are sent; any other value leaves paymentSchedule out of the
        // body.
        if (mSchedule == ClubPaymentSchedule.INSTALMENT) {
            body.addProperty("paymentSchedule", "INSTALMENT");
        } else if (mSchedule == ClubPaymentSchedule.ONE_TIME) {
            body.addProperty("paymentSchedule", "ONE_TIME");
        }
        return httpPost("InitiateClubPayment", url).body(body).build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseOk(HttpResponse httpResponse) {
                InitiateClubPaymentResult result = null;
                // Any parsing failure is caught and leaves result null, and that is reported as
                // failure code 8 below. This includes a body that is not a JSON object, since the
                // cast throws.
                try {
                    JsonObject json = (JsonObject) httpResponse.json();
                    String paymentGid = JsonUtils.parseStringProperty(json, "id");
                    String currency = JsonUtils.parseStringProperty(json, "currency");
                    String countryCode = JsonUtils.parseStringProperty(json, "countryCode");
                    long total = JsonUtils.parseLongProperty(json, "total");
                    long familyDiscount = JsonUtils.parseLongProperty(json, "familyDiscount");
                    long withDiscount = JsonUtils.parseLongProperty(json, "withDiscount");
                    long priceToPay = JsonUtils.parseLongProperty(json, "priceToPay");
                    result = new InitiateClubPaymentResult(paymentGid, currency, countryCode, total, familyDiscount, withDiscount, priceToPay);
                } catch (Exception e) {
                    loge("invalid response", e);
                }

                if (result != null) {
                    // The payment id is stored before success is reported, so a caller reacting to
                    // success can already find the row.
                    forwardSavePaymentId(InitiateClubPaymentCommand.this, result.getPaymentId());
                    notifySuccess(result);
                } else {
                    notifyFailure(8, "invalid response");
                }
            }

            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }
        }.deliver();
    }

    static void forwardSavePaymentId(InitiateClubPaymentCommand command, String paymentId) {
        command.savePaymentId(paymentId);
    }

    private void savePaymentId(String paymentId) {
        // A club payment has no single respondent, so an empty respondent is stored. A repeated
        // initiation overwrites the row.
        SavePostsProcess.getPostDao().upsertInitiatedPayment(new DbInitiatedPayment(mPostGid, "", paymentId));
    }
}
