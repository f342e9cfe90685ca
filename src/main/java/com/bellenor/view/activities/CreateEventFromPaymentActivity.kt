/*
 * Turns a payment post into a pre-filled event. After members are chosen on the inherited screen,
 * the next click builds an EditableBellenor from the post's group, title, description and
 * subgroups plus the selected members, and then opens the edit screen. An OK result from that
 * screen is passed back to the caller with its data, and this screen finishes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.view.helper.ActivityAnimation

class CreateEventFromPaymentActivity : SelectPaymentMembersActivity() {

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity reaches STARTED.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }
    }

    override fun onNextClick() {
        // The click is ignored until the post and its group id are available.
        val post = post ?: return
        val groupId = post.groupId ?: return
        val bellenor = EditableBellenor()
        bellenor.groupId = groupId
        bellenor.heading = post.payment.title
        // A missing description becomes an empty string.
        bellenor.description = post.payment.description ?: ""
        // toSet drops duplicate subgroup ids.
        val subgroups = post.subgroups.map { it.id }.toSet()
        val members = selectedMembers
        bellenor.recipients = EditedBellenor.Recipients(subgroups, members)
        val intent = BellenorEditActivity.createIntent(this, bellenor)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, postGid: String): Intent {
            val intent = SelectPaymentMembersActivity.createIntent(context, CreateEventFromPaymentActivity::class.java, postGid)
            intent.putExtra("default_select_all", true)
            return intent
        }
    }
}
