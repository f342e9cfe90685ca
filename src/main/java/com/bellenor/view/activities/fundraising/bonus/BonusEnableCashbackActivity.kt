/*
 * Observes the view model's group summaries and shows them in a RecyclerView with one row per
 * group. Each row's enable button calls enableCashback on the activity. That runs the bonus API
 * call under modal progress, logs an analytics event and shows a confirmation dialog on success,
 * or an error toast on failure. The extended done button only closes the screen.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusEnableCashbackBinding
import com.bellenor.bellenor.databinding.BonusEnableCashbackListItemBinding
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.entities.GroupSummary
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.fundraising.bonus.BonusEnableCashbackViewModel

/**
 * Lists the groups without bonus where the user is an admin allowed to manage settings, and turns
 * cashback on for a group from its row.
 */
class BonusEnableCashbackActivity : AbstractBellenorActivity() {

    private val viewModel: BonusEnableCashbackViewModel by viewModels()
    private lateinit var binding: ActivityBonusEnableCashbackBinding
    /**
     * Created together with the activity; its list starts empty and is filled only by the
     * groupSummaries observer.
     */
    private val adapter = GroupsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusEnableCashbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        setHasExtendedFab()
        binding.list.adapter = adapter
        // Every emission replaces the whole list, so notifyDataSetChanged redraws all rows; the
        // spinner hides on the first emission and stays hidden after that.
        viewModel.groupSummaries.observe(this) { groups ->
            binding.progress.visibility = View.GONE
            adapter.groups = groups
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateExtendedFab() = inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)

    /**
     * Closing is the done button's only effect; no result is set for the caller.
     */
    override fun onExtendedFabClick() {
        finish()
    }

    private fun enableCashback(group: GroupSummary) {
        withModalProgress {
            // The list is not changed here, so the group's row stays until groupSummaries emits
            // again.
            bonusApi.enableGroupBonus(group.gid, false)
        }.onSuccess {
            // Logged only after the API call succeeds, before the dialog opens.
            BellenorAnalytics.instance.enabledSupportOnBonusGroup()
            // A confirmation with one Close option and the group name in the title; the final
            // argument is passed as null.
            OptionDialog(
                this,
                R.drawable.baseline_check_circle_black_56,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bellenor_cyan)),
                getString(R.string.bonus_groups_enabled_confirmation_title, group.name),
                getString(R.string.bonus_groups_enabled_confirmation_description),
                arrayOf(OptionDialog.Option(getString(R.string.general_close), BellenorButtonType.Primary, BellenorButtonVariant.Plain)),
                null
            ).show()
        }.onFailure {
            // Any failure of the call, including a network error, ends in this toast; no dialog is
            // shown.
            ToastHelper.toastError(it)
        }
    }

    /**
     * Inner, so row buttons can reach enableCashback on the activity.
     */
    private inner class GroupsAdapter : RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {
        /**
         * Assigned directly by the observer; the adapter does not notify itself, so callers must
         * call notifyDataSetChanged after setting it.
         */
        var groups: List<GroupSummary> = emptyList()

        inner class ViewHolder(val binding: BonusEnableCashbackListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(BonusEnableCashbackListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val group = groups[position]
            holder.binding.groupName.text = group.name
            // The listener captures the group bound at this position; rebinding a recycled row
            // replaces it, so a click always acts on the group that row shows.
            holder.binding.buttonEnable.setOnClickListener { enableCashback(group) }
        }
    }
}
