/*
 * Offers the bonus step of group creation, where the turn-on and cancel buttons both record a
 * choice in isBonusEnabled and call save(). cacheGroup writes that choice into the view model's
 * group. postToBackend calls bonusApi behind a modal progress, and nextFlow moves on to
 * CreateGroupFlowDescFragment. Analytics fire when the view is shown and when the turn-on button
 * is pressed.
 */
package com.bellenor.view.fragments.group

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.bonusApi
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentBonusInitializeGroupBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.fundraising.bonus.BonusGroupHistoryActivity
import com.bellenor.view.helper.ToastHelper

class CreateGroupFlowBonusFragment : BaseComposeGroupFragment(R.layout.fragment_bonus_initialize_group) {
    companion object {
        /**
         * Use this factory method to create a new instance.
         *
         * @return A new instance of fragment CreateGroupFlowBonusFragment.
         */
        @JvmStatic
        fun newInstance(groupGid: String? = null) = CreateGroupFlowBonusFragment().apply {
            // The gid is stored under group_gid even when it is null, which is the default.
            arguments = bundleOf("group_gid" to groupGid)
        }
    }

    private val binding: FragmentBonusInitializeGroupBinding by FragmentViewBindingDelegate(
        FragmentBonusInitializeGroupBinding::class.java,
        this
    )

    /**
     * Stays false unless the turn-on button is pressed, and cacheGroup() copies it into the view
     * model's group.
     */
    private var isBonusEnabled = false

    private fun eCancel() {
        eNext(false)
    }

    /**
     * Both buttons end here, and the flag is assigned before save() because cacheGroup() reads it.
     */
    private fun eNext(enable: Boolean) {
        isBonusEnabled = enable
        save()
    }

    private fun eTurnOnBonus() {
        eNext(true)
        // The event is logged after eNext(true), so it follows the save() call.
        BellenorAnalytics.getInstance().pressCreateGroupEnableCashback(isEmailAsPrimary, CreateGroupFlow.getEntrance(intent))
    }

    /**
     * Only the create-group flow gets a toolbar title; in any other use null is returned.
     */
    override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? {
        return if (isCrateGroupFlow) {
            R.string.create_group_nav_title
        } else {
            null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonTurnOnBonus.setOnClickListener { eTurnOnBonus() }
        binding.buttonCancel.setOnClickListener { eCancel() }

        BellenorAnalytics.getInstance().showCreateGroupEnableCashback(isEmailAsPrimary, CreateGroupFlow.getEntrance(intent))
    }

    override fun cacheGroup(): Boolean {
        viewModel.updateGroup {
            it.setBonusEnabled(isBonusEnabled)
        }
        return true
    }

    override fun postToBackend() {
        // On success a checkmark toast shows, the bonus history screen opens for groupGid and the
        // current activity finishes; on failure only an error toast appears.
        withModalProgress {
            bonusApi.enableGroupBonus(groupGid, false)
        }.onSuccess {
            ToastHelper.toastCheckmark()
            startActivity(BonusGroupHistoryActivity.createIntent(requireContext(), groupGid))
            finishActivity()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    override fun nextFlow() {
        nextFlow(CreateGroupFlowDescFragment.newInstance())
    }
}
