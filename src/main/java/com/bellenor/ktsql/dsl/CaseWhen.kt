/*
 * Builds CASE expressions from builders that are never changed: WHEN stores a pending condition,
 * THEN pairs it with a result and clears it, and END turns the pairs into a CaseWhenExpression.
 */
package com.bellenor.ktsql.dsl

import com.bellenor.ktsql.expression.CaseWhenExpression
import com.bellenor.ktsql.expression.ScalarExpression
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.ktsql.schema.SqlType

/**
 * Collects the WHEN ... THEN ... pairs of a CASE expression: CASE().WHEN(c).THEN(r).END().
 */
class CaseWhenBuilder internal constructor(
	internal val whenClauses: List<Pair<ScalarExpression<Boolean>, ScalarExpression<*>>>,
	internal val condition: ScalarExpression<Boolean>?,
	internal val sqlType: SqlType<*>?
)

fun CASE() = CaseWhenBuilder(emptyList(), null, null)

fun CaseWhenBuilder.WHEN(condition: ColumnDeclaring<Boolean>) = CaseWhenBuilder(whenClauses, condition.asExpression(), sqlType)

fun CaseWhenBuilder.THEN(result: ColumnDeclaring<*>): CaseWhenBuilder {
	/**
	 * Two THENs in a row fail here, because each THEN clears the pending condition.
	 */
	val condition = checkNotNull(condition) { "THEN without WHEN" }
	/**
	 * The type is taken from the latest THEN, so END types the expression by its last branch.
	 */
	return CaseWhenBuilder(whenClauses + (condition to result.asExpression()), null, result.sqlType)
}

/**
 * A CASE with no THEN still has a null type and fails here.
 */
fun CaseWhenBuilder.END() = CaseWhenExpression(whenClauses, checkNotNull(sqlType) { "CASE without WHEN" })
