/*
 * Groups respondents under one section titled by a string resource id.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent

internal data class RegistrationSection(
    val titleResId: Int,
    val respondents: List<BellenorRespondent>,
)
