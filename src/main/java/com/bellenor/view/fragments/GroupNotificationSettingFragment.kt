/*
 * Shows the user's groups with each one's notification status and opens a settings screen for the
 * tapped group. onCreateView inflates the layout, and onViewCreated builds the adapter, attaches
 * it to the RecyclerView and then observes the view model's group summaries. Each emitted list
 * goes to the adapter and also decides whether the empty view shows. The adapter orders rows by
 * group name and sends row taps back to onSettingsClick, which picks the screen to open from the
 * group's subgroups.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentGroupNotificationSettingBinding
import com.bellenor.bellenor.databinding.ItemGroupNotificationSettingBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.activities.GroupNotificationSettingsDetailActivity
import com.bellenor.view.activities.GroupNotificationSettingsSummaryActivity
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.vm.GroupNotificationListUiData
import com.bellenor.vm.NotificationSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class GroupNotificationSettingFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: FragmentGroupNotificationSettingBinding
    private val viewModel: NotificationSettingsViewModel by viewModels()

    private lateinit var adapter: SettingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupNotificationSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has to exist before the observer below is registered, because the observer
        // calls submitList on it.
        adapter = SettingAdapter(layoutInflater, ::onSettingsClick)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@GroupNotificationSettingFragment.adapter
        }

        viewModel.groupSettingsSummaries.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // An empty list shows the empty view, and any non-empty list hides it again.
            binding.emptyView.isVisible = it.isEmpty()
        }
    }

    private fun onSettingsClick(groupData: GroupNotificationListUiData) {
        // A null or empty subgroupGids list opens the detail screen for this single group with its
        // gid and name. If there is at least one subgroup, the summary screen opens instead and
        // receives only the gid.
        val intent = if (groupData.subgroupGids.isNullOrEmpty()) {
            GroupNotificationSettingsDetailActivity.createIntent(requireContext(), groupData.groupGid, groupData.groupName)
        } else {
            GroupNotificationSettingsSummaryActivity.createIntent(requireContext(), groupData.groupGid)
        }
        startActivity(intent)
    }

    private class SettingAdapter(
        private val inflater: LayoutInflater,
        private var onClick: (item: GroupNotificationListUiData) -> Unit
    ) : ListRecyclerAdapter<GroupNotificationListUiData, ViewBindingHolder<ItemGroupNotificationSettingBinding>>() {

        override val coroutineScope: CoroutineScope? = null

        override val itemDiffCallback: DiffUtil.ItemCallback<GroupNotificationListUiData>? = null

        /**
         * Rows are sorted by groupName through LocaleTextComparator rather than by their order in
         * the submitted list.
         */
        override val itemComparator: Comparator<GroupNotificationListUiData> =
            LocaleTextComparator { it.groupName }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemGroupNotificationSettingBinding> {
            val binding = ItemGroupNotificationSettingBinding.inflate(inflater, parent, false)
            return ViewBindingHolder(binding).apply {
                itemView.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound, so
                    // it matches the row's current place in the list. RecyclerView returns
                    // NO_POSITION while a row is being removed or is still pending layout, and
                    // such clicks are ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
                }
            }
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemGroupNotificationSettingBinding>, position: Int) {
            with(holder.binding) {
                with(root.context) {
                    val groupData = getItem(position)
                    left.text = groupData.groupName
                    right.text = when (groupData.status) {
                        GroupNotificationListUiData.Status.GLOBAL -> getString(R.string.general_global)
                        GroupNotificationListUiData.Status.CUSTOM -> getString(R.string.general_custom)
                        GroupNotificationListUiData.Status.MUTED -> getString(R.string.general_muted)
                        // Only MULTIPLE gets a prefix, so the label reads as "* " followed by the
                        // localized multiple string.
                        GroupNotificationListUiData.Status.MULTIPLE -> "* " + getString(R.string.general_multiple)
                    }
                }
            }
        }
    }
}
