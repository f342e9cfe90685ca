/*
 * Gathers the string keys used in payout account field maps, grouped into personal, business,
 * extra owner, bank and account purpose keys. Personal, business and bank keys carry a prefix
 * naming their group; extra owner keys carry none.
 */
package com.bellenor.sdk.domain.model.payout

/** Keys of payout account fields. */
public object PayoutAccountFields {

  /**
   * Each personal key joins the personal_ prefix to a field name; address parts add a second
   * segment, such as address_postalCode.
   */
  public const val PERSONAL_FIRST_NAME: String = "personal_firstName"
  public const val PERSONAL_LAST_NAME: String = "personal_lastName"
  public const val PERSONAL_DOB: String = "personal_dob"
  public const val PERSONAL_TITLE: String = "personal_title"
  public const val PERSONAL_ADDRESS_1: String = "personal_address_1"
  public const val PERSONAL_ADDRESS_POSTAL_CODE: String = "personal_address_postalCode"
  public const val PERSONAL_ADDRESS_CITY: String = "personal_address_city"
  public const val PERSONAL_ADDRESS_STATE: String = "personal_address_state"
  public const val PERSONAL_PHONE_NUMBER: String = "personal_phoneNumber"
  public const val PERSONAL_EMAIL_ADDRESS: String = "personal_emailAddress"
  /**
   * Keys only the last four SSN digits; the full ID number has its own key below.
   */
  public const val PERSONAL_SSN_LAST4: String = "personal_ssnLast4"
  public const val PERSONAL_ID_NUMBER: String = "personal_id_number"

  /**
   * Business keys follow the same scheme with the business_ prefix.
   */
  public const val BUSINESS_NAME: String = "business_name"
  public const val BUSINESS_EMAIL_ADDRESS: String = "business_emailAddress"
  public const val BUSINESS_PHONE_NUMBER: String = "business_phoneNumber"
  public const val BUSINESS_WEBSITE: String = "business_website"
  public const val BUSINESS_ADDRESS_1: String = "business_address_1"
  public const val BUSINESS_ADDRESS_POSTAL_CODE: String = "business_address_postalCode"
  public const val BUSINESS_ADDRESS_CITY: String = "business_address_city"
  public const val BUSINESS_ADDRESS_STATE: String = "business_address_state"
  public const val BUSINESS_TAX_ID: String = "business_taxId"
  public const val BUSINESS_STRUCTURE: String = "business_structure"
  /**
   * Key for the extra owners of a business account; the unprefixed keys below name the fields of
   * each owner.
   */
  public const val BUSINESS_EXTRA_OWNERS: String = "business_extraOwners"

  // extra owners in a business account
  public const val EXTRA_OWNER_TITLE: String = "title"
  /**
   * These repeat the personal field names without the personal_ prefix; for example, firstName
   * rather than personal_firstName.
   */
  public const val EXTRA_OWNER_FIRST_NAME: String = "firstName"
  public const val EXTRA_OWNER_LAST_NAME: String = "lastName"
  public const val EXTRA_OWNER_DOB: String = "dob"
  public const val EXTRA_OWNER_PHONE_NUMBER: String = "phoneNumber"
  public const val EXTRA_OWNER_EMAIL_ADDRESS: String = "emailAddress"
  public const val EXTRA_OWNER_ADDRESS_1: String = "address_1"
  public const val EXTRA_OWNER_ADDRESS_POSTAL_CODE: String = "address_postalCode"
  public const val EXTRA_OWNER_ADDRESS_CITY: String = "address_city"
  public const val EXTRA_OWNER_ADDRESS_STATE: String = "address_state"
  public const val EXTRA_OWNER_SSN_LAST4: String = "ssnLast4"
  public const val EXTRA_OWNER_ID_NUMBER: String = "id_number"

  /**
   * Bank keys use the bank_ prefix, one for each kind of routing or account identifier, such as
   * IBAN or sort code.
   */
  public const val BANK_BSB: String = "bank_bsb"
  public const val BANK_IBAN: String = "bank_iban"
  public const val BANK_ACCOUNT_NUMBER: String = "bank_accountNumber"
  public const val BANK_INSTITUTION_NUMBER: String = "bank_institutionNumber"
  public const val BANK_TRANSIT_NUMBER: String = "bank_transitNumber"
  public const val BANK_SORT_CODE: String = "bank_sortCode"
  public const val BANK_ROUTING_NUMBER: String = "bank_routingNumber"

  /**
   * The only key outside the personal, business, extra owner and bank groups.
   */
  public const val ACCOUNT_PURPOSE: String = "account_purpose"
}
