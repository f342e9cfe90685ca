/*
 * Previews a settings group holding two PreferenceView rows. The rows share an icon and text but
 * differ in their trailing control: one shows an arrow, the other a switch. PreferenceGroup calls
 * its content in a ColumnScope, and each row's compoundIconBlock runs in a RowScope, which is why
 * the helpers below are declared as extensions of those scopes.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.bellenor.R

@Composable
private fun ColumnScope.preferenceListPreview() {
    PreferenceView(
        leadingIcon = painterResource(R.drawable.baseline_person_black_24),
        title = "Title",
        subtitle = "Enabling tracking",
        compoundIconBlock = { forwardArrowIcon() })

    PreferenceView(
        leadingIcon = painterResource(R.drawable.baseline_person_black_24),
        title = "Title",
        subtitle = "Enabling tracking",
        compoundIconBlock = { commonSwitchPreview() })
}

@Preview
@Composable
private fun settingsGroupPreview() {
    PreferenceGroup(title = "Settings") {
        preferenceListPreview()
    }
}

@Composable
private fun RowScope.forwardArrowIcon() {
    ForwardArrow()
}


@Composable
private fun RowScope.commonSwitchPreview() {
    // The switch is fixed at checked and the callback discards its argument, so toggling it in an
    // interactive preview changes nothing.
    CommonSwitch(checked = true, onCheckedChange = ::onSwitchToggled)
}

/**
 * This takes a Boolean so that its function reference matches the onCheckedChange type.
 */
private fun onSwitchToggled(@Suppress("UNUSED_PARAMETER") checked: Boolean) {
}
