/*
 * Sends a charge request for a payment gid to the server and reports whether the provider asks for
 * a further customer action. Three static factories build the parameter maps: confirm with an
 * intent id, create with a payment method id, and reuse with a saved card id. Only confirm and
 * create can add save=true, and only when asked. onExecute builds the POST body from that map and
 * delivers it through a SessionTransaction. It then turns the JSON reply into a
 * PerformPaymentResult or forwards the error.
 */
package com.bellenor.controller.business.commands.post;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.PerformPaymentResult;
import com.bellenor.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Perform a payment.
 */
public class PerformPaymentCommand extends BaseCommand<PerformPaymentResult> {

    private final String mPaymentGid;
    private final Map<String, Object> mParams;

    /**
     * Private, so instances come only from the factories below, which fix the parameter keys that
     * can be sent.
     */
    private PerformPaymentCommand(SessionController session, String paymentGid, Map<String, Object> params) {
        super(session);
        mPaymentGid = paymentGid;
        mParams = params;
    }

    public static PerformPaymentCommand confirm(SessionController session, String paymentGid, String intentId, boolean save) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("intentId", intentId);
        // When saving is not requested, the save flag is left out of the body rather than sent as
        // false.
        if (save) {
            params.put("save", Boolean.TRUE);
        }
        return new PerformPaymentCommand(session, paymentGid, params);
    }

    public static PerformPaymentCommand create(SessionController session, String paymentGid, String paymentMethodId, boolean save) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("paymentMethodId", paymentMethodId);
        if (save) {
            params.put("save", Boolean.TRUE);
        }
        return new PerformPaymentCommand(session, paymentGid, params);
    }

    public static PerformPaymentCommand reuse(SessionController session, String paymentGid, String cardId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("cardId", cardId);
        return new PerformPaymentCommand(session, paymentGid, params);
    }

    private HttpRequest buildChargeRequest() {

        JsonObject body = new JsonObject();
        // Every request names STRIPE as the provider before the map entries are copied in.
        body.addProperty("provider", "STRIPE");
        if (mParams != null) {
            for (Map.Entry<String, Object> entry: mParams.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // A null value, such as a null card id passed to reuse, is written as an explicit
                // JSON null instead of being omitted.
                if (value == null) {
                    body.add(key, JsonNull.INSTANCE);
                } else if (value instanceof String) {
                    body.addProperty(key, (String) value);
                } else if (value instanceof Number) {
                    body.addProperty(key, (Number) value);
                } else if (value instanceof Boolean) {
                    // A value of any other type matches none of these branches and is left out of
                    // the body.
                    body.addProperty(key, (Boolean) value);
                }
            }
        }

        return httpPost("PerformPayment", "core/v1/payments/" + mPaymentGid)
                .body(body)
                .build();
    }

    private PerformPaymentResult parseResult(JsonElement data) {
        boolean stripeChallenge = false;
        String clientSecret = null;

        // A missing or non-object body gives a result with no challenge and a null client secret.
        if (data != null && data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            String status = JsonUtils.parseStringProperty(object, "status");
            clientSecret = JsonUtils.parseStringProperty(object, "clientSecret");
            // Case is ignored, so a status of "action_required" also counts as a challenge. Any
            // other status, or none, means no further action is needed.
            stripeChallenge = "ACTION_REQUIRED".equalsIgnoreCase(status);
        }

        return new PerformPaymentResult(stripeChallenge, clientSecret);
    }


    @Override
    protected void onExecute() {

        new SessionTransaction(buildChargeRequest()) {

            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                notifySuccess(parseResult(response.json()));
            }
        }.deliver();
    }
}
