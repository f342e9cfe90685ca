/*
 * Plain pair of an id and a child profile id, with no Room entity annotation.
 */
package com.bellenor.sdk.data.database.model

data class DbGuardianChildRelation(
    val id: String,
    val childProfileId: String
)
