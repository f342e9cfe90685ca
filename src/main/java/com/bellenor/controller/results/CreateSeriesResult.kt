package com.bellenor.controller.results

/**
 * Holds only the series gid, with no numeric id, unlike CreateBellenorResult.
 */
class CreateSeriesResult(
    val seriesGid: String
)
