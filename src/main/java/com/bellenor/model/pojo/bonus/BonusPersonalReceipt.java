/*
 * A plain mutable holder for one receipt: amounts, currency, store, percentage and a status. It
 * has no serialization interface and no validation, and every value comes in through a setter. A
 * newly created instance reports CONFIRMED until setStatus is called.
 */
package com.bellenor.model.pojo.bonus;

public class BonusPersonalReceipt {

    private long amount;
    private String currency;
    private String groups;
    private String id;
    /**
     * Stored as given, as a float, with no rounding or range check.
     */
    private float percentage;
    private String simpleId;
    /**
     * Starts as CONFIRMED. setStatus accepts null, and getStatus then returns null.
     */
    private BonusTransactionStatus status = BonusTransactionStatus.CONFIRMED;
    private String storeName;
    /**
     * Held as a long here, unlike the string timestamp in BonusPayout.
     */
    private long timestamp;
    private long total;

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getSimpleId() {
        return simpleId;
    }

    public BonusTransactionStatus getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTotal() {
        return total;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public void setStatus(BonusTransactionStatus status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
