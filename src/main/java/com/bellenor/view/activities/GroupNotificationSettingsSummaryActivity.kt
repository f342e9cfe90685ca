/*
 * Shows a group's notification settings as one list: a header row for the main group, one row per
 * subgroup, and a static footer, stacked in a ConcatAdapter. The group id arrives as an intent
 * extra written by createIntent, and the view model keyed by that id publishes the summary data.
 * bindData pushes each emission into the header and subgroup adapters and caches it so that row
 * clicks can build a subtitle for the detail screen they open. The activity finishes itself when
 * the id is missing or the view model emits null.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupNotificationSummaryBinding
import com.bellenor.bellenor.databinding.GroupNotificationSettingSummaryFooterBinding
import com.bellenor.bellenor.databinding.GroupNotificationSettingSummaryHeaderBinding
import com.bellenor.bellenor.databinding.ItemGroupNotificationSettingBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.utils.idToDimen
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.vm.GroupNotificationSummaryUiData
import com.bellenor.vm.NotificationSettingSummaryViewModel
import kotlinx.coroutines.CoroutineScope

class GroupNotificationSettingsSummaryActivity : AbstractBellenorActivity() {


    private lateinit var subgroupAdapter: SubgroupAdapter
    private lateinit var headerAdapter: HeaderAdapter
    private lateinit var footerAdapter: FooterAdapter


    /**
     * Falls back to an empty string when the extra is absent. viewModel is only read after the
     * emptiness check in onCreate, so an empty id finishes the activity before the view model is
     * created.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra(EXTRA_GROUP_GID) ?: ""
    }

    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }

    private val viewModel: NotificationSettingSummaryViewModel by viewModels { NotificationSettingSummaryViewModel.Factory(groupGid) }

    private lateinit var binding: ActivityGroupNotificationSummaryBinding

    /**
     * Last data emitted by the view model, kept for calculateSubtitle. It stays null until the
     * first emission; a click before then yields an empty subtitle.
     */
    private var uiData: GroupNotificationSummaryUiData? = null


    /**
     * Relies on createChildAdapters having run first. onCreate guarantees this by building the
     * adapters before registering the observer.
     */
    private fun bindData(data: GroupNotificationSummaryUiData) {
        uiData = data
        headerAdapter.bindData(data.main)
        subgroupAdapter.submitList(data.subgroups)
    }

    // For the main group, the subtitle also lists the subgroups that inherit its settings
    private fun calculateSubtitle(clickMainGroup: Boolean, item: GroupNotificationSummaryUiData.Item): String {
        val data = uiData ?: return ""
        val mainGroupName = data.main.groupName
        if (clickMainGroup) {
            val subgroups = data.subgroups
            if (subgroups.isNotEmpty()) {
                if (subgroups.any { it.pushDisabled == null }) {
                    // Example: main group "Team" with subgroups A (pushDisabled null), B (true)
                    // and C (null) gives "Team, A, C". With no subgroups, or none inheriting, the
                    // result falls through to "Team".
                    return subgroups.filter { it.pushDisabled == null }
                        .joinToString(", ", "$mainGroupName, ") { it.groupName }
                }
            }
            return mainGroupName
        }
        // A subgroup click on B under "Team" yields "Team - B".
        return "$mainGroupName - ${item.groupName}"
    }

    private fun createChildAdapters(adapter: ConcatAdapter) {
        // The same handler serves both kinds of row; only the isMainGroup flag passed here tells
        // the detail screen which kind was tapped.
        headerAdapter = HeaderAdapter(layoutInflater, imageLoader) { onGroupClick(it, true) }
        subgroupAdapter = SubgroupAdapter(layoutInflater, imageLoader) { onGroupClick(it, false) }
        footerAdapter = FooterAdapter(layoutInflater)
        // The order of addAdapter sets the on-screen order: header first, then subgroups, then
        // footer.
        adapter.addAdapter(headerAdapter)
        adapter.addAdapter(subgroupAdapter)
        adapter.addAdapter(footerAdapter)
    }

    private fun onGroupClick(item: GroupNotificationSummaryUiData.Item, isMainGroup: Boolean) {
        startActivity(
            GroupNotificationSettingsDetailActivity.createIntent(
                this@GroupNotificationSettingsSummaryActivity,
                item.groupGid,
                item.groupName,
                isMainGroup,
                calculateSubtitle(isMainGroup, item)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNotificationSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()
        // The layout is already set before this check, so finish() here closes a screen that was
        // built but never populated.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@GroupNotificationSettingsSummaryActivity)

            val adapter = ConcatAdapter()
            createChildAdapters(adapter)
            this.adapter = adapter
        }

        // A null emission is treated as the group being unavailable and closes the screen rather
        // than showing stale rows.
        viewModel.uiData.observe(this) {
            if (it == null) {
                finish()
                return@observe
            }
            bindData(it)
        }
    }

    private class SubgroupAdapter(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader,
        private val onClick: (GroupNotificationSummaryUiData.Item) -> Unit
    ) : ListRecyclerAdapter<GroupNotificationSummaryUiData.Item, ViewBindingHolder<ItemGroupNotificationSettingBinding>>() {

        override var coroutineScope: CoroutineScope? = null

        /**
         * Supplies a comparator on groupName built with LocaleTextComparator for
         * ListRecyclerAdapter to use on the subgroup items.
         */
        override val itemComparator: Comparator<GroupNotificationSummaryUiData.Item> = LocaleTextComparator {
            it.groupName
        }

        override val itemDiffCallback = object : DiffUtil.ItemCallback<GroupNotificationSummaryUiData.Item>() {
            override fun areItemsTheSame(
                oldItem: GroupNotificationSummaryUiData.Item,
                newItem: GroupNotificationSummaryUiData.Item
            ): Boolean {
                // Rows are matched by groupGid, so a renamed subgroup is updated in place rather
                // than removed and re-inserted.
                return oldItem.groupGid == newItem.groupGid
            }

            override fun areContentsTheSame(
                oldItem: GroupNotificationSummaryUiData.Item,
                newItem: GroupNotificationSummaryUiData.Item
            ): Boolean {
                // Covers every field the row displays, so a change to any of them causes the row
                // to be rebound.
                return oldItem.groupName == newItem.groupName
                        && oldItem.groupImage == newItem.groupImage
                        && oldItem.color == newItem.color
                        && oldItem.pushDisabled == newItem.pushDisabled
            }
        }




        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemGroupNotificationSettingBinding> {
            val viewBinding = ItemGroupNotificationSettingBinding.inflate(inflater, parent, false)
            // Row padding is applied once per created view (c16 horizontal, c8 vertical), not on
            // every bind.
            val padding = R.dimen.c16.idToDimen().toInt()
            val paddingV = R.dimen.c8.idToDimen().toInt()
            viewBinding.root.setPadding(padding,paddingV, padding, paddingV)
            val holder = ViewBindingHolder(viewBinding)
            viewBinding.root.setOnClickListener {
                // bindingAdapterPosition is relative to this child adapter, not the ConcatAdapter.
                // getItem therefore indexes subgroups correctly even though the header sits above
                // them. NO_POSITION guards taps on rows that are being removed or are not yet laid
                // out.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick(getItem(position))
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemGroupNotificationSettingBinding>, position: Int) {
            val viewBinding = holder.binding
            val item = getItem(position)
            val context = viewBinding.root.context
            val resources = context.resources
            viewBinding.groupImage.run {
                visibility = View.VISIBLE
                imageLoader.displayGroupImage(viewBinding.groupImage, item.groupImage, item.groupGid, true, false, item.color)
            }
            viewBinding.left.text = item.groupName
            viewBinding.right.apply {
                // pushDisabled has three states: null means the subgroup inherits the main group's
                // setting, true means muted, and false means custom settings.
                text = when (item.pushDisabled) {
                    null -> resources.getString(R.string.push_notification_inherit_main_group)
                    true -> resources.getString(R.string.general_muted)
                    false -> resources.getString(R.string.general_custom)
                }
            }
        }
    }

    private class HeaderAdapter(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader,
        private val onClick: (GroupNotificationSummaryUiData.Item) -> Unit
    ) : SingleViewBindingAdapter<GroupNotificationSettingSummaryHeaderBinding>(true, {
        GroupNotificationSettingSummaryHeaderBinding.inflate(inflater, it, false)
    }) {

        // Null until bindData is first called. Both the click listener and onBindViewHolder do
        // nothing while it is null.
        private var item: GroupNotificationSummaryUiData.Item? = null

        fun bindData(item: GroupNotificationSummaryUiData.Item) {
            this.item = item
            notifyChanged(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<GroupNotificationSettingSummaryHeaderBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            // The listener reads the item field at tap time, so it always acts on the most
            // recently bound item rather than the one present when the holder was created.
            holder.binding.mainGroup.root.setOnClickListener {
                item?.let { onClick(it) }
            }
            return holder
        }


        override fun onBindViewHolder(
            holder: ViewBindingHolder<GroupNotificationSettingSummaryHeaderBinding>,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            val item = this.item ?: return
            val viewBinding = holder.binding.mainGroup
            val context = viewBinding.root.context
            val resources = context.resources
            viewBinding.groupImage.run {
                visibility = View.VISIBLE
                // Unlike subgroup rows, the main group image always uses the fixed cyan color
                // instead of item.color.
                imageLoader.displayGroupImage(viewBinding.groupImage, item.groupImage, item.groupGid, true, false, resources.getColor(R.color.bellenor_cyan))
            }
            viewBinding.left.text = item.groupName
            viewBinding.right.apply {
                text = when (item.pushDisabled) {
                    // For the main group, a null pushDisabled reads as "global" rather than
                    // "inherited", since there is no parent group to inherit from.
                    null -> resources.getString(R.string.general_global)
                    true -> resources.getString(R.string.general_muted)
                    false -> resources.getString(R.string.general_custom)
                }
            }
        }
    }

    /**
     * The footer is a single static layout that needs no data binding.
     */
    private class FooterAdapter(private val inflater: LayoutInflater) : SingleViewBindingAdapter<GroupNotificationSettingSummaryFooterBinding>(true, {
        GroupNotificationSettingSummaryFooterBinding.inflate(inflater, it, false)
    })



    companion object {
        // Shared key between createIntent, which writes the extra, and the groupGid property,
        // which reads it back.
        private const val EXTRA_GROUP_GID = "group_gid"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String): Intent {
            val intent = Intent(context, GroupNotificationSettingsSummaryActivity::class.java)
            intent.putExtra(EXTRA_GROUP_GID, groupGid)
            return intent
        }
    }
}
