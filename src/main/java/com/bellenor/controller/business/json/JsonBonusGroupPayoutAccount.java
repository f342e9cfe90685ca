/*
 * Turns a bonus group's payout account JSON into a BonusGroupPayoutAccount, parsing with Gson and
 * then copying the fields into the entity.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.model.entities.BonusGroupPayoutAccount;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

@Keep
public class JsonBonusGroupPayoutAccount {
    private static final String TAG = "JsonBonusGroupPayoutAccount";

    public String accountType;
    public String accountNumber;
    public String fullName;
    public String dateOfBirth;
    public String companyName;
    public String taxId;

    public JsonBonusGroupPayoutAccount() {
    }

    /**
     * Null input, parse errors and exceptions in the copy all give null after logging.
     */
    public static BonusGroupPayoutAccount toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonBonusGroupPayoutAccount json = gson.fromJson(jsonElement, JsonBonusGroupPayoutAccount.class);
                return toEntity(json);
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
                return null;
            }
        }
    }

    /**
     * Returns null when accountNumber is null or empty, so callers get no account rather than a
     * blank one. The business flag is true only for the exact string "business": "Business" or
     * null gives false.
     */
    public static BonusGroupPayoutAccount toEntity(JsonBonusGroupPayoutAccount json) {
        if (TextUtils.isEmpty(json.accountNumber)) {
            return null;
        }
        BonusGroupPayoutAccount bean = new BonusGroupPayoutAccount();
        bean.setBusiness("business".equals(json.accountType));
        bean.setAccountNumber(json.accountNumber);
        bean.setFullName(json.fullName);
        bean.setDateOfBirth(json.dateOfBirth);
        bean.setCompanyName(json.companyName);
        bean.setTaxId(json.taxId);
        return bean;
    }
}
