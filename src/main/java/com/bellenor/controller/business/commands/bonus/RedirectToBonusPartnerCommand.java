/*
 * Asks the server for the redirect URL of a bonus partner and returns it as the command's string
 * result. The partner type picks a path segment, and the GET request runs inside a session
 * transaction. Success is reported only when the response JSON holds a non-empty "url" property.
 * Every other outcome ends in a failure notification.
 */
package com.bellenor.controller.business.commands.bonus;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.bonus.BonusPartner;
import com.bellenor.utils.JsonUtils;

import java.util.Locale;

public class RedirectToBonusPartnerCommand extends BaseCommand<String> {

    private final String mPartnerId;
    private final BonusPartner.Type mType;

    public RedirectToBonusPartnerCommand(SessionController controller, String partnerId, BonusPartner.Type type) {
        super(controller);

        mPartnerId = partnerId;
        mType = type;
    }

    @Override
    protected void onExecute() {
        String partnerType;
        // Only SUBSCRIPTION and ONLINE are mapped, and ONLINE uses the "affiliate" segment. For
        // example, partner "p1" of type ONLINE requests
        // core/v1/bonus/affiliate/partners/p1/redirectUrl. Any other type, null included, fails
        // with code 12 before a request is built.
        if (mType == BonusPartner.Type.SUBSCRIPTION) {
            partnerType = "subscription";
        } else if (mType == BonusPartner.Type.ONLINE) {
            partnerType = "affiliate";
        } else {
            notifyFailure(12,
                    "unknown partner type: " + mType);
            return;
        }
        HttpRequest request = httpGet("RedirectToAffiliate",
                String.format(Locale.US, "core/v1/bonus/%s/partners/%s/redirectUrl", partnerType, mPartnerId)).build();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                String url = null;
                // Parse errors are only logged, which leaves url null. The emptiness check below
                // then turns that into a failure with code 8.
                try {
                    JsonObject obj = response.json().getAsJsonObject();
                    url = JsonUtils.parseStringProperty(obj, "url");
                } catch (Exception ex) {
                    loge("invalid response", ex);
                }

                if (TextUtils.isEmpty(url)) {
                    notifyFailure(8,
                            "invalid response");
                    return;
                }

                notifySuccess(url);
            }
        }.deliver();
    }
}
