/*
 * Reuses the payment member-selection screen to create a subgroup from a payment post's
 * respondents. The intent carries a NewSubgroup draft, optional preselected admins, an optional
 * group gid and the post gid. onCreated finishes at once if the draft is missing, and otherwise
 * disables the admins in the list. Next merges the selected members with those admins, runs
 * CreateSubgroupUseCase under a modal progress, then sets an OK result and shows a confirmation
 * before finishing. A post counts as valid only if it also grants MANAGE_SETTINGS.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.usecase.group.CreateSubgroupUseCase
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.ToastHelper

class CreateSubgroupFromPaymentActivity : SelectPaymentMembersActivity() {

    private lateinit var subgroup: NewSubgroup

    private var selectedAdmins: ArrayList<String>? = null

    private val groupGidExtra: String? by lazy {
        intent.getStringExtra(EXTRA_GROUP_GID)
    }

    override val optionsMenuActionName: String
        get() = getString(R.string.general_done)

    /**
     * Every disabled respondent shows the same "already a member" text, whether or not it is
     * selected.
     */
    override fun getDisabledRespondentText(membership: PaymentRespondent, selected: Boolean): CharSequence {
        return getString(R.string.group_already_member)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        subgroup = intent.getParcelableExtra(EXTRA_SUBGROUP) ?: run {
            finish()
            return
        }
        selectedAdmins = getStringArrayList(EXTRA_SELECTED_ADMINS)
        // Admins are disabled in the list; onNextClick merges them into the membership separately.
        selectedAdmins?.let { getListAdapter()?.updateDisabledItems(null, it) }
    }

    override fun onNextClick() {
        // A non-empty gid extra wins. An empty or absent one falls back to the post's groupId, and
        // with neither, the click does nothing.
        val groupId = groupGidExtra?.takeIf { it.isNotEmpty() } ?: post?.groupId ?: return
        // The set removes duplicates, so a user who is both a selected member and an admin is
        // added once.
        val members = HashSet<String>().apply {
            addAll(selectedMembers)
            selectedAdmins?.let { addAll(it) }
        }
        val options = subgroup.copy(
            membershipIds = members
        )
        withModalProgress {
            CreateSubgroupUseCase(groupId, options).invoke()
        }.onSuccess { onSubgroupCreated(it) }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun onSubgroupCreated(result: Subgroup) {
        // The result is set before the confirmation so it is already in place when the
        // confirmation callback calls finish.
        setResult(Activity.RESULT_OK, CreateSubgroupActivity.createResult(this, result))
        Confirmations.confirmToViewSubgroupAfterCreated(this, result) {
            finish()
        }
    }

    override fun validatePost(post: PaymentPost): Boolean {
        return super.validatePost(post) && post.hasGroupPermission(GroupPermission.MANAGE_SETTINGS)
    }

    companion object {
        private const val EXTRA_SUBGROUP = "subgroup"
        private const val EXTRA_SELECTED_ADMINS = "selected_admins"
        private const val EXTRA_GROUP_GID = "group_gid"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            subgroup: NewSubgroup,
            selectedAdmins: ArrayList<String>?,
            postGid: String
        ): Intent {
            return SelectPaymentMembersActivity.createIntent(context, CreateSubgroupFromPaymentActivity::class.java, postGid).apply {
                putExtra(EXTRA_GROUP_GID, groupGid)
                putExtra("default_select_all", true)
                putExtra(EXTRA_SUBGROUP, subgroup)
                // Null or empty admin lists are not written to the intent at all.
                selectedAdmins?.let { if (it.isNotEmpty()) putStringListSmart(EXTRA_SELECTED_ADMINS, it) }
            }
        }
    }
}
