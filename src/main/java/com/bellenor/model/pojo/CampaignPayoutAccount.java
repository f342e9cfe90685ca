/*
 * Holds a campaign's payout account details and converts them to and from JSON through gson().
 * That builder keeps only @Expose fields, and @SerializedName maps two of them to underscored
 * keys. toJson returns a JsonObject rather than a string, so the bank account number key can be
 * removed after conversion.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;

@Keep
public class CampaignPayoutAccount implements Serializable {
    private static final long serialVersionUID = 992345644360999481L;
    @Expose
    private String accountantEmail;
    /**
     * The JSON key is bank_accountNumber, not the field name. toJson removes the entry by that
     * literal key, so the two strings must stay equal.
     */
    @Expose
    @SerializedName(value = "bank_accountNumber")
    private String bankAccountNumber;
    @Expose
    private boolean business;
    @Expose
    @SerializedName(value = "business_taxId")
    private String businessTaxId;
    @Expose
    private String id;

    /**
     * Both parsers pass their input straight to JsonUtils, with no empty or null check of the kind
     * Campaign.fromJson makes.
     */
    public static CampaignPayoutAccount fromJson(String jsonString) {
        return JsonUtils.fromJsonString(gson(), jsonString, CampaignPayoutAccount.class);
    }

    public static CampaignPayoutAccount fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJsonElement(gson(), jsonElement, CampaignPayoutAccount.class);
    }

    public static Gson gson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        return gsonBuilder.create();
    }

    public String getAccountantEmail() {
        return accountantEmail;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBusinessTaxId() {
        return businessTaxId;
    }

    public String getId() {
        return id;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setAccountantEmail(String accountantEmail) {
        this.accountantEmail = accountantEmail;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void setBusinessTaxId(String businessTaxId) {
        this.businessTaxId = businessTaxId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * `bank_accountNumber` is left out when the account already has an id.
     */
    public JsonObject toJson() {
        JsonObject resultJson = gson().toJsonTree(this).getAsJsonObject();
        // The null check on the number matters too: when it is null, the key is already absent,
        // since Gson omits null fields by default.
        if (id != null && bankAccountNumber != null) {
            resultJson.remove("bank_accountNumber");
        }
        return resultJson;
    }

}
