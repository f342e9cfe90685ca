/*
 * Describes an event's payment settings, can be serialized with Java serialization, and is mapped
 * to and from JSON through Gson. gson() builds a Gson that only handles @Expose fields, and
 * fromJson, toJson and toJsonObject all use it. The static equals compares only a subset of the
 * fields, and isValid checks the minimum fields needed for a usable payment.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.StringUtils;

import java.io.Serializable;

@Keep
public class EventPayment implements Serializable {
    /**
     * A fixed serialVersionUID lets Java-serialized instances stay readable as long as this value
     * is unchanged.
     */
    private static final long serialVersionUID = -6471026272954839654L;

    @Expose
    private String accountId;
    @Expose
    private String accountName;
    /**
     * Gson creates instances through the implicit no-arg constructor, so this default and the
     * payerPaysFee default remain in place when the JSON omits those fields.
     */
    @Expose
    private String provider = "STRIPE";
    @Expose
    private long amount;
    @Expose
    private String currency;
    @Expose
    private long total;
    @Expose
    private boolean payerPaysFee = true;

    /**
     * Handles null on either side: two nulls are equal, and a single null is not. Only accountId,
     * provider, amount and payerPaysFee are compared, so two payments that differ only in
     * accountName, currency or total count as equal.
     */
    public static boolean equals(EventPayment ep1, EventPayment ep2) {
        if (ep1 == null && ep2 == null) {
            return true;
        }

        if (ep1 == null || ep2 == null) {
            return false;
        }

        return StringUtils.equals(ep1.getAccountId(), ep2.getAccountId()) &&
                StringUtils.equals(ep1.getProvider(), ep2.getProvider()) &&
                ep1.getAmount() == ep2.getAmount() &&
                ep1.isPayerPaysFee() == ep2.isPayerPaysFee();
    }

    public static EventPayment fromJson(String json) {
        return JsonUtils.fromJson(gson(), json, EventPayment.class);
    }

    public static EventPayment fromJson(JsonElement element) {
        return JsonUtils.fromJson(gson(), element, EventPayment.class);
    }

    public static Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProvider() {
        return provider;
    }

    public long getTotal() {
        return total;
    }

    public boolean isPayerPaysFee() {
        return payerPaysFee;
    }

    /**
     * Requires a non-empty accountId and provider and an amount above zero. For example, an amount
     * of 0 fails, and currency and total are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(accountId)
                && !TextUtils.isEmpty(provider)
                && amount > 0;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPayerPaysFee(boolean payerPaysFee) {
        this.payerPaysFee = payerPaysFee;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String toJson() {
        return gson().toJson(this);
    }

    public JsonObject toJsonObject() {
        return gson().toJsonTree(this).getAsJsonObject();
    }
}
