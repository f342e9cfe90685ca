package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Table for storing payment receipts of a bellenor.
 */
public interface BellenorPaymentReceiptsColumns extends PaymentReceiptsColumns {
  /**
   * Key column added beside the inherited receipt GID key.
   */
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
}
