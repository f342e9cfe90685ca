/*
 * Wraps the signup group flow view model so that each Boolean passed in updates its
 * hide-contact-info setting.
 */
package com.bellenor.compose.nav

import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel

private class HideContactInfoUpdaterAlt(
    private val viewModel: SignupGroupFlowViewModel,
) : (Boolean) -> Unit {
    override fun invoke(hideContactInfo: Boolean) {
        viewModel.updateHideContactInfo(hideContactInfo)
    }
}
