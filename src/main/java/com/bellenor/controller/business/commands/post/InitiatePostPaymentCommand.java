/*
 * Starts a payment for one respondent of a post. It sends the chosen product quantities and reads
 * the server's payment description into an InitiatePostPaymentResult. It then stores the payment
 * id under the post and respondent before reporting success. The request goes through a
 * SessionTransaction, and a response that can't be read fails with code 8.
 */
package com.bellenor.controller.business.commands.post;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.InitiatePostPaymentResult;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.sdk.data.database.model.DbInitiatedPayment;
import com.bellenor.utils.JsonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// POST /core/v1/posts/{postId}/payment/respondents/{respondentId}/initiate

public class InitiatePostPaymentCommand extends BaseCommand<InitiatePostPaymentResult> {

    private final String mPostGid;
    private final String mRespondentGid;
    /**
     * Maps product id to quantity. It is copied, so later changes by the caller don't alter the
     * request.
     */
    private final Map<String, Integer> mProductsMap;

    public InitiatePostPaymentCommand(SessionController sessionController, String postGid, String respondentGid, Map<String, Integer> productsMap) {
        super(sessionController);
        mPostGid = postGid;
        mRespondentGid = respondentGid;
        mProductsMap = productsMap == null ? null : new HashMap<>(productsMap);
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPost("InitiatePostPayment", String.format(Locale.US, "core/v1/posts/%s/payment/respondents/%s/initiate", mPostGid, mRespondentGid));

        JsonObject body = new JsonObject();
        // With a null map the body is an empty object; otherwise each entry becomes one product. A
        // quantity is sent only when it is positive, e.g. {a=2, b=0} gives
        // [{"id":"a","q":2},{"id":"b"}]. HashMap iteration decides the array order, which is not
        // fixed.
        if (mProductsMap != null) {
            JsonArray array = new JsonArray();
            for (Map.Entry<String, Integer> entry : mProductsMap.entrySet()) {
                JsonObject product = new JsonObject();
                product.addProperty("id", entry.getKey());
                Integer quantity = entry.getValue();
                if (quantity != null && quantity > 0) {
                    product.addProperty("q", quantity);
                }
                array.add(product);
            }
            body.add("products", array);
        }
        builder.body(body);

        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {

            @Override
            protected void onResponseOk(HttpResponse httpResponse) {
                InitiatePostPaymentResult result = null;
                try {
                    JsonObject item = (JsonObject) httpResponse.json();
                    // id, simpleId, payoutProvider, currency, total and payerName are read
                    // directly. A missing or JSON-null value throws and is caught below, giving
                    // failure code 8. countryCode and status are read through JsonUtils instead.
                    String paymentGid = item.get("id").getAsString();
                    String paymentId = item.get("simpleId").getAsString();
                    String payoutProvider = item.get("payoutProvider").getAsString();
                    String currency = item.get("currency").getAsString();
                    String countryCode = JsonUtils.parseStringProperty(item, "countryCode");
                    String status = JsonUtils.parseStringProperty(item, "status");
                    long amount = item.get("total").getAsLong();
                    String payerName = item.get("payerName").getAsString();
                    result = new InitiatePostPaymentResult(paymentGid, paymentId, payoutProvider, currency, countryCode, status, amount, payerName);
                } catch (Exception e) {
                    loge("invalid response", e);
                }

                if (result != null) {
                    // The row is saved before success is reported. It is keyed by post and
                    // respondent, and an upsert for the same pair overwrites the earlier row.
                    forwardSavePaymentId(InitiatePostPaymentCommand.this, result.getPaymentId());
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

    static void forwardSavePaymentId(InitiatePostPaymentCommand command, String paymentId) {
        command.savePaymentId(paymentId);
    }

    private void savePaymentId(String paymentId) {
        SavePostsProcess.getPostDao().upsertInitiatedPayment(new DbInitiatedPayment(mPostGid, mRespondentGid, paymentId));
    }
}
