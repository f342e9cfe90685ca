package com.bellenor.model.pojo.bonus;

/**
 * What one group earned through a bonus partner (core/v1/bonus/partners/{id}/groups).
 */
public class BonusPartnerGroupIncome {
    private String groupId;
    private String supporterCode;
    private String groupName;
    private String currency;
    private long amount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSupporterCode() {
        return supporterCode;
    }

    public void setSupporterCode(String supporterCode) {
        this.supporterCode = supporterCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
