/*
 * Holds a bonus payout as Java-serializable data: its id, period, paid-out timestamp, the
 * receiving account, contributions per partner and a month-by-month history. Gson's SerializedName
 * maps the JSON key paidOutTimestamp onto the timestamp field. Each of the three classes fixes its
 * serialVersionUID, so stored instances stay readable as long as their fields stay compatible.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds data attached to a bonus payout.
 */
@Keep
public class BonusPayout extends BasePojo implements Serializable {
    /**
     * Fixed so that Java serialization does not derive a new id when members change, which would
     * make older serialized payouts fail to load.
     */
    private static final long serialVersionUID = -559612556441532991L;

    /**
     * Share of the payout that came from one partner, with that partner's id, logo and name stored
     * next to the amount.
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
     * Amount paid for one period, keyed by a year-and-month string.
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

    private String id;

    private String payoutPeriod;

    /**
     * Gson reads and writes this field under the JSON key paidOutTimestamp, so renaming the field
     * does not change the JSON it maps to.
     */
    @SerializedName("paidOutTimestamp")
    private String timestamp;

    public String getId() {
        return id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Null until it is set or filled in by deserialization. The getters return the stored arrays
     * themselves, so any change to their elements shows up in this payout.
     */
    private Contribution[] contributions;

    private String accountNo;

    private String accountOwner;

    private HistoryItem[] history;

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

    public String getPayoutPeriod() {
        return payoutPeriod;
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
}
