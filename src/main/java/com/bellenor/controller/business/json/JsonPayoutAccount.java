/*
 * Builds PayoutAccount entities from payout account JSON, singly or as an array. Besides copying
 * fields, it parses the creation time into a timestamp. Responses that carry only the single
 * status field get separate account and verification states derived from it, and all three are
 * then stored.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.model.entities.PayoutAccount;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonPayoutAccount {
    private static final String TAG = "JsonPayoutAccount";

    public String id;
    public String name;
    public String country;
    public String currency;
    public String payoutSchedule;
    public boolean business;
    public String accountLastDigits;
    public String payoutAccount;
    /**
     * UTC date string, converted to a timestamp only when it is non-empty.
     */
    public String createdAt;
    public String status;
    public String verification;

    public JsonPayoutAccount() {
    }

    /**
     * Null input, or any exception during parsing or mapping, gives null after logging.
     */
    public static PayoutAccount toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonPayoutAccount json = gson.fromJson(jsonElement, JsonPayoutAccount.class);
                return toEntity(json);
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
                return null;
            }
        }
    }

    /**
     * Null for null input or a failed parse; an empty array gives an empty list.
     */
    public static ArrayList<PayoutAccount> toEntityArray(JsonElement jsonElement) {
        ArrayList<PayoutAccount> entityArrayList = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonPayoutAccount[] json = gson.fromJson(jsonElement, JsonPayoutAccount[].class);
                entityArrayList = new ArrayList<>(json.length);
                for (JsonPayoutAccount jsonItem : json) {
                    entityArrayList.add(toEntity(jsonItem));
                }
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
            }
        }
        return entityArrayList;
    }

    /**
     * Expects a non-null json and may rewrite its status, payoutAccount and verification fields,
     * so the passed object reads differently after this call.
     */
    public static PayoutAccount toEntity(JsonPayoutAccount json) {
        final PayoutAccount entity = new PayoutAccount();
        entity.setGid(json.id);
        entity.setName(json.name);
        entity.setCountryCode(json.country);
        entity.setCurrency(json.currency);
        entity.setPayoutSchedule(json.payoutSchedule);
        entity.setBusiness(json.business);
        entity.setLastDigits(json.accountLastDigits);

        // A date that fails to parse is logged and the timestamp is left unset; the rest of the
        // entity is still built.
        if (!TextUtils.isEmpty(json.createdAt)) {
            try {
                entity.setCreatedTimestamp(DateUtils.utcStringToUtcTimestamp(json.createdAt));
            } catch (Throwable t) {
                Logger.getDefault().loge(t);
            }
        }

        // Derive the account and verification states from the single legacy status when they are missing
        if (json.payoutAccount == null || json.verification == null) {
            // A null status falls to default. Both derived fields are overwritten even if one of
            // them was already set. Example: status "PARTIAL" with verification null gives ACTIVE,
            // MISSING, PENDING, while a null status gives ACTIVE, ADDED, VERIFIED.
            switch (json.status != null ? json.status : "") {
                case "REJECTED":
                    json.status = "ACTIVE";
                    json.payoutAccount = "ADDED";
                    json.verification = "REJECTED";
                    break;
                case "PENDING":
                    json.status = "ACTIVE";
                    json.payoutAccount = "ADDED";
                    json.verification = "PENDING";
                    break;
                case "PARTIAL":
                    json.status = "ACTIVE";
                    json.payoutAccount = "MISSING";
                    json.verification = "PENDING";
                    break;
                case "MISSING_INFO":
                    json.status = "MISSING_INFO";
                    json.payoutAccount = "ADDED";
                    json.verification = "PENDING";
                    break;
                // Any other value, including an empty or unknown status, is treated as active,
                // added and verified.
                default:
                    json.status = "ACTIVE";
                    json.payoutAccount = "ADDED";
                    json.verification = "VERIFIED";
                    break;
            }
        }
        // When both states were already present, the status is copied unchanged, even if it is
        // null.
        entity.setStatus(json.status);
        entity.setAccountStatus(json.payoutAccount);
        entity.setVerificationStatus(json.verification);
        return entity;
    }
}
