/*
 * Provides singleton entry points: the object is the unaliased base table and View is the
 * unaliased view, while each aliased call builds a new instance under the given alias.
 */
package com.bellenor.db.schema.generated.tables

object PaymentRespondentsTable : PaymentRespondentsBaseTable() {
  object View : PaymentRespondentsBaseTableView() {
    fun aliased(alias: String) = PaymentRespondentsBaseTableView(alias)
  }

  fun aliased(alias: String) = PaymentRespondentsBaseTable(alias)
}
