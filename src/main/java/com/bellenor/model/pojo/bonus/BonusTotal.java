/*
 * Holds a bonus total as three long amounts (confirmed, unconfirmed and undistributed) plus a
 * currency string. The class only stores values and does no arithmetic or checking on them.
 */
package com.bellenor.model.pojo.bonus;

public class BonusTotal {

    private long amount;
    private String currency;
    private long unconfirmedAmount;
    private long undistributedAmount;

    /**
     * Leaves all three amounts at 0 and currency null until the setters are called.
     */
    public BonusTotal(){

    }

    /**
     * The parameter order (amount, undistributed, unconfirmed, currency) differs from the field
     * order. Because the middle two are both longs, swapping them still compiles.
     */
    public BonusTotal(long amount, long undistributedAmount, long unconfirmedAmount, String currency) {
        this.amount = amount;
        this.undistributedAmount = undistributedAmount;
        this.unconfirmedAmount = unconfirmedAmount;
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public long getUnconfirmedAmount() {
        return unconfirmedAmount;
    }

    public long getUndistributedAmount() {
        return undistributedAmount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUnconfirmedAmount(long unconfirmedAmount) {
        this.unconfirmedAmount = unconfirmedAmount;
    }

    public void setUndistributedAmount(long undistributedAmount) {
        this.undistributedAmount = undistributedAmount;
    }

}
