/*
 * For a user with no name but with a phone number or email, opens the profile-name setup screen.
 * It calls doNext when that screen returns, whatever result it gives.
 */
package com.bellenor.view.actions.chain.launch

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.actions.chain.ChainAction
import com.bellenor.view.activities.ComposeHostActivity

class CheckSubmitProfileAction(private val activity: AppCompatActivity): ChainAction() {

    /**
     * The launcher is registered in the constructor, so the action must be created before the
     * activity reaches STARTED, as AndroidX requires.
     */
    private val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        doNext()
    }

    override fun execute() {
        val intent = ComposeHostActivity.createIntent(activity, BellenorRoute.SetupProfileName(null))
        launcher.launch(intent)
    }

    override fun shouldExecute(): Boolean {
        val basicProfile = Me.myProfile.basic
        return if (basicProfile.hasName) {
            false
        } else {
            // For example, no name with email "a@b" gives true; no name with neither phone nor
            // email gives false.
            !basicProfile.phoneNumber.isNullOrEmpty() || !basicProfile.email.isNullOrEmpty()
        }
    }
}
