/*
 * Extends BonusHistory with a paid time and a year-and-month label; the boxed Long lets the paid
 * time stay null when it is absent.
 */
package com.bellenor.model.pojo.bonus;

public class BonusGroupHistory extends BonusHistory {

    private Long paidTimestamp;
    private String yearAndMonth;

    public BonusGroupHistory() {
    }

    public Long getPaidTimestamp() {
        return paidTimestamp;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setPaidTimestamp(Long paidTimestamp) {
        this.paidTimestamp = paidTimestamp;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }
}
