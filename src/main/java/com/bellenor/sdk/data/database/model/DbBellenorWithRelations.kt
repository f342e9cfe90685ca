/*
 * Gathers one bellenor with its related rows; comments is nullable, unlike the other lists, and
 * location may be absent.
 */
package com.bellenor.sdk.data.database.model

data class DbBellenorWithRelations(
    val bellenor: DbBellenor,
    val hosts: List<DbBellenorHost>,
    val behalfOfs: List<DbBellenorBehalfOf>,
    val respondents: List<DbBellenorRespondent>,
    val location: DbBellenorLocation?,
    val tasks: List<DbBellenorTaskWithRelations>,
    val comments: List<DbBellenorComment>?,
)
