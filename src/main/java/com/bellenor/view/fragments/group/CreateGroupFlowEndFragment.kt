/*
 * Final summary step of the group-creation flow: it shows the view model's group (name, subgroups,
 * welcome message) and, from nextFlow, submits that group to the group API along with any contact
 * identities carried on the launching intent. A modal-progress flag is set before submission, and
 * a re-entry check turns away a second submit while one is pending. The creation listener reports
 * failures with a toast or a redirect to the disabled-groups screen and records analytics. On
 * success it may add recipients for a gid taken from the intent and may open the new group, then
 * finishes with the new gid as its result.
 */
package com.bellenor.view.fragments.group

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.bellenor.Runtime
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.APIs
import com.bellenor.controller.api.GroupApi
import com.bellenor.controller.api.createGroup
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateGroupFlowEndBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.view.activities.GroupActivity
import com.bellenor.view.activities.NewGroupsDisabledActivity
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CreateGroupFlowEndFragment :
    BaseComposeGroupFragment(R.layout.fragment_create_group_flow_end) {
    private val binding by FragmentViewBindingDelegate(FragmentCreateGroupFlowEndBinding::class.java, this)

    /**
     * The summary title is returned whatever the flag says.
     */
    override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? = R.string.general_summary

    override fun nextFlow() {
        eCreateGroup()
    }

    companion object {
        fun newInstance(): CreateGroupFlowEndFragment {
            return CreateGroupFlowEndFragment()
        }
    }

    override fun cacheGroup(): Boolean {
        return true
    }

    private fun eCreateGroup() {
        // Re-entry guard: the flag stays set from here until completion yields an empty groupGid,
        // so repeated taps in between make no second createGroup call.
        if (isInModalProgress) {
            return
        }
        setInModalProgress(true)
        val intent = intent
        val group = getViewModel().group
        // The API gets null, not an empty list, when the extra is missing or holds no entries; a
        // non-empty list is copied into a fresh ArrayList before it is passed on.
        val selectedContacts = if (intent.hasExtra("selected_contact_identities")) {
            val list =
                intent.getSerializableExtra("selected_contact_identities") as ArrayList<ProfileIdentity?>?
            if (list.isNullOrEmpty()) {
                null
            } else {
                ArrayList(list)
            }
        } else {
            null
        }
        // Captured before the asynchronous call, so the analytics in onCompleted uses the subgroup
        // count at submission time.
        val subgroupsSize = group.getSubgroupsCount()
        val entrance = CreateGroupFlow.getEntrance(intent)
        APIs.groupApi().createGroup(
            group, selectedContacts, entrance,
            object : GroupApi.DefaultGroupCreationListener() {
                override fun onCreateGroupFailed(error: BellenorError) {
                    if (isAlive()) {
                        // Creating new groups is disabled for this account
                        if (error.code == 403 && error.internalErrorCode == 2001) {
                            // Only this 403/2001 pair leaves the flow for the disabled-groups
                            // screen; every other failure is a toast, and nothing is shown once
                            // the fragment is no longer alive.
                            startActivity(
                                Intent(
                                    requireContext(),
                                    NewGroupsDisabledActivity::class.java
                                )
                            )
                            finishWithResult()
                        } else {
                            ToastHelper.toastError(error)
                        }
                    }
                }

                // Unlike the other callbacks, this one is not gated on isAlive.
                override fun onSetGroupImageFailed(error: BellenorError) {
                    ToastHelper.toastError(error)
                }

                override fun onAddGroupMembersFailed(error: BellenorError) {
                    if (isAlive()) {
                        // The helper reports whether it showed the membership-limit message; the
                        // generic toast is only a fallback, so the user sees one message per
                        // failure.
                        val didShow = Errors.showMembershipMaxLimitError(requireContext(), error)
                        if (!didShow) {
                            ToastHelper.toastError(error)
                        }
                    }
                }

                override fun onCompleted(error: BellenorError?) {
                    // Analytics run before any liveness or gid check, so createdGroup(false) is
                    // logged even when error is non-null; with 3 subgroups the call is
                    // createdSubgroup("create_group", 3, false), and with 0 no subgroup event is
                    // sent.
                    super.onCompleted(error)
                    BellenorAnalytics.getInstance().createdGroup(false)
                    if (subgroupsSize > 0) {
                        BellenorAnalytics.getInstance().createdSubgroup("create_group", subgroupsSize, false)
                    }
                    // When the fragment is not alive, the application context is used for the
                    // success toast instead of requireContext.
                    if (!isAlive()) {
                        if (!TextUtils.isEmpty(groupGid)) {
                            ToastHelper.toastText(
                                Runtime.getApplicationContext(),
                                R.string.toast_group_created_successfully,
                                Toast.LENGTH_LONG
                            )
                        }
                        return
                    }
                    // An empty gid means no group came back, so progress is cleared and the create
                    // action can be tried again.
                    if (TextUtils.isEmpty(groupGid)) {
                        setInModalProgress(false)
                        return
                    }
                    // Recipients are added only when there is no error and the extra is a
                    // non-empty string; the call is launched and not awaited, and the flow carries
                    // on without its result.
                    if (error == null && this@CreateGroupFlowEndFragment.intent.hasExtra("create_group_for_bellenor_gid")) {
                        val bellenorGid =
                            this@CreateGroupFlowEndFragment.intent.getStringExtra("create_group_for_bellenor_gid")
                        if (!bellenorGid.isNullOrEmpty()) {
                            lifecycleScope.launch {
                                APIs.bellenorApi()
                                    .addBellenorRecipients(bellenorGid, groupGid, null, null, null, null)
                            }
                        }
                    }

                    // The new group is opened only when the flow's intent asks for it; the
                    // fragment finishes in either case.
                    if (CreateGroupFlow.isLaunchAfterCreated(this@CreateGroupFlowEndFragment.intent)) {
                        GroupActivity.launch(
                            requireContext(),
                            groupGid,
                            null
                        )
                    }
                    this@CreateGroupFlowEndFragment.onGroupCreateSuccess(groupGid)
                }
            })
    }

    fun onGroupCreateSuccess(groupGid: String?) {
        // putExtra changes the activity's own intent and returns it, so the result bundle also
        // carries every launching extra, such as selected_contact_identities, next to
        // result_group_gid.
        val intent = intent.putExtra("result_group_gid", groupGid)
        finishWithResult(intent.extras)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.groupName.text = getViewModel().group.getName()
        binding.buttonCreateGroup.setOnClickListener {
            save()
        }
        val group = getViewModel().group
        // The subgroups section is shown only when there is at least one subgroup, and each
        // subgroup is added to the list in order.
        if (group.getSubgroupsCount() > 0) {
            binding.subgroupsRoot.visibility = View.VISIBLE
            for (subgroup in group.subgroups) {
                binding.subgroups.addSubgroup(subgroup)
            }
        } else {
            binding.subgroupsRoot.visibility = View.GONE
        }

        val description = group.getWelcomeMessage()
        // TextUtils.isEmpty treats null as empty, so a missing welcome message hides the
        // description block.
        if (!TextUtils.isEmpty(description)) {
            binding.groupDescRoot.visibility = View.VISIBLE
            binding.groupDescText.text = description
        } else {
            binding.groupDescRoot.visibility = View.GONE
        }

        // Without SMS support the SMS note is hidden; otherwise it keeps the layout's visibility.
        if (Me.noSMSSupport()) {
            binding.smsSecondary.visibility = View.GONE
        }

        BellenorAnalytics.getInstance().showCreateGroupGroupSummary(CreateGroupFlow.getEntrance(intent))
    }
}
