/*
 * Shows a sectioned list of groups that a subclass filters and handles clicks for, plus an empty
 * state with an optional create-group button. List content comes from the view model's flow, which
 * is collected only while the activity is at least STARTED. Each non-null content value is
 * filtered with isValidGroup, rebuilt into the adapter's favourites and other-groups sections, and
 * then used to update the empty-state views. The isGroupsLoaded flag is set by the collector and
 * read by updateStatus, so the empty state stays hidden until the first content arrives.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiGroupSummaryListContent
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryListViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityTopLevelGroupsBinding
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.adapters.SectionListAdapter
import com.bellenor.view.widgets.GroupPickerItemView
import com.bellenor.view.widgets.ListSectionHeaderView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Subclasses supply the empty-state texts, the filter that decides which groups appear, and what
 * happens when a group row is tapped.
 */
abstract class TopLevelGroupsActivity : AbstractBellenorListActivity() {

    internal val groupListViewModel by viewModels<GroupSummaryListViewModel>()

    /**
     * Read lazily from the launching intent; when the extra is absent this is false, so the create
     * button never shows.
     */
    private val allowCreation by lazy {
        intent.getBooleanExtra(EXTRA_ALLOW_CREATION, false)
    }

    private lateinit var createGroupLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays false until the first non-null list content is received, so an adapter that is empty
     * because nothing has loaded yet does not show the empty state.
     */
    internal var isGroupsLoaded = false

    abstract val emptyStateTitle: String?
    abstract val emptyStateMessage: String?
    abstract fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean
    abstract fun onGroupClick(groupItem: UiGroupSummaryItem)

    private lateinit var binding: ActivityTopLevelGroupsBinding
    private lateinit var groupListAdapter: GroupListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopLevelGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        binding.emptyStatesCreateGroup.setOnClickListener {
            this.onCreateGroupClick()
        }

        // A null or empty title hides the title view instead of showing a blank line; the message
        // below follows the same rule.
        val emptyStateTitle = emptyStateTitle
        if (TextUtils.isEmpty(emptyStateTitle)) {
            binding.emptyStatesTitle.visibility = View.GONE
        } else {
            binding.emptyStatesTitle.visibility = View.VISIBLE
            binding.emptyStatesTitle.text = emptyStateTitle
        }
        val emptyStateMessage = emptyStateMessage
        if (TextUtils.isEmpty(emptyStateMessage)) {
            binding.emptyStatesMessage.visibility = View.GONE
        } else {
            binding.emptyStatesMessage.visibility = View.VISIBLE
            binding.emptyStatesMessage.text = emptyStateMessage
        }
        // Hidden at first; updateStatus decides visibility once content has loaded.
        binding.emptyStates.visibility = View.GONE

        // Registered inside onCreate because activity result launchers must be registered before
        // the activity reaches STARTED.
        createGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data
            }
        }

        // The adapter is created before the collector starts, because onGroupListUpdated uses it
        // on the first emission.
        groupListAdapter = GroupListAdapter(this, ImageLoader.from(this)!!)
        setListAdapter(groupListAdapter)

        // repeatOnLifecycle stops collection below STARTED and restarts it on return, and
        // collectLatest drops an unfinished update when a newer value arrives. Null values are
        // skipped, leaving the current list and flag unchanged.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupListViewModel.listContent.collectLatest { data: UiGroupSummaryListContent? ->
                    if (data != null) {
                        isGroupsLoaded = true;
                        onGroupListUpdated(data)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        groupListAdapter.clear()
    }

    /**
     * Example: favourites [A, B] and others [C] where B fails isValidGroup give a favourites
     * section [A] and a groups section [C]; if every group fails, the adapter is empty and the
     * empty state appears.
     */
    internal fun onGroupListUpdated(listContent: UiGroupSummaryListContent) {
        val favorites = listContent.favorites.filter { isValidGroup(it) }
        val otherGroups = listContent.otherGroups.filter { isValidGroup(it) }
        groupListAdapter.update(favorites, otherGroups)
        updateStatus()
    }

    /**
     * The clicked position can hold a section header, so only group items are passed to
     * onGroupClick.
     */
    override fun onListItemClick(listView: ListView, view: View, position: Int, id: Long) {
        val item = listView.getItemAtPosition(position)
        if (item is UiGroupSummaryItem) {
            onGroupClick(item)
        }
    }

    /**
     * When CreateGroupFlow.testAllowed returns false, the click does nothing.
     */
    private fun onCreateGroupClick() {
        if (CreateGroupFlow.testAllowed(this)) {
            val intent = CreateGroupFlow.getCreateGroupFlowStartIntent(this, CreateGroupFlow.Entrance.TOP_GROUPS)
            createGroupLauncher.launch(intent)
        }
    }

    /**
     * Example: count 0 and loaded true show the empty state; the create button also shows only if
     * allowCreation is true.
     */
    private fun updateStatus() {
        val showEmptyState = groupListAdapter.count == 0 && isGroupsLoaded
        binding.emptyStates.visibility = if (showEmptyState) View.VISIBLE else View.GONE
        binding.emptyStatesCreateGroup.visibility = if (allowCreation && showEmptyState) View.VISIBLE else View.GONE
    }

    fun UiGroupSummaryItem.isMainGroupWithVisibleSubgroups(): Boolean {
        return this is UiMainGroupSummaryItem && subgroups.isNotEmpty()
    }

    /**
     * Builds at most two sections, favourites then other groups, each keyed by a section id
     * string.
     */
    class GroupListAdapter(context: Context, private val imageLoader: ImageLoader) : SectionListAdapter<UiGroupSummaryItem>(context) {
        private val options = GroupPickerItemView.Options().apply {
            showMainGroupNameForSubgroup = true
            showSubgroupColorsForMainGroup = true
        }

        override fun getSectionHeaderView(sectionId: String, sectionIndex: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled header view when one is given and otherwise inflates a new one;
            // rows below follow the same pattern.
            val headerView: ListSectionHeaderView = if (convertView != null) {
                convertView as ListSectionHeaderView
            } else {
                LayoutInflater.from(context)
                    .inflate(R.layout.list_section_header_view, parent, false) as ListSectionHeaderView
            }
            // Any id other than the favourites id gets the other-groups title.
            if (SECTION_FAVOURITES == sectionId) {
                headerView.setTitle(R.string.general_favourites)
            } else {
                headerView.setTitle(R.string.general_other_groups)
            }
            headerView.updateDivider(this, sectionIndex)
            return headerView
        }

        override fun getSectionItemView(sectionId: String, sectionIndex: Int, positionInSection: Int, sectionSize: Int, item: UiGroupSummaryItem, convertView: View?, parent: ViewGroup): View {
            val row: GroupPickerItemView = if (convertView != null) {
                convertView as GroupPickerItemView
            } else {
                LayoutInflater.from(context)
                    .inflate(R.layout.group_picker_item_view, parent, false) as GroupPickerItemView
            }
            row.bind(imageLoader, item, options)
            return row
        }

        /**
         * Null or empty lists add no section, so no header appears without rows; change
         * notification is switched off while the sections are rebuilt, and the list is refreshed
         * by the single notifyDataSetChanged call at the end.
         */
        fun update(favorites: List<UiGroupSummaryItem>?, groups: List<UiGroupSummaryItem>?) {
            setNotifyOnChange(false)
            clear()
            if (!favorites.isNullOrEmpty()) {
                addSection(SECTION_FAVOURITES, favorites)
            }
            if (!groups.isNullOrEmpty()) {
                addSection(SECTION_GROUPS, groups)
            }
            notifyDataSetChanged()
        }

        companion object {
            /**
             * These ids are only compared inside this adapter, to pick header titles.
             */
            private const val SECTION_FAVOURITES = "f"
            private const val SECTION_GROUPS = "g"
        }
    }

    companion object {
        /**
         * Read as a Boolean extra by allowCreation; callers set it to enable the create-group
         * button.
         */
        const val EXTRA_ALLOW_CREATION = "allow_creation"
    }
}
