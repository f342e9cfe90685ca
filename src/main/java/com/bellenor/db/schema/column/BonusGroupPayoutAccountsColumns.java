/*
 * Names the columns of the payout account details kept for each bonus group, with @Column giving
 * each one's type, key and not-null rules. Only the group gid, the account number and the business
 * flag must be present.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface BonusGroupPayoutAccountsColumns {

    /**
     * group_gid is the key, so a group has at most one row here.
     */
    @Column(type = String.class, key = true, notNull = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String FULL_NAME = "full_name";

    @Column(type = String.class)
    String COMPANY_NAME = "company_name";

    @Column(type = String.class)
    String DATE_OF_BIRTH = "date_of_birth";

    @Column(type = String.class)
    String TAX_ID = "tax_id";

    @Column(type = String.class, notNull = true)
    String ACCOUNT_NUMBER = "account_number";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String BUSINESS = "business";

}
