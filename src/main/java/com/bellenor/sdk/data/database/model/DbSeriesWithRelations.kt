/*
 * Plain holder grouping a series with its hosts and optional location.
 */
package com.bellenor.sdk.data.database.model

data class DbSeriesWithRelations(
    val series: DbSeries,
    val hosts: List<DbSeriesHost>,
    val location: DbSeriesLocation?,
)
