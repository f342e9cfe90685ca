/*
 * Shows a prompt asking a group's members to use the app. It reads the group by the "group_gid"
 * extra on an IO thread, collects every member and guardian profile into a set, and fills
 * per-contact-method counts. "Invite now" passes this activity's intent to
 * InviteToAppMessageActivity, along with the profiles that still need an invite. When that screen
 * returns RESULT_OK, this one returns RESULT_OK too and closes. Every button reports a promote
 * action through postAction, which sends only when the prompt was not opened by the user. A
 * missing gid, a missing group or an empty profile set each close the screen.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.usecase.utility.PostUsageUseCase
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityInviteToAppBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteToAppActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityInviteToAppBinding

    /**
     * Empty when the extra is absent, and onCreate then finishes before the launcher or any click
     * listener is set up.
     */
    private val groupGid by lazy { intent.getStringExtra("group_gid") ?: "" }
    private val triggerByUser by lazy { intent.getBooleanExtra(EXTRA_TRIGGER_BY_USER, false) }
    /**
     * Filled only in onGroupLoaded, so pressing "invite now" before the group has loaded forwards
     * an empty list.
     */
    private val profiles = HashSet<Profile>()

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteToAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }
        // Only RESULT_OK is passed upward; a cancelled message screen leaves this prompt open.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
        setTitle(intent.getStringExtra("group_name"))

        // Hidden until onGroupLoaded has counts to show.
        binding.statistics.visibility = View.GONE
        // The "never" choice is offered only when the prompt was shown automatically.
        binding.buttonInviteNever.visibility = if (!triggerByUser) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.buttonInviteNow.setOnClickListener { eInviteNow() }
        binding.buttonInviteLater.setOnClickListener { eInviteLater() }
        binding.buttonInviteNever.setOnClickListener { eInviteNever() }

        loadGroup()

        // Runs on every onCreate, so SHOW is reported again if the activity is recreated.
        postAction(PostUsageUseCase.AppPromoteAction.SHOW)
    }

    private fun eInviteLater() {
        postAction(PostUsageUseCase.AppPromoteAction.HIDE)
        finish()
    }

    private fun eInviteNever() {
        postAction(PostUsageUseCase.AppPromoteAction.NEVER)
        finish()
    }

    private fun eInviteNow() {
        postAction(PostUsageUseCase.AppPromoteAction.TIP)
        // Members who use the app and the current user need no invite. For example, five profiles
        // with one self and two on APP give a list of two.
        val requieresInvites = ArrayList<Profile>(profiles.size)
        for (profile in profiles) {
            if (profile.contactMethod != ContactMethod.APP && !profile.isSelf) {
                requieresInvites.add(profile)
            }
        }
        // Copying the incoming intent carries group_gid, group_name and trigger_by_user along with
        // the new profile list.
        val intent = Intent(intent).apply {
            setClass(this@InviteToAppActivity, InviteToAppMessageActivity::class.java)
            putExtra("profile_array_list", requieresInvites)
        }
        launcher.launch(intent)
    }

    /**
     * lifecycleScope resumes on the main thread for onGroupLoaded and cancels the load if the
     * activity is destroyed.
     */
    private fun loadGroup() = lifecycleScope.launch {
        val group = withContext(Dispatchers.IO) {
            DaoManager.groupDao
                .query(groupGid)
                .allowMemoryChanges(true)
                .referencesMask(1)
                .executeAsOne()
        }
        onGroupLoaded(group)
    }

    private fun onGroupLoaded(group: Group?) {
        if (group == null) {
            finish()
            return
        }
        setTitle(group.name)
        group.memberships?.forEach {
            val profile: Profile? = it.profile
            if (profile != null) {
                profiles.add(profile)
            }
            it.guardians?.forEach { guardian: Guardian ->
                val guardianProfile: Profile? = guardian.profile
                if (guardianProfile != null) {
                    profiles.add(guardianProfile)
                }
            }
        }
        // No profiles means nothing to count or invite, so the prompt closes.
        if (profiles.isEmpty()) {
            finish()
            return
        }

        var usingEmail = 0
        var usingApp = 0
        var usingSms = 0
        for (profile in profiles) {
            val contactMethod = profile.contactMethod
            // Self is counted as an app user whatever its method, and a method other than APP,
            // EMAIL or PHONE is counted nowhere. Self on EMAIL, A on APP, B on EMAIL and C on
            // PHONE give app 2, email 1, sms 1.
            if (contactMethod == ContactMethod.APP || profile.isSelf) {
                usingApp += 1
            } else if (contactMethod == ContactMethod.EMAIL) {
                usingEmail += 1
            } else if (contactMethod == ContactMethod.PHONE) {
                usingSms += 1
            }
        }

        binding.statistics.visibility = View.VISIBLE
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        binding.usingEmailCount.text = resources.getQuantityString(
            R.plurals.app_invitation_x_members_using_email,
            usingEmail,
            usingEmail
        )
        binding.usingAppCount.text = resources.getQuantityString(
            R.plurals.app_invitation_x_members_using_app,
            usingApp,
            usingApp
        )
        // For a group country without SMS support, the SMS line is hidden rather than shown with a
        // count.
        if (CountryUtil.testNoSmsSupport(group.countryCode)) {
            binding.usingSmsCount.visibility = View.GONE
        } else {
            binding.usingSmsCount.visibility = View.VISIBLE
            binding.usingSmsCount.text = resources.getQuantityString(
                R.plurals.app_invitation_x_members_using_sms,
                usingSms,
                usingSms
            )
        }
    }

    /**
     * Usage is posted only for automatic prompts; user-opened ones report nothing.
     */
    private fun postAction(action: PostUsageUseCase.AppPromoteAction) {
        if (!triggerByUser) {
            PostUsageUseCase.promoteAppInGroup(groupGid, action).enqueue()
        }
    }

    companion object {
        /**
         * Intent extra key; false or missing means the prompt was shown automatically.
         */
        const val EXTRA_TRIGGER_BY_USER = "trigger_by_user"
    }
}
