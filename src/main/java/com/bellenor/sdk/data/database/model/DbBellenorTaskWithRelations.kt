/*
 * Groups one DbBellenorTask with the respondent rows that belong to it.
 */
package com.bellenor.sdk.data.database.model

data class DbBellenorTaskWithRelations(
    val task: DbBellenorTask,
    val respondents: List<DbBellenorTaskRespondent>
)
