/*
 * Shows a list of activity types for a group and lets the user pick one. The list opens with the
 * top activities read from a cached, semicolon-separated string in LocalStore, and turns into full
 * sports and other sections once the "more" row is tapped. The RecyclerView uses a ConcatAdapter
 * with an optional title row, the activity adapter and the "more" row. A tap stores the key in
 * selectedActivity and calls save(). cacheGroup writes that key into the view model, and
 * postToBackend sends it to the server and finishes with it as the result.
 */
package com.bellenor.view.fragments.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.GroupActivities
import com.bellenor.model.persist.Preferences
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSelectGroupActivityTypeBinding
import com.bellenor.bellenor.databinding.GroupActivityListItemBinding
import com.bellenor.bellenor.databinding.LayoutCreateGroupTitleBinding
import com.bellenor.bellenor.databinding.ListSectionHeaderViewBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Select the activity type of a group.
 */
open class SelectGroupActivityTypeFragment :
    BaseComposeGroupFragment(R.layout.fragment_select_group_activity_type) {
    private val binding by FragmentViewBindingDelegate(FragmentSelectGroupActivityTypeBinding::class.java, this)

    // Keeps the catch-all "other" entries at the end, the rest is sorted by name.
    private val comparator = object : Comparator<GroupActivityData.ActivityItem> {
        override fun compare(o1: GroupActivityData.ActivityItem, o2: GroupActivityData.ActivityItem): Int {
            val isOther1 = o1.activity == ACTIVITY_KEY_OTHER_SPORTS || o1.activity == ACTIVITY_KEY_OTHER_NON_SPORTS
            val isOther2 = o2.activity == ACTIVITY_KEY_OTHER_SPORTS || o2.activity == ACTIVITY_KEY_OTHER_NON_SPORTS
            return if (isOther1 != isOther2) {
                if (isOther1) 1 else -1
            } else {
                o1.name.compareTo(o2.name)
            }
        }
    }
    private lateinit var adapter: GroupActivitiesAdapter
    private lateinit var moreAdapter: SingleViewBindingAdapter<*>
    /**
     * Set only by disPlayInExpandedMode, so later STARTED passes rebuild the full list instead of
     * falling back to the cached top list.
     */
    private var isExpanded = false
    /**
     * Null in the create flow because onCreate reads arguments only outside it. After a tap it
     * holds the key sent by postToBackend and written by cacheGroup.
     */
    private var selectedActivity: String? = null

    /**
     * Builds one section: a header followed by that resource array's keys, turned into items and
     * sorted. The spread into listOf keeps the header at index 0.
     */
    private fun buildGroupActivityData(context: Context, isSport: Boolean): List<GroupActivityData> {
        val sectionHeader = if (isSport) {
            GroupActivityData.SectionHeader(getString(R.string.group_activity_section_sports))
        } else {
            GroupActivityData.SectionHeader(getString(R.string.group_activity_section_other))
        }
        val items = context.resources.getStringArray(
            if (isSport) {
                R.array.group_activities_sports
            } else {
                R.array.group_activities_others
            }
        ).map { covertActivity(context, it) }
            .sortedWith(comparator)
            .toTypedArray()
        return listOf(sectionHeader, *items)
    }

    /**
     * Keeps the cached order as given, with no header and no sorting. Blank entries, such as the
     * one produced by splitting an empty cache, are dropped.
     */
    private fun buildTopActivityData(context: Context, activities: List<String>): List<GroupActivityData> {
        return activities.filter { it.isNotEmpty() }
            .map { covertActivity(context, it) }
    }

    /**
     * The display name, emoji and icon are all looked up from the activity key. onBindViewHolder
     * shows the emoji when it is non-empty and otherwise the icon.
     */
    private fun covertActivity(context: Context,activity: String) : GroupActivityData.ActivityItem {
        val name = GroupActivities.getName(context, activity)
        val emoji = GroupActivities.getActivityEmoji(activity)
        val icon = GroupActivities.getActivityIcon(activity)
        return GroupActivityData.ActivityItem(activity, name, emoji, icon)
    }

    /**
     * Replaces whatever list is shown with the sports section and then the other section, so the
     * full list has two headers.
     */
    private fun disPlayInExpandedMode() {
        adapter.submitList(buildList {
            addAll(buildGroupActivityData(requireContext(),true))
            addAll(buildGroupActivityData(requireContext(), false))
        })
        moreAdapter.setActive(false)
        isExpanded = true
    }

    override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? {
        return if (isCrateGroupFlow) {
            R.string.create_group_nav_title
        } else {
            R.string.create_group_choose_activity
        }
    }

    /**
     * An activity passed in through newInstance is read only when editing an existing group. The
     * adapter then uses it to show the check mark.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isCrateGroupFlow) {
            selectedActivity = arguments?.getString(EXTRA_SELECTED_ACTIVITY)
        }
    }

    /**
     * The ConcatAdapter shows its children in the order added: the title row (create flow only),
     * then the activities, then the "more" row. Both lateinit adapters are assigned here, so this
     * must run before loadCache or disPlayInExpandedMode.
     */
    private fun initChildAdapters(concatAdapter: ConcatAdapter) {
        if (isCrateGroupFlow) {
            concatAdapter.addAdapter(
                SingleViewBindingAdapter(true) {
                    LayoutCreateGroupTitleBinding.inflate(layoutInflater, it, false)
                }
            )
        }
        // Clicks on section headers reach this lambda too; the type check ignores them.
        adapter = GroupActivitiesAdapter(layoutInflater, isCrateGroupFlow, selectedActivity) {
            if (it is GroupActivityData.ActivityItem) onGroupActivitySelected(it.activity)
        }
        concatAdapter.addAdapter(adapter)
        moreAdapter = SingleViewBindingAdapter(true) {
            GroupActivityListItemBinding.inflate(layoutInflater, it, false).apply {
                groupActivityChecked.visibility = View.GONE
                groupActivityIcon.visibility = View.VISIBLE
                groupActivityEmoji.visibility = View.GONE
                groupActivityIcon.setImageResource(R.drawable.icon_group_activity_more)
                groupActivityName.text = getString(R.string.general_more)
                root.id = R.id.action_more
                // Tapping "more" swaps the top list for the full list and sets moreAdapter
                // inactive.
                root.setOnClickListener { disPlayInExpandedMode() }
            }
        }
        concatAdapter.addAdapter(moreAdapter)
    }

    /**
     * String.split always returns at least one element, so the check passes even for the default
     * "". That case becomes [""], which buildTopActivityData filters out, and an empty list is
     * submitted.
     */
    private fun loadCache() {
        val cache = LocalStore.topGroupActivitiesCache
        val topActivities = cache.split(";")
        if (topActivities.isNotEmpty()) {
            val topActivitiesData = buildTopActivityData(requireContext(), topActivities)
            adapter.submitList(topActivitiesData)
        }
    }

    open fun onGroupActivitySelected(activity: String) {
        selectedActivity = activity
        save()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter().also {
                initChildAdapters(it)
            }
        }

        BellenorAnalytics.getInstance().showCreateGroupChooseActivity(
            isEmailAsPrimary, CreateGroupFlow.getEntrance(intent)
        )

        // This runs each time the view reaches STARTED. Each run submits the cached top activities
        // again, or the full list once it has been expanded. It is launched after the adapters
        // exist, because loadCache needs the lateinit adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (isExpanded) {
                    disPlayInExpandedMode()
                } else {
                    loadCache()
                }
            }
        }
    }

    override fun nextFlow() {
        nextFlow(SelectGroupAgeFragment.newInstance())
    }

    /**
     * Only copies the current choice, which may be null, into the view model's group. It always
     * returns true.
     */
    override fun cacheGroup(): Boolean {
        viewModel.updateGroup {
            it.setActivity(selectedActivity)
        }
        return true
    }

    /**
     * With nothing selected it returns before any network call. On success the chosen key is
     * returned to the caller under EXTRA_SELECTED_ACTIVITY.
     */
    override fun postToBackend() {
        val activity = selectedActivity ?: return
        withSimpleProgress {
            val changeGroupUseCase = ChangeGroupUseCase.changeActivity(groupGid!!, activity)
            changeGroupUseCase()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            finishWithResult(bundleOf(EXTRA_SELECTED_ACTIVITY to activity))
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * Rows of the activity list: a section title, or an activity with its key, display name and
     * either an emoji or an icon resource.
     */
    sealed interface GroupActivityData {
        data class SectionHeader(val title: String) : GroupActivityData

        data class ActivityItem(
            val activity: String,
            val name: String,
            val emoji: String?,
            @DrawableRes val iconRes: Int?,
        ) : GroupActivityData
    }

    /**
     * Renders headers and activity rows from one list and reports row clicks through onItemClick.
     * The check mark appears only outside the create flow and only on the row whose key equals
     * selectedActivity.
     */
    private class GroupActivitiesAdapter(
        private val inflater: LayoutInflater,
        private val isCrateGroupFlow: Boolean,
        selectedActivity: String?,

        private val onItemClick: (data: GroupActivityData) -> Unit,
    ) : ListRecyclerAdapter<GroupActivityData, ViewBindingHolder<out ViewBinding>>() {

        override val coroutineScope: CoroutineScope? = null

        override val itemComparator: Comparator<GroupActivityData>? = null

        /**
         * Both checks use data-class equality. An item whose name or icon changed therefore counts
         * as removed and re-inserted rather than updated in place.
         */
        override val itemDiffCallback = object : DiffUtil.ItemCallback<GroupActivityData>() {
            override fun areItemsTheSame(
                oldItem: GroupActivityData,
                newItem: GroupActivityData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: GroupActivityData,
                newItem: GroupActivityData
            ): Boolean {
                return oldItem == newItem
            }

        }

        /**
         * Any change rebinds every row so that the check mark moves. Setting the same value does
         * nothing.
         */
        var selectedActivity: String? = selectedActivity
            set(value) {
                if (field != value) {
                    field = value
                    notifyItemRangeChanged(0, itemCount)
                }
            }

        override fun getItemViewType(position: Int): Int {
            return if (getItem(position) is GroupActivityData.SectionHeader) TYPE_HEADER else TYPE_ITEM
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<out ViewBinding> {
            // The click listener reads bindingAdapterPosition when the click happens, not when the
            // row is bound, so it points at the right item after the list has changed.
            if (viewType == TYPE_ITEM) {
                val binding = GroupActivityListItemBinding.inflate(inflater, parent, false)
                val holder = ViewBindingHolder<ViewBinding>(binding)
                binding.root.setOnClickListener {
                    onItemClick(getItem(holder.bindingAdapterPosition))
                }
                return holder
            } else {
                return ViewBindingHolder(
                    ListSectionHeaderViewBinding.inflate(inflater, parent, false)
                )
            }
        }

        /**
         * The binding type picks the branch, and the data type check guards against an item that
         * does not fit that row's layout.
         */
        override fun onBindViewHolder(holder: ViewBindingHolder<out ViewBinding>, position: Int) {
            val binding = holder.binding
            val data = getItem(position)
            if (binding is GroupActivityListItemBinding) {
                if (data is GroupActivityData.ActivityItem) {
                    binding.groupActivityEmoji.visibility =
                        if (data.emoji.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    binding.groupActivityIcon.visibility =
                        if (data.emoji.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.groupActivityEmoji.text = data.emoji
                    binding.groupActivityIcon.setImageResource(data.iconRes ?: 0)
                    binding.groupActivityName.text = data.name
                    // Example: when editing with "yoga" selected, only the item whose key is
                    // "yoga" gets the check. In the create flow, or when nothing is selected, no
                    // row is checked.
                    val isActivitySelected = if (!isCrateGroupFlow && !selectedActivity.isNullOrEmpty()) {
                        selectedActivity == data.activity
                    } else {
                        false
                    }
                    binding.groupActivityChecked.visibility =
                        if (isActivitySelected) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            } else if (binding is ListSectionHeaderViewBinding) {
                if (data is GroupActivityData.SectionHeader) {
                    binding.root.setTitle(data.title)
                }
            }

        }

        companion object {
            private const val TYPE_HEADER = 0
            private const val TYPE_ITEM = 1
        }
    }

    /**
     * The stored preferences behind the top-activity cache. loadCache reads
     * topGroupActivitiesCache as semicolon-separated activity keys, and its default "" yields an
     * empty top list.
     */
    object LocalStore : Preferences("top_group_activity") {
        var lastUpdate by autoSave(0L)
        var topGroupActivitiesCache by autoSave("")
    }

    companion object {

        /**
         * These keys are forced to the end of each section by comparator.
         */
        private const val ACTIVITY_KEY_OTHER_SPORTS = "other_sports"
        private const val ACTIVITY_KEY_OTHER_NON_SPORTS = "other_non_sports"

        /**
         * Used both as the argument key read in onCreate and as the result key returned by
         * postToBackend.
         */
        const val EXTRA_SELECTED_ACTIVITY = "selected_activity"

        @JvmStatic
        fun newInstance(
            groupGid: String? = null,
            selectedActivity: String? = null,
        ): SelectGroupActivityTypeFragment {
            return SelectGroupActivityTypeFragment().apply {
                arguments = bundleOf(
                    "group_gid" to groupGid,
                    EXTRA_SELECTED_ACTIVITY to selectedActivity,
                )
            }
        }
    }
}
