/*
 * A payout record that extends BonusHistory and adds account details, per-partner contributions
 * and per-month history items. The class and both nested classes are Serializable with fixed
 * serialVersionUIDs and are marked @Keep, so shrinking leaves their field names intact for
 * reflective mapping. A Gson annotation maps the JSON key paidOutTimestamp onto the timestamp
 * field.
 */
package com.bellenor.model.pojo.bonus;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class BonusPayout extends BonusHistory implements Serializable {

    /**
     * Fixed so that already serialized payouts still deserialize after the class changes. Changing
     * this value makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -559612556441532991L;

    private String accountNo;
    private String accountOwner;
    private Contribution[] contributions;
    private HistoryItem[] history;
    private String id;
    private String payoutPeriod;
    /**
     * Gson reads and writes this field under the key paidOutTimestamp, never under timestamp. The
     * value stays a raw string and is not parsed here.
     */
    @SerializedName("paidOutTimestamp")
    private String timestamp;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public Contribution[] getContributions() {
        return contributions;
    }

    public HistoryItem[] getHistory() {
        return history;
    }

    public String getId() {
        return id;
    }

    public String getPayoutPeriod() {
        return payoutPeriod;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner;
    }

    public void setContributions(Contribution[] contributions) {
        this.contributions = contributions;
    }

    public void setHistory(HistoryItem[] history) {
        this.history = history;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayoutPeriod(String payoutPeriod) {
        this.payoutPeriod = payoutPeriod;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * One partner's share of the payout: an amount as a long, plus the partner's id, name and logo
     * as strings.
     */
    @Keep
    public static class Contribution implements Serializable {

        private static final long serialVersionUID = 4074170063739778892L;

        private long amount;
        private String partnerId;
        private String partnerLogo;
        private String partnerName;

        public long getAmount() {
            return amount;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPartnerLogo() {
            return partnerLogo;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPartnerLogo(String partnerLogo) {
            this.partnerLogo = partnerLogo;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

    }

    /**
     * One history entry that pairs an amount with a yearAndMonth string. Nothing here checks the
     * string's format.
     */
    @Keep
    public static class HistoryItem implements Serializable {

        private static final long serialVersionUID = 4380280625947536352L;

        private long amount;
        private String yearAndMonth;

        public long getAmount() {
            return amount;
        }

        public String getYearAndMonth() {
            return yearAndMonth;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setYearAndMonth(String yearAndMonth) {
            this.yearAndMonth = yearAndMonth;
        }

    }

}
