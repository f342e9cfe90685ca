/*
 * Lets the user pick recipients for a copy of a payment post, then opens PaymentPostEditActivity
 * in clone mode with the post and the chosen members. onCreated registers the result launcher
 * first; onNextClick builds the editor intent, marks it with the source post id and a
 * "was_duplicated" entrance, and starts it through that launcher.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.ClonePostFlow
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
class ClonePaymentFlowSelectRecipientsActivity : SelectPaymentMembersActivity() {

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setSubtitle(R.string.select_recipients)
        // Only a RESULT_OK from the editor is copied into this screen's result and closes it, so a
        // finished clone unwinds the flow. Any other result leaves this screen open, so the
        // selection can still be changed.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onNextClick() {
        // With no loaded post there is nothing to clone, so the tap does nothing.
        val post: PaymentPost = post ?: return
        val intent = PaymentPostEditActivity.createIntentToClone(this, post, selectedMembers)
        ClonePostFlow.setCloneFrom(intent, postId)
        CreatePostFlow.setEntrance(intent, "was_duplicated")
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, postGid: String): Intent {
            return SelectPaymentMembersActivity.createIntent(context, ClonePaymentFlowSelectRecipientsActivity::class.java, postGid)
                .putExtra("default_select_all", true)
        }
    }
}
