/*
 * Sends users whose profile has no remote name, but does have a phone number or email, to the name
 * submission screen.
 */
package com.bellenor.view.actions.chain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.model.Self
import com.bellenor.view.activities.SubmitProfileFlowNameActivity

class CheckSubmitProfileAction(private val activity: AppCompatActivity) : ChainAction() {
    /**
     * Registered during construction because registerForActivityResult must run before the
     * activity starts; the callback ignores the result and always continues the chain.
     */
    private val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        doNext()
    }

    override fun execute() {
        launcher.launch(Intent(activity, SubmitProfileFlowNameActivity::class.java))
    }

    override fun shouldExecute(): Boolean {
        // With no stored profile, the step is skipped.
        val profile = Self.getProfile() ?: return false
        return profile.remoteName.isNullOrEmpty() &&
            (!profile.phoneNumber.isNullOrEmpty() || !profile.email.isNullOrEmpty())
    }
}
