/*
 * Turns a club payment JSON payload into a ClubPayment entity. Gson fills this class's public
 * fields. The JsonElement overload parses the element and hands the result to the JsonClubPayment
 * overload; any failure in parsing or mapping is logged and comes back as null. The mapping step
 * copies the scalar fields and converts the due date and the two enum strings. It also maps
 * subscriptions and receipts to entity lists, and derives the unanswered flag from status and then
 * from respondents.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.BillingCycle;
import com.bellenor.db.schema.type.ClubPaymentSchedule;
import com.bellenor.feature.subscription.api.response.JsonSubscription;
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity;
import com.bellenor.model.entities.ClubPayment;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class JsonClubPayment {
    private static final String TAG = "JsonClubPayment";

    /**
     * Boxed, so it stays null when the key is absent. The int schedulePeriods below falls back to
     * 0 instead.
     */
    public Boolean useExactFormat;
    public String billingCycle;
    public String schedule;
    public int schedulePeriods;
    public List<JsonSubscription> subscriptions;

    public String title;
    public String description;
    public String clubName;
    public String clubLogo;
    public String ownerName;
    public String ownerEmailAddress;
    public String dueDate;
    public String status;
    public String currency;
    public ClubPayment.Respondent[] respondents;
    public Integer familyDiscountRate;
    public Long familyDiscountMaxPrice;
    public Long potentialFamilyDiscount;
    public JsonPaymentReceipt[] receipts;
    public ClubPayment.FeeSettings feeSettings;

    /**
     * Returns null when the element is null, and also when parsing or mapping throws. Every
     * Throwable is caught, so callers must handle a null result.
     */
    public static ClubPayment toEntity(JsonElement element, String gid) {
        ClubPayment res = null;

        if (element != null) {
            try {
                JsonClubPayment json = JsonUtils.gson().fromJson(element, JsonClubPayment.class);
                res = toEntity(json, gid);
            }
            catch (Throwable ex) {
                Logger.loge(TAG, "invalid json", ex);
            }
        } else {
            Logger.logw(TAG, "json element is null");
        }

        return res;
    }

    /**
     * The json argument must not be null, because its fields are read directly. A nested list is
     * set on the entity only when its JSON array is present.
     */
    public static ClubPayment toEntity(JsonClubPayment json, String gid) {
        ClubPayment res = new ClubPayment();
        res.setGid(gid);
        res.setTitle(json.title);
        res.setDescription(json.description);
        res.setClubName(json.clubName);
        res.setClubLogo(json.clubLogo);
        res.setOwnerName(json.ownerName);
        res.setOwnerEmail(json.ownerEmailAddress);

        // The due date is converted only when it is present. Otherwise the entity keeps its own
        // default.
        if (json.dueDate != null) {
            res.setDueDate(DateUtils.parseUtcDate(json.dueDate).getTime());
        }
        
        res.setCurrency(json.currency);

        res.setFamilyDiscountRate(json.familyDiscountRate);
        res.setFamilyDiscountMaxPrice(json.familyDiscountMaxPrice);
        res.setPotentialFamilyDiscount(json.potentialFamilyDiscount);
        res.setFeeSettings(json.feeSettings);

        res.setUseExactFormat(json.useExactFormat);
        res.setBillingCycle(BillingCycle.fromProtocolString(json.billingCycle));
        res.setSchedule(ClubPaymentSchedule.fromProtocolString(json.schedule));
        res.setSchedulePeriods(json.schedulePeriods);

        if (json.subscriptions != null) {
            List<SubscriptionEntity> subscriptions = new ArrayList<>();

            for (JsonSubscription jsonSubscription : json.subscriptions) {
                subscriptions.add(jsonSubscription.toEntity());
            }

            res.setSubscriptions(subscriptions);
        }

        // A status other than "unanswered" sets the flag to false. A missing status leaves the
        // flag untouched.
        if (json.status != null) {
            res.setUnanswered("unanswered".equals(json.status));
        }

        // This runs after the status check, so a respondents array overrides the status result.
        // For example, status "unanswered" with an empty array ends as false, and any non-empty
        // array ends as true whatever the status was.
        if (json.respondents != null) {
            // Arrays.asList wraps the parsed array in a fixed-size list instead of copying it.
            res.setRespondents(Arrays.asList(json.respondents));
            res.setUnanswered(json.respondents.length > 0);
        }

        if (json.receipts != null) {
            // Presized to the receipt count. Receipts keep their JSON order.
            ArrayList<PaymentReceipt> receipts = new ArrayList<>(json.receipts.length);

            for (JsonPaymentReceipt jsonReceipt : json.receipts) {
                receipts.add(JsonPaymentReceipt.toEntity(jsonReceipt));
            }

            res.setReceipts(receipts);
        }

        return res;
    }
}
