/*
 * Sends a PUT that marks a profile's response to a bellenor as accepted, with a header telling the
 * server whether to skip payment. An ok reply saves the returned responses and ends with an empty
 * result. A 402 error whose content is a JSON object is parsed into a result carrying the payment
 * details and the payment-required flag, and that result is reported as success. Any other error,
 * or a 402 body that fails to parse, is reported as failure.
 */
package com.bellenor.controller.business.commands.bellenor;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.results.JoinPaymentBellenorResult;
import com.bellenor.utils.JsonUtils;

import java.util.Locale;

/**
 * Accepts a payment bellenor on behalf of a profile. A payment-required reply is returned as a
 * successful result, not as a failure.
 */
public class JoinPaymentBellenorCommand extends BellenorResponseCommand<JoinPaymentBellenorResult> {

    private final String mBellenorGid;
    private final String mBehalfGid;
    private final boolean mSkipPayment;

    public JoinPaymentBellenorCommand(SessionController controller, String bellenorGid, String behalfGid, boolean skipPayment) {
        super(controller);
        mBellenorGid = bellenorGid;
        mBehalfGid = behalfGid;
        mSkipPayment = skipPayment;
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPut("JoinPaymentBellenor", String.format(Locale.US, "core/v1/sponds/%s/responses/%s", mBellenorGid, mBehalfGid));
        // The header value is the literal text "true" or "false".
        builder.header("X-Bellenor-SkipPayment", mSkipPayment ? "true" : "false");
        builder.body(JsonUtils.toJsonObject("accepted", true));
        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseError(BellenorError error) {
                JoinPaymentBellenorResult result = null;
                // id, simpleId, payoutProvider, currency and total are read directly, so a missing
                // field throws inside the try, is logged and leaves result null. countryCode and
                // status go through parseStringProperty instead.
                if (error.getCode() == 402 && error.getContentElement() instanceof JsonObject) {
                    try {
                        JsonObject json = (JsonObject) error.getContentElement();
                        String paymentGid = json.get("id").getAsString();
                        String simpleId = json.get("simpleId").getAsString();
                        String payoutProvider = json.get("payoutProvider").getAsString();
                        String currencyCode = json.get("currency").getAsString();
                        String countryCode = JsonUtils.parseStringProperty(json, "countryCode");
                        String statusCode = JsonUtils.parseStringProperty(json, "status");
                        long amount = json.get("total").getAsLong();
                        result = new JoinPaymentBellenorResult(paymentGid, simpleId, payoutProvider, currencyCode, countryCode, statusCode, amount);
                        result.setPaymentRequired(true);
                    } catch (Exception exc) {
                        loge("invalid response", exc);
                    }
                }
                if (result != null) {
                    notifySuccess(result);
                } else {
                    notifyFailure(error);
                }
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // The changed event fires only when saveResponses returns true; the empty result
                // is sent regardless.
                if (saveResponses(mBellenorGid, response.json())) {
                    dispatchEvent(new BellenorChangedEvent(mBellenorGid));
                }
                notifySuccess(new JoinPaymentBellenorResult());
            }
        }.deliver();
    }
}
