/*
 * Names the columns of a payment receipt row, keyed by GID. Besides that key, only TIMESTAMP and
 * TOTAL are declared not null, so every other detail, from payer and recipient to payout method,
 * may be missing.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Table for storing payment receipts.
 */
public interface PaymentReceiptsColumns {

  /**
   * BellenorPaymentReceiptsColumns adds BELLENOR_GID as a second key column alongside this one.
   */
  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";

  @Column(type = String.class)
  String SIMPLE_ID = "simple_id";

  @Column(type = String.class)
  String STATUS = "status";

  @Column(type = String.class)
  String PAYMENT_SOURCE = "payment_source";

  @Column(notNull = true, type = Long.class)
  String TIMESTAMP = "timestamp";

  /**
   * ITEMS is stored as a byte array, so item lines are kept as one binary value rather than as
   * rows of their own.
   */
  @Column(type = byte[].class)
  String ITEMS = "items";

  @Column(type = String.class)
  String CURRENCY = "currency";

  /**
   * FEE and TOTAL are Long columns that sit beside CURRENCY; TOTAL may not be null, while FEE may.
   */
  @Column(type = Long.class)
  String FEE = "fee";

  @Column(notNull = true, type = Long.class)
  String TOTAL = "total";

  @Column(type = String.class)
  String STATEMENT = "statement";

  /**
   * INSTALMENT_NUMBER and NUM_INSTALMENTS are both nullable, so a receipt may carry neither.
   */
  @Column(type = Integer.class)
  String INSTALMENT_NUMBER = "instalment_number";

  @Column(type = Integer.class)
  String NUM_INSTALMENTS = "num_instalments";

  @Column(type = String.class)
  String NAME = "name";

  @Column(type = String.class)
  String PAYER_NAME = "payer_name";

  @Column(type = String.class)
  String PAYER_PHONE_NUMBER = "payer_phone_number";

  @Column(type = String.class)
  String PAYER_EMAIL = "payer_email";

  @Column(type = String.class)
  String RECIPIENT_EMAIL = "recipient_email";

  @Column(type = String.class)
  String RECIPIENT_PHONE_NUMBER = "recipient_phone_number";

  @Column(type = String.class)
  String RECIPIENT_NAME = "recipient_name";

  @Column(type = String.class)
  String GROUP_NAME = "group_name";

  /**
   * The behalf-of member, profile and name columns are all nullable.
   */
  @Column(type = String.class)
  String BEHALF_OF_MEMBER_GID = "behalf_of_member_gid";

  @Column(type = String.class)
  String BEHALF_OF_PROFILE_GID = "behalf_of_profile_gid";

  @Column(type = String.class)
  String BEHALF_OF_NAME = "behalf_of_name";

  @Column(type = String.class)
  String RECIPIENT_CLUB_NAME = "recipient_club_name";

  /**
   * Payout method name, gid and provider are three independent nullable strings.
   */
  @Column(type = String.class)
  String PAYOUT_METHOD_NAME = "payout_method_name";

  @Column(type = String.class)
  String PAYOUT_METHOD_GID = "payout_method_gid";

  @Column(type = String.class)
  String PAYOUT_PROVIDER = "payout_provider";
}
