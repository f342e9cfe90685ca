/*
 * Columns of a club payment record, keyed by gid alone. Only gid, title, currency and unanswered
 * are not null. The schedule and billing cycle are stored as enum-typed columns. Respondents,
 * receipts, subscriptions and fee settings are byte array columns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.BillingCycle;
import com.bellenor.db.schema.type.ClubPaymentSchedule;

public interface ClubPaymentsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String TITLE = "title";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    @Column(type = Long.class)
    String DUE_DATE = "due_date";

    @Column(type = String.class, notNull = true)
    String CURRENCY = "currency";

    @Column(type = String.class)
    String OWNER_NAME = "owner_name";

    @Column(type = String.class)
    String OWNER_EMAIL = "owner_email";

    @Column(type = String.class)
    String CLUB_NAME = "club_name";

    @Column(type = String.class)
    String CLUB_LOGO = "club_logo";

    @Column(type = ClubPaymentSchedule.class)
    String SCHEDULE = "schedule";

    @Column(type = Integer.class)
    String SCHEDULE_PERIODS = "schedule_periods";

    @Column(type = BillingCycle.class)
    String BILLING_CYCLE = "billing_cycle";

    /**
     * Byte array columns hold serialized data whose layout is decided by the code that writes
     * them.
     */
    @Column(type = byte[].class)
    String RESPONDENTS = "respondents";

    @Column(type = byte[].class)
    String RECEIPTS = "receipts";

    @Column(type = byte[].class)
    String SUBSCRIPTIONS = "subscriptions";

    @Column(type = Boolean.class)
    String USE_EXACT_FORMAT = "use_exact_format";

    @Column(type = byte[].class)
    String FEE_SETTINGS = "fee_settings";

    /**
     * Stored under short column names, so queries must use these constants rather than the field
     * names.
     */
    @Column(type = Long.class)
    String POTENTIAL_FAMILY_DISCOUNT = "pfd";

    @Column(type = Long.class)
    String FAMILY_DISCOUNT_MAX_PRICE = "fdmp";

    @Column(type = Integer.class)
    String FAMILY_DISCOUNT_RATE = "fdr";

    /**
     * Not null and has no default, so every insert must supply a value.
     */
    @Column(type = Boolean.class, notNull = true)
    String UNANSWERED = "unanswered";
}
