/*
 * Holds a saved payment card: gid, brand, last digits and expiry month and year as database
 * columns. It also holds a transient default flag. The display and expiry helpers work only from
 * these stored values.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.StringUtils;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class PaymentAccount extends Entity implements Entity.Remotable {

    public static final String BRAND_VISA = "Visa";

    public static final String BRAND_MASTER_CARD = "MasterCard";

    public static final String BRAND_AMEX = "American Express";

    private static final long serialVersionUID = -3215103990227854890L;

    /**
     * Unlike MembershipRequest's gid, this column is not marked immutable, and setGid can replace
     * it.
     */
    @DatabaseField(column = "gid")
    private String gid;
    @DatabaseField(column = "last_digits")
    private String lastDigits;
    @DatabaseField(column = "brand")
    private String brand;
    /**
     * Plain ints, so an unset expiry reads as 0 for both month and year.
     */
    @DatabaseField(column = "exp_month")
    private int expMonth;
    @DatabaseField(column = "exp_year")
    private int expYear;

    /**
     * Is default card.
     */
    @Transient
    private boolean isDefault;

    @Override
    @NotNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    @Override
    public void setGid(@NotNull String gid) {
        this.gid = gid;
    }

    public String getBrand() {
        return brand;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    /**
     * Returns the last digits prefixed with two asterisks, unless they already start with an asterisk.
     *
     * @return The displayed last digits, never null.
     */
    public String getDisplayedLastDigits() {
        // For example, "4242" becomes "**4242", while "*4242" is returned as is. A null or empty
        // value goes through StringUtils.notNull instead.
        if (!TextUtils.isEmpty(lastDigits) && !lastDigits.startsWith("*")) {
            return "**" + lastDigits;
        } else {
            return StringUtils.notNull(lastDigits);
        }
    }

    public int getExpYear() {
        return expYear;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public boolean isExpired() {
        // Passes the year first and the month second to DateUtils.hasMonthPassed, using the stored
        // ints unchanged.
        return DateUtils.hasMonthPassed(getExpYear(), getExpMonth());
    }
}
