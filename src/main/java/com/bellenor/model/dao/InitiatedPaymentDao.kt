/*
 * Deletes initiated-payment rows through the CoreDatabase query DSL. A row is removed only when
 * its post gid, respondent gid and payment id all match the given values.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.generated.tables.InitiatedPaymentsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.model.db.CoreDatabase

class InitiatedPaymentDao {

    fun delete(postGid: String, respondentGid: String, paymentId: String): Boolean {
        val table = InitiatedPaymentsTable
        val nUpdated = CoreDatabase.delete(table) {
            val predicate = it.postGid eq postGid
            val respondentGidPredicate = it.respondentGid eq respondentGid
            predicate and respondentGidPredicate and (it.paymentId eq paymentId)
        }
        // Any count above zero yields true, including when several rows matched the three values.
        return nUpdated > 0
    }
}
