/*
 * Extends PayoutAccount with the owning group's gid column. Its copy constructor turns a plain
 * payout account into a group one by copying properties through setters, and equality includes the
 * superclass fields via callSuper.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GroupPayoutAccount extends PayoutAccount {

    @DatabaseField(column = "group_gid")
    private String groupGid;

    public GroupPayoutAccount() {
    }

    /**
     * Properties not set here keep their defaults; groupGid stays null, so the caller sets it
     * after the copy.
     */
    public GroupPayoutAccount(PayoutAccount payoutAccount) {
        this.setGid(payoutAccount.getGid());
        this.setStatus(payoutAccount.getStatus());
        this.setAccountStatus(payoutAccount.getAccountStatus());
        this.setVerificationStatus(payoutAccount.getVerificationStatus());
        this.setName(payoutAccount.getName());
        this.setCountryCode(payoutAccount.getCountryCode());
        this.setCurrency(payoutAccount.getCurrency());
        this.setBusiness(payoutAccount.isBusiness());
        this.setLastDigits(payoutAccount.getLastDigits());
        this.setCreatedTimestamp(payoutAccount.getCreatedTimestamp());
        this.setPayoutSchedule(payoutAccount.getPayoutSchedule());
    }

}
