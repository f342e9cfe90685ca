/*
 * Pairs the grouping and non-grouping formatters cached for one locale and decimal count.
 */
package com.bellenor.sdk.util.text

internal class DecimalFormatters(
    val groupingFormatter: DecimalFormatter,
    val noGroupingFormatter: DecimalFormatter
)
