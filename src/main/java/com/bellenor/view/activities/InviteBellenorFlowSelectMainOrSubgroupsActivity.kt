/*
 * Opening step of inviting more recipients to an existing bellenor, where the user picks either
 * the main group or its subgroups. The bellenor travels in large data and sets the title and the
 * choice between availability and event wording. Both choices start the next screen through one
 * launcher. An OK result from that screen is copied into this screen's result before it finishes,
 * so the whole flow closes together.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
class InviteBellenorFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor?, groupGid: String?): Intent = Intent(context, InviteBellenorFlowSelectMainOrSubgroupsActivity::class.java).apply {
            putLargeData("serializable_bellenor", bellenor)
            putExtra("group_gid", groupGid)
        }
    }

    /**
     * Read lazily from the intent on first use, so onCreate and both click handlers share one
     * value.
     */
    private val bellenor: Bellenor? by lazy { getLargeData("serializable_bellenor") as Bellenor? }
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // checkNotNull is inline, so the return here leaves onCreate. A missing bellenor finishes the
        // screen without throwing, and the title, texts and launcher are never set.
        val bellenor = checkNotNull(this.bellenor) {
            finish()
            return
        }

        setTitle(bellenor.heading)
        // isAvailability switches all three texts together between the availability wording and
        // the event wording.
        if (bellenor.isAvailability()) {
            setHeaderText(getString(R.string.bellenor_invite_create_ar_in_existing))
            setMainGroupDescription(getString(R.string.bellenor_invite_to_ar_main_group_title_existing))
            setSubgroupsDescription(getString(R.string.bellenor_invite_to_ar_subgroups_title_existing))
        } else {
            setHeaderText(getString(R.string.bellenor_invite_create_event_in_existing))
            setMainGroupDescription(getString(R.string.bellenor_invite_main_group_title_existing))
            setSubgroupsDescription(getString(R.string.bellenor_invite_subgroups_title_existing))
        }

        // Registered in onCreate because result launchers must be registered before the activity
        // is started. A child screen that returns anything other than OK leaves this screen open
        // for another choice.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    /**
     * Opens the recipients screen in group mode with no subgroup gids, so it can send the invite
     * even with no individual recipient selected.
     */
    override fun onMainGroupClick() {
        val intent = InviteBellenorFlowSelectGroupRecipientsActivity.createIntent(
            context = this,
            bellenor = bellenor,
            groupGid = groupGid,
            subgroupGids = null,
            invitingGroup = true,
        )
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    /**
     * Navigation is skipped when bellenor is null, because the subgroup screen takes a non-null
     * bellenor.
     */
    override fun onSubgroupsClick() {
        val intent = InviteBellenorFlowSelectSubgroupsActivity.createIntent(
            this,
            bellenor ?: return,
            groupGid,
        )
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }
}
