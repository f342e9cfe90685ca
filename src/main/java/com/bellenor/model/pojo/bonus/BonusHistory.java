package com.bellenor.model.pojo.bonus;

/**
 * One entry of a bonus history timeline: its amount in the currency's smallest unit, the currency code and
 * the transaction status (null reads as confirmed where it is shown).
 */
public class BonusHistory {
    private long amount;
    private String currency;
    private BonusTransactionStatus status;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BonusTransactionStatus getStatus() {
        return status;
    }

    public void setStatus(BonusTransactionStatus status) {
        this.status = status;
    }
}
