/*
 * Saves a gender chosen on the inherited selection screen. The save button runs an update use case
 * under a modal progress and closes the screen when it succeeds.
 */
package com.bellenor.view.activities

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.usecase.profile.UpdateMyGenderUseCase
import com.bellenor.bellenor.R

class ChangeProfileGenderActivity : SelectGenderActivity() {

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    private fun eSave() {
        if (isInModalProgress) return

        // Returns without doing anything when no gender has been chosen yet.
        val gender = gender ?: return

        // Only success is handled here; after a failure the screen stays open.
        withModalProgress {
            UpdateMyGenderUseCase(gender)()
        }.onSuccess {
            finish()
        }
    }
}
