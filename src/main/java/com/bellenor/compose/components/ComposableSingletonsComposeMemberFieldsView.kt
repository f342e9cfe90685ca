/*
 * Holds fixed composable lambdas for the member fields view: an address label and a preview. The
 * preview passes ComposeMemberFieldsView a sample address with every address component, sample
 * gender, nationality and country values, every Boolean argument set to true, and handlers that do
 * nothing.
 */
package com.bellenor.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.bellenor.R

/**
 * Draws the localized general address string as plain text, with no modifier or styling of its
 * own.
 */
internal val addressLabelContent: @Composable () -> Unit = {
  Text(stringResource(R.string.general_address))
}

// Preview of the member fields with every field shown and editable.
internal val memberFieldsPreview: @Composable () -> Unit = {
  ComposeMemberFieldsView(
    Modifier,
    "",
    true,
    true,
    {},
    Address("street", "city", "zip", "state"),
    true,
    true,
    Address.Component.entries.toList(),
    true,
    {},
    {},
    gender = Gender.FEMALE,
    genderVisible = true,
    genderEditable = true,
    onGenderClick = {},
    nationality = "NO",
    nationalityVisible = true,
    nationalityEditable = true,
    onNationalityClick = {},
    country = "GB",
    countryVisible = true,
    countryEditable = true,
    onCountryClick = {},
    showDividers = true
  )
}
