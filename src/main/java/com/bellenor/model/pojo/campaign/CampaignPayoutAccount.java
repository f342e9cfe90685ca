/*
 * Holds payout account details that Gson maps to and from JSON, and only fields marked @Expose
 * take part. fromJson parses through JsonUtils with that Gson. toJson builds a JsonObject from the
 * same Gson and leaves out the bank account number when an id is also set.
 */
package com.bellenor.model.pojo.campaign;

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
    private String id;
    @Expose
    private String sortCode;
    /**
     * The JSON key is bank_accountNumber, which toJson refers to when it removes the number.
     */
    @Expose
    @SerializedName("bank_accountNumber")
    private String bankAccountNumber;
    @Expose
    @SerializedName("payeeName")
    private String payeeName;
    @Expose
    private String accountantEmail;
    @Expose
    private boolean business;
    /**
     * The JSON key is business_taxId, not the field name.
     */
    @Expose
    @SerializedName("business_taxId")
    private String businessTaxId;
    @Expose
    private boolean missingFields;

    public static CampaignPayoutAccount fromJson(String s) {
        return JsonUtils.fromJson(gson(), s, CampaignPayoutAccount.class);
    }

    public static CampaignPayoutAccount fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJson(gson(), jsonElement, CampaignPayoutAccount.class);
    }

    public static Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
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

    public String getPayeeName() {
        return payeeName;
    }

    public String getSortCode() {
        return sortCode;
    }

    public boolean isBusiness() {
        return business;
    }

    public boolean isMissingFields() {
        return missingFields;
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

    public void setMissingFields(boolean missingFields) {
        this.missingFields = missingFields;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public JsonObject toJson() {
        // For example, with id "a" and a number set, the output has no bank_accountNumber key.
        // With id null the number is kept. Gson leaves out null fields by default, so a null
        // number never appears either way.
        JsonObject jsonObject = gson().toJsonTree(this).getAsJsonObject();
        if (id != null && bankAccountNumber != null) {
            // remove bank account number if ID is given
            jsonObject.remove("bank_accountNumber");
        }
        return jsonObject;
    }
}
