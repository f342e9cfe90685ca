/*
 * Second step of a post-report flow: it lists the administrators of the reported post's group so
 * the user can pick which of them receive the report. The post gid from the intent drives a
 * PostViewModel. When the post arrives, its owner and group contact person are stored, and a
 * MembershipsViewModel for the group is observed once. Active admins fill a single section in the
 * choice adapter. The selected profile ids are passed to step 3, and an OK result from step 3
 * closes this screen with OK as well.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityRepostPostStep2Binding
import com.bellenor.bellenor.databinding.SectionHeaderChoiceBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.utils.Logger
import com.bellenor.view.adapters.ChoiceItemViewHolder
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.bellenor.view.adapters.SectionHeaderChoiceViewHolder
import com.bellenor.view.adapters.SectionRecyclerAdapter
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

class ReportPostStep2Activity :
    AbstractBellenorActivity() {
    private lateinit var binding: ActivityRepostPostStep2Binding

    /**
     * Empty when the extra is missing, which onCreate treats as fatal before anything reads the
     * view model.
     */
    private val postGid by lazy {
        intent.getStringExtra("post_gid").orEmpty()
    }

    // The view model is kept in this activity's store, keyed by the post gid
    private val postViewModel by lazy {
        val key = postGid
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PostViewModel(key) as T
            }
        })[key, PostViewModel::class.java]
    }

    private val imageLoader by lazy {
        ImageLoader.from(this)
    }

    /**
     * Set in onCreate only after the gid check passes, and used to launch step 3.
     */
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    private var adapter: AdminAdapter? = null

    private var membershipsViewModel: MembershipsViewModel? = null

    /**
     * Both gids start empty and are filled by onPostLoaded; the item binding reads them to build
     * each row's status text.
     */
    private var groupContactPersonGid = ""

    private var creatorProfileGid = ""

    /**
     * Null when the adapter or its selection is null, via the early return inside the elvis;
     * otherwise the profile ids of selected rows, with rows lacking a profileId dropped.
     */
    private val selectedAdmins: ArrayList<String>?
        get() {
            val selectedItems = adapter?.selectedItems
            return ArrayList(selectedItems?.mapNotNull {
                it.profileId
            } ?: return null)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRepostPostStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        setHasExtendedFab()

        // Finishing here keeps postViewModel from being created with an empty key.
        if (postGid.isEmpty()) {
            Logger.default.logw("the post gid is null or empty!")
            finish()
            return
        }

        // A RESULT_OK from step 3 is passed back up, so the whole flow closes together; other
        // results leave this screen open.
        finishSelfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        adapter = AdminAdapter()
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        // A null post ends the screen; otherwise each emission refreshes the creator and contact
        // person gids.
        postViewModel.post.observeDataStateOnStarted(this) { post ->
            if (post == null) {
                finish()
            } else {
                onPostLoaded(post)
            }
        }
    }

    override fun onExtendedFabClick() {
        ReportPostStep3Activity
            .createIntent(this, postGid, selectedAdmins)
            .let { intent ->
                ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
            }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        val selection = selectedAdmins
        // The button stays disabled during modal progress, and also until at least one admin is
        // chosen.
        fab.isEnabled = !isInModalProgress && !selection.isNullOrEmpty()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onPostLoaded(post: Post) {
        creatorProfileGid = post.ownerId.orEmpty()
        groupContactPersonGid = post.group?.contactPersonId.orEmpty()
        // The status texts depend on the two gids above, and the diff callback ignores them, so a
        // full rebind is needed for rows to pick up changed values.
        adapter?.notifyDataSetChanged()

        val groupGid = post.group?.id
        // The membership observer is registered only for the first post emission that has a group
        // id; later emissions only update the gids.
        if (groupGid.isNullOrEmpty() || membershipsViewModel != null) {
            return
        }

        membershipsViewModel = MembershipsViewModel.get(this, groupGid)
        membershipsViewModel?.observeMemberships(this) { memberships ->
            onMembershipsLoaded(memberships)
        }
    }

    private fun onMembershipsLoaded(memberships: List<Membership>) {
        // Only confirmed admins are kept, so members with a pending membership or a pending admin
        // role are excluded.
        val owners = memberships
            .filter { membership -> membership.isAdmin && !membership.isPending && !membership.isAdminPending }
        arrayListOf(
            SectionRecyclerAdapter.Section(
                Objects.requireNonNull(
                    getString(
                        R.string.general_group_administrators
                    )
                ), true, owners
            )
        ).let { sections ->
            adapter?.update(Companion::membershipId)
                ?.setStates(Companion::disableIneligibleMembership)
                ?.apply(sections)
        }
    }

    /**
     * Presents the admins under one header and tracks which rows the user has toggled on or off.
     */
    inner class AdminAdapter :
        SectionChoiceRecyclerAdapter<String, SectionHeaderChoiceViewHolder, Membership, ItemViewHolder>() {

        override val coroutineScope: CoroutineScope? = null

        override val sectionHeaderComparator: Comparator<String>? = null

        /**
         * Rows are ordered by display name with a locale-aware text comparison.
         */
        override val sectionItemComparator: Comparator<Membership> =
            LocaleTextComparator<Membership> { sectionItemName(it) }

        override val sectionHeaderDiffCallback: DiffUtil.ItemCallback<String>? = null

        /**
         * Rows match by membership id, and they count as unchanged while the avatar url and
         * display name are equal.
         */
        override val sectionItemDiffCallback: DiffUtil.ItemCallback<Membership>? =
            object : DiffUtil.ItemCallback<Membership>() {
                override fun areItemsTheSame(oldItem: Membership, newItem: Membership): Boolean {
                    return membershipId(oldItem) == membershipId(newItem)
                }

                override fun areContentsTheSame(
                    oldItem: Membership,
                    newItem: Membership
                ): Boolean {
                    if (oldItem.avatar?.url != newItem.avatar?.url) {
                        return false
                    }
                    if (oldItem.displayName != newItem.displayName) {
                        return false
                    }
                    return true
                }
            }

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderChoiceViewHolder {
            val binding = SectionHeaderChoiceBinding.inflate(layoutInflater, parent, false)
            return SectionHeaderChoiceViewHolder(binding).apply {
                // Toggling the header at its position, followed by asking for the floating button
                // to be refreshed, keeps the button's enabled state in line with the new
                // selection.
                binding.headerCheck.setOnClickListener {
                    toggle(bindingAdapterPosition)
                    invalidateExtendedFab()
                }
            }
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): ItemViewHolder {
            val rootView =
                layoutInflater.inflate(R.layout.person_item_view, parent, false) as PersonItemView
            return ItemViewHolder(rootView).apply {
                // Every person row shows a check icon, since each row is a choice.
                personView.setCheckIconVisible(true)
                rootView.setOnClickListener {
                    toggle(bindingAdapterPosition)
                    invalidateExtendedFab()
                }
            }
        }

        override fun onBindSectionHeaderViewHolder(
            holder: SectionHeaderChoiceViewHolder,
            position: Int,
            header: String
        ) {
            holder.binding.headerTitle.text = header
        }

        override fun onBindSectionItemViewHolder(
            holder: ItemViewHolder,
            position: Int,
            item: Membership
        ) {
            holder.personView.apply {
                setAvatar(imageLoader, item.avatar?.url)
                setPrimaryName(item.displayName)
                setStatusText(
                    buildStatusText(
                        item,
                        groupContactPersonGid,
                        creatorProfileGid
                    )
                )
            }
        }

        private fun sectionItemName(item: Membership): String {
            return item.displayName
        }

        /**
         * The contact person label and the published-the-post label are each added for the
         * matching profile id. For example, with both gids set and the same member being contact
         * person and post owner, the result is both labels joined by " • ".
         */
        private fun buildStatusText(
            membership: Membership,
            groupContactPersonGid: String?,
            postCreatorGid: String?
        ): String? {
            val contactPerson = getString(R.string.general_group_contact_person)
            val publisher = getString(R.string.published_the_post)

            val list = ArrayList<String>()
            // The checks only run for gids that are non-empty, so a missing gid never matches a
            // member without a profile id.
            if (!groupContactPersonGid.isNullOrEmpty() && !postCreatorGid.isNullOrEmpty()) {
                if (groupContactPersonGid == membership.profileId) {
                    list.add(contactPerson)
                }
                if (postCreatorGid == membership.profileId) {
                    list.add(publisher)
                }
            } else if (!groupContactPersonGid.isNullOrEmpty()) {
                if (postCreatorGid.isNullOrEmpty() && groupContactPersonGid == membership.profileId) {
                    list.add(contactPerson)
                }
            } else {
                if (postCreatorGid == membership.profileId) {
                    list.add(publisher)
                }
            }

            // Null hides the status line; with a single label it is returned as is.
            return if (list.isEmpty()) {
                null // do not show any status
            } else if (list.size == 1) {
                list[0]
            } else {
                list.joinToString(" • ")
            }
        }
    }

    class ItemViewHolder(val personView: PersonItemView) : ChoiceItemViewHolder(personView) {

        override fun setChoiceState(selected: Boolean, disabled: Boolean) {
            personView.setDisabled(disabled)
            // A disabled row never shows as checked, even if it is in the selection.
            personView.setCheckIconChecked(!disabled && selected)
        }
    }

    companion object {
        /**
         * Only the post gid is passed; this screen loads everything else itself.
         */
        fun createIntent(context: Context, postGid: String): Intent {
            return Intent(context, ReportPostStep2Activity::class.java)
                .apply {
                    putExtra("post_gid", postGid)
                }
        }

        /**
         * The id of the membership, not the profile, identifies rows for both diffing and the
         * adapter's id lookup.
         */
        private fun membershipId(membership: Membership): String {
            return membership.id
        }

        // Pending members, the user themself and members without a profile cannot be chosen
        private fun disableIneligibleMembership(
            header: String,
            item: Membership,
            state: SectionChoiceRecyclerAdapter.ChoiceState
        ): Boolean {
            if (!item.isPending && !item.isSelf && item.hasProfile()) {
                return false
            }
            // Eligible members return false and leave the state untouched; ineligible ones are
            // marked disabled and return true.
            state.disabled = true
            return true
        }
    }
}
