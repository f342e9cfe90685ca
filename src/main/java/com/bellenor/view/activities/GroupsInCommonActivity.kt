/*
 * Shows the groups a given profile shares with the current user, read from
 * GroupsInCommonViewModel, in a list with a fixed top spacer. The launching intent must carry a
 * non-empty profile gid, or the screen closes at once. The gid goes to the view model, and each
 * emission of its state is unpacked into a group list and a gid-to-text map that GroupListAdapter
 * keeps together. When a row is bound, the adapter looks up its gid in that map to show or hide
 * the guardian line. Because of this, the map has to be replaced before the list is submitted.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.GroupSummary
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupsInCommonBinding
import com.bellenor.bellenor.databinding.ItemGroupsInCommonBinding
import com.bellenor.utils.dp
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.vm.GroupsInCommonViewModel
import kotlinx.coroutines.CoroutineScope

class GroupsInCommonActivity : AbstractBellenorActivity() {

    private val viewModel: GroupsInCommonViewModel by viewModels()

    private lateinit var binding: ActivityGroupsInCommonBinding

    private lateinit var groupListAdapter: GroupListAdapter

    /**
     * Views are inflated and base views set up before the intent is checked, so an empty gid still
     * finishes cleanly after setContentView.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupsInCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        val profileGid = intent.getStringExtra(EXTRA_PROFILE_GID)
        if (TextUtils.isEmpty(profileGid)) {
            finish()
            return
        }

        // The profile name is only shown as the subtitle. A missing or empty name leaves the
        // subtitle unchanged.
        intent.getStringExtra(EXTRA_PROFILE_NAME)?.let {
            if (!TextUtils.isEmpty(it)) {
                setSubtitle(it)
            }
        }

        groupListAdapter = GroupListAdapter(this, ImageLoader.from(this), layoutInflater)

        // Top spacer shown above the group list
        val spacerAdapter = SingleGenericViewAdapter(true) { parent ->
            View(this@GroupsInCommonActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    16.dp(),
                )
            }
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // ConcatAdapter puts the single 16dp spacer row in front of the group rows, so group
            // positions within GroupListAdapter start at 0.
            adapter = ConcatAdapter(spacerAdapter, groupListAdapter)
        }

        // This cannot be null, since the isEmpty check above returns early on null or empty.
        viewModel.setProfileGid(profileGid!!)
        viewModel.groupsState.asLiveData()
            .observe(this@GroupsInCommonActivity) { state ->
                val result = state.getOrNull()
                groupListAdapter.update(result?.first, result?.second)
            }
    }

    companion object {
        private const val EXTRA_PROFILE_GID = "profile_gid"
        private const val EXTRA_PROFILE_NAME = "profile_name"

        @JvmStatic
        fun createIntent(context: Context?, profileGid: String?, profileName: String?): Intent {
            return Intent(context, GroupsInCommonActivity::class.java).apply {
                putExtra(EXTRA_PROFILE_GID, profileGid)
                putExtra(EXTRA_PROFILE_NAME, profileName)
            }
        }
    }

    class GroupListAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader,
        private val inflater: LayoutInflater,
    ) : ListRecyclerAdapter<GroupSummary, ViewBindingHolder<ItemGroupsInCommonBinding>>() {

        /**
         * The map is keyed by group gid, and its value is the text for the guardian line. Its
         * contents are replaced as a whole on every update.
         */
        private val guardianMap: MutableMap<String, String> = mutableMapOf()

        override val itemDiffCallback: DiffUtil.ItemCallback<GroupSummary>? = null
        override val itemComparator: Comparator<GroupSummary>? = null
        override val coroutineScope: CoroutineScope? = null

        /**
         * This is lazy, so the color resource is resolved on the first bind and not when the
         * adapter is built.
         */
        private val defaultGroupColor: Int by lazy {
            context.getResources().getColor(R.color.default_group_color)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<ItemGroupsInCommonBinding> {
            val binding = ItemGroupsInCommonBinding.inflate(inflater, parent, false)
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemGroupsInCommonBinding>, position: Int) {
            val item = getItem(position)
            holder.binding.apply {
                groupName.text = item.name

                val guardianFor: CharSequence? = guardianMap[item.gid]
                // A gid that is not in the map gives null, and null or an empty string hides the
                // guardian line (GONE). Any other text makes it visible.
                guardianFor.let {
                    this.guardianFor.text = it
                    this.guardianFor.visibility = if (it.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                imageLoader.displayGroupImage(groupImage, item.imageUrl, item.gid, false, true, defaultGroupColor)
            }
        }

        /**
         * The old entries are cleared first, so guardian text from an earlier state cannot stick
         * to a group. The map is filled before submitList, so the rows bound for the new list read
         * current entries.
         */
        fun update(groups: List<GroupSummary>?, guardianMap: Map<String, String>?) {
            this.guardianMap.clear()
            guardianMap?.let { this.guardianMap.putAll(it) }
            submitList(groups)
        }
    }
}
