/*
 * Holds one row of a group's bonus balance, with each field mapped to its column through
 * DatabaseField and every amount kept as a long, and derives the funds still owed from the
 * collected and paid-out totals.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode
public class BonusGroupBalance extends Entity {

    private static final long serialVersionUID = 8265872423284972584L;

    @DatabaseField(column = "support_code")
    private String supportCode;

    @DatabaseField(column = "group_gid")
    private String groupGid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "image_url")
    private String imageUrl;

    @DatabaseField(column = "currency")
    private String currency;

    @DatabaseField(column = "support_url")
    private String supportUrl;

    @DatabaseField(column = "total_collected")
    private long totalCollected;

    @DatabaseField(column = "startup_bonus")
    private long startupBonus;

    @DatabaseField(column = "user_collected")
    private long userCollected;

    @DatabaseField(column = "paid_out")
    private long paidOut;

    @DatabaseField(column = "bonus_supported", readonly = true)
    private boolean bonusSupported;

    public long getPendingFunds() {
        // The difference is clamped at zero, so totalCollected 500 with paidOut 700 gives -200 and
        // is reported as 0; pending funds are never negative.
        long result = totalCollected - paidOut;
        return result < 0 ? 0 : result;
    }
}
