package com.bellenor.vm

import com.bellenor.db.schema.type.Gender
import com.bellenor.model.entities.Profile

/**
 * Data for profile UI.
 */
data class ProfileUiData(
    val profile: Profile?,
    val photoUrl: String?,
    val dateOfBirth: String?,
    val gender: Gender?,
    val timeZoneId: String?,
    val countryAlpha2Code: String?,
    val communicationFromEcb: Boolean,
)
