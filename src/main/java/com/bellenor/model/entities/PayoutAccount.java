/*
 * Holds a payout account as an entity whose column fields come from DatabaseField, while a
 * transient pending-funds flag sits outside the mapping. Lombok supplies most accessors and
 * equals/hashCode without the superclass. The is-methods turn the status, account status and
 * verification status strings into yes/no checks.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Payout account.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class PayoutAccount extends Entity implements Entity.Remotable {

    private static final long serialVersionUID = 1380936978592331531L;

    /**
     * Plain string constants for the payout schedule values, since payoutSchedule is stored as a
     * String rather than an enum.
     */
    public static class PayoutSchedule {
        public static final String DAILY = "DAILY";
        public static final String WEEKLY = "WEEKLY";
        public static final String MONTHLY = "MONTHLY";
    }

    /**
     * Kept out of persistence and left null until set, so hasPendingFunds can report unknown as
     * well as true or false.
     */
    @Transient
    @Getter(AccessLevel.NONE)
    private Boolean hasPendingFunds = null;

    @DatabaseField(column = "gid")
    private String gid;

    @DatabaseField(column = "status")
    private String status;

    @DatabaseField(column = "account_status")
    private String accountStatus;

    @DatabaseField(column = "verification_status")
    private String verificationStatus;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "country_code")
    private String countryCode;

    @DatabaseField(column = "currency")
    private String currency;

    @DatabaseField(column = "business")
    private boolean business;

    @DatabaseField(column = "payout_schedule")
    private String payoutSchedule;

    @DatabaseField(column = "created_timestamp")
    private long createdTimestamp;

    @DatabaseField(column = "last_digits")
    private String lastDigits;

    @Override
    @NotNull
    public String getGid() {
        // Returns an empty string instead of null, whatever setGid stored.
        String gid = this.gid;
        if (gid != null) {
            return gid;
        }
        return "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public String getDisplayedLastDigits() {
        // Adds a mask prefix only when one is missing: "1234" becomes "**1234", while "*1234" is
        // kept. Null or empty values go through StringUtils.notNull.
        return TextUtils.isEmpty(lastDigits) || lastDigits.startsWith("*") ? StringUtils.notNull(lastDigits) : "**" + lastDigits;
    }

    public Boolean hasPendingFunds() {
        return hasPendingFunds;
    }

    public boolean isDeleted() {
        return "DELETED".equals(getStatus());
    }

    public boolean isVerificationRequired() {
        // True only when both conditions hold, for example account status ADDED together with
        // status MISSING_INFO.
        return "ADDED".equals(getAccountStatus()) && "MISSING_INFO".equals(getStatus());
    }

    public boolean isPending() {
        return "PENDING".equals(getVerificationStatus());
    }

    public boolean isRejected() {
        return "REJECTED".equals(getVerificationStatus());
    }

    public boolean isMissingAccount() {
        return "MISSING".equals(getAccountStatus());
    }
}
