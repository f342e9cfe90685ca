/*
 * Maps one row of a group's payout account, holding the holder's name, birth date, company name
 * and tax id as plain strings plus a business flag; Lombok generates the accessors, equality and
 * hashing from these fields.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode
public class BonusGroupPayoutAccount extends Entity {

    private static final long serialVersionUID = -5393722185492915060L;

    @DatabaseField(column = "group_gid")
    private String groupGid;

    @DatabaseField(column = "account_number")
    private String accountNumber;

    @DatabaseField(column = "full_name")
    private String fullName;

    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    @DatabaseField(column = "date_of_birth")
    private String dateOfBirth;

    @DatabaseField(column = "company_name")
    private String companyName;

    @DatabaseField(column = "tax_id")
    private String taxId;

    @DatabaseField(column = "business")
    private boolean business;

}
