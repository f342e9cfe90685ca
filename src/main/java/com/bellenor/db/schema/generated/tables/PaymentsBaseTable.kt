/*
 * Declares the payments table's columns for ktsql, with each property's type inferred from the
 * long_, text or boolean_ helper. PaymentsTable subclasses this open class as the unaliased
 * singleton, and constructing it directly with an alias gives a separately named instance.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "SpellCheckingInspection")
open class PaymentsBaseTable(
  alias: String? = null,
) : Table("payments", alias) {

  val id = long_("_id")

  val gid = text("gid")

  val title = text("title")

  val description = text("description")

  val mandatory = boolean_("mandatory")

  val dueBy = long_("due_by")

  val expired = boolean_("expired")

  /**
   * The account is stored both as a gid and as a name in this table.
   */
  val accountGid = text("account_gid")

  val accountName = text("account_name")

  val provider = text("provider")

  val basePrice = long_("base_price")

  val payerPaysFee = boolean_("payer_pays_fee")

  val baseTotal = long_("base_total")

  val currency = text("currency")
}
