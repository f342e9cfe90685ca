/*
 * Previews SignupGroupFlowEditAddressContent with a filled sample address and save enabled. Each
 * callback is a separate no-op function passed by reference, so tapping anything in the preview
 * does nothing.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.group.Address

private fun onAddressSelected(address: Address) = Unit

private fun onBackPressedNoOp() = Unit

private fun onSkipNoOp() = Unit

private fun onSaveClickedNoOp() = Unit

@PreviewMultiTheme
@Composable
private fun PreviewContent() {
    val address = Address(
        street = "Main street 1",
        city = "Oslo",
        zipCode = "0001",
        state = "Oslo",
    )
    SignupGroupFlowEditAddressContent(
        isLoading = false,
        address = address,
        isAddressCompleted = true,
        addressInputComponents = Address.Component.entries.toList(),
        enableSave = true,
        onBackPressed = ::onBackPressedNoOp,
        onAddressSelected = ::onAddressSelected,
        onSkip = ::onSkipNoOp,
        onSaveClicked = ::onSaveClickedNoOp,
    )
}
