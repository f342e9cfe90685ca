/*
 * Shows which members of a post's group have seen the post, on two pager tabs: a seen list and a
 * not-seen list, each split into a members section and an admins section. onCreate builds both
 * pages and their adapters, then collects three flows: the post, the group memberships and the set
 * of profile ids that saw the post. Each flow ends in updateList, which sorts memberships into the
 * four lists once both the post and the memberships have arrived. A membership counts as seen when
 * its own profile or any guardian's profile is in the seen set. Tapping a row opens either a
 * profile route or a child-specific screen.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.viewmodel.group.DynamicMembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionListAdapter
import com.bellenor.view.widgets.PersonItemView
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.GeneralHelpers

/**
 * Also acts as the click listener for both lists, so onItemClick has to work out the row type from
 * the clicked item.
 */
class PostSeenDetailsActivity : AbstractBellenorActivity(), AdapterView.OnItemClickListener {
    companion object {
        private const val SECTION_MEMBERS = "members"
        private const val SECTION_ADMINS = "admins"

        @JvmStatic
        fun launch(context: Context, postGid: String) {
            val intent = GeneralHelpers.newIntentChecked(context, postGid, context, PostSeenDetailsActivity::class.java)
            // The extra key must match the one read by postId below.
            intent.putExtra("post_gid", postGid)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra gives an empty id, which onCreate treats as a reason to finish before any
     * views are built.
     */
    private val postId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("post_gid") ?: "" }
    private val postViewModel by viewModelWithKey({ postId }) { key -> PostViewModel(key) }
    private val membershipsViewModel by viewModels<DynamicMembershipsViewModel>()
    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(this) }

    private var post: Post? = null
    private var memberships: List<Membership>? = null
    /**
     * Shared by isSeen and onItemClick, and replaced as a whole each time the seen-ids flow emits.
     */
    var seenByProfileIds: Set<String> = emptySet()

    private lateinit var viewPager: ViewPager
    private lateinit var seenAdapter: MembershipListAdapter
    private lateinit var notSeenAdapter: MembershipListAdapter
    private lateinit var seenDescription: TextView
    private lateinit var notSeenDescription: TextView

    /**
     * Null or empty profile ids never match. For example, a membership with no profile of its own
     * but a guardian whose profile id is in seenByProfileIds counts as seen.
     */
    private fun Membership.isSeen(): Boolean {
        // Direct profile.
        val profileId = profileId
        if (!profileId.isNullOrEmpty() && seenByProfileIds.contains(profileId)) {
            return true
        }
        // At least one guardian.
        for (guardian in guardians) {
            val guardianProfileId = guardian.profileId
            if (!guardianProfileId.isNullOrEmpty() && seenByProfileIds.contains(guardianProfileId)) {
                return true
            }
        }
        return false
    }

    /**
     * A null post, or any type other than PLAIN or POLL, closes the screen. Otherwise the
     * membership source is narrowed to the post's group and its subgroup ids. Duplicate ids are
     * removed, and an empty subgroup list is passed as null rather than as an empty set.
     */
    fun onPostLoaded(post: Post?) {
        if (post == null || (post.type != PostType.PLAIN && post.type != PostType.POLL)) {
            finish()
        } else {
            this.post = post
            // Limit to just the current group and subgroups.
            membershipsViewModel.setGroupAndSubgroups(
                post.groupId.orEmpty(),
                post.subgroups.map { reference -> reference.id }.toSet().ifEmpty { null }
            )
            // Update header descriptions.
            updateHeaderDescription(post.group?.type)
            updateList()
        }
    }

    fun onMembershipsLoaded(memberships: List<Membership>) {
        this.memberships = memberships
        updateList()
    }

    /**
     * Only CHILDREN and MIXED groups show the explanatory text on both tabs. Any other type, or a
     * null type, hides it.
     */
    private fun updateHeaderDescription(groupType: GroupType?) {
        if (groupType == GroupType.CHILDREN || groupType == GroupType.MIXED) {
            seenDescription.visibility = View.VISIBLE
            notSeenDescription.visibility = View.VISIBLE
            seenDescription.text = getString(R.string.post_seen_description_child_group)
            notSeenDescription.text = getString(R.string.post_not_seen_description_child_group)
        } else {
            seenDescription.visibility = View.GONE
            notSeenDescription.visibility = View.GONE
        }
    }

    private fun updateList() {
        // Post, memberships and seen ids arrive from separate flows in any order. Each callback calls
        // this, and the lists are only split once post and memberships are present.
        if (post == null || memberships == null) {
            return
        }

        // Each membership lands in exactly one bucket. For example, an admin whose guardian's
        // profile saw the post goes to seenAdmins.
        val seenMembers = mutableListOf<Membership>()
        val seenAdmins = mutableListOf<Membership>()
        val notSeenMembers = mutableListOf<Membership>()
        val notSeenAdmins = mutableListOf<Membership>()
        for (membership in memberships!!) {
            if (membership.isSeen()) {
                if (membership.isAdmin) {
                    seenAdmins.add(membership)
                } else {
                    seenMembers.add(membership)
                }
            } else {
                if (membership.isAdmin) {
                    notSeenAdmins.add(membership)
                } else {
                    notSeenMembers.add(membership)
                }
            }
        }
        // Notification is switched off while both sections are replaced, then fired once
        // explicitly for each adapter.
        seenAdapter.setNotifyOnChange(false)
        seenAdapter.updateSection(SECTION_MEMBERS, seenMembers)
        seenAdapter.updateSection(SECTION_ADMINS, seenAdmins)
        seenAdapter.notifyDataSetChanged()
        notSeenAdapter.setNotifyOnChange(false)
        notSeenAdapter.updateSection(SECTION_MEMBERS, notSeenMembers)
        notSeenAdapter.updateSection(SECTION_ADMINS, notSeenAdmins)
        notSeenAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (postId.isEmpty()) {
            finish()
            return
        }

        // The views and adapters must be assigned before the collectors below start, because every
        // callback reaches the lateinit adapters and description views.
        setContentView(R.layout.activity_post_seen_details)
        initializeBaseViews(true)

        viewPager = findViewById(R.id.viewpager)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val inflater = LayoutInflater.from(this)

        // Both pages come from the same layout. The first holds the seen list and the second the
        // not-seen list. They are inflated without attaching because TabsAdapter adds them to the
        // pager itself.
        val tabMembers = inflater.inflate(R.layout.post_seen_list, viewPager, false)
        val seenList = tabMembers.requireViewById<ListView>(android.R.id.list)
        seenDescription = tabMembers.requireViewById(R.id.description)

        val tabAdmins = inflater.inflate(R.layout.post_seen_list, viewPager, false)
        val notSeenList = tabAdmins.requireViewById<ListView>(android.R.id.list)
        notSeenDescription = tabAdmins.requireViewById(R.id.description)

        seenAdapter = MembershipListAdapter(this, inflater, imageLoader)
        seenList.adapter = seenAdapter
        notSeenAdapter = MembershipListAdapter(this, inflater, imageLoader)
        notSeenList.adapter = notSeenAdapter

        val tabsAdapter = TabsAdapter(tabMembers, tabAdmins)
        viewPager.adapter = tabsAdapter
        // The tab labels come from TabsAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 0

        seenList.onItemClickListener = this
        notSeenList.onItemClickListener = this

        lifecycleScope.launch {
            postViewModel.post.collectLatest { value ->
                if (value.isNotInitial()) {
                    onPostLoaded(value.getOrNull())
                }
            }
        }
        lifecycleScope.launch {
            membershipsViewModel.memberships.collectLatest { value ->
                if (value.isNotInitial()) {
                    onMembershipsLoaded(value.get())
                }
            }
        }
        // This refreshes the stored ids and the adapters' copies used for status text, and splits the
        // lists anew, as the ids may arrive after the post and the memberships.
        lifecycleScope.launch {
            postViewModel.seenByProfileIds.collectLatest { value ->
                seenByProfileIds = value
                seenAdapter.setSeenBy(value)
                notSeenAdapter.setSeenBy(value)
                updateList()
            }
        }
    }

    /**
     * The list also contains section header rows, so only Membership items react. Admins and
     * memberships without guardians open the membership profile. For any other membership, the
     * screen opens with the ids that saw the post, the member's own id first and then each
     * guardian's in order.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position)
        if (item is Membership) {
            if (item.isAdmin || item.guardians.isEmpty()) {
                val route = BellenorRoute.ViewMembershipProfile(item.id)
                ComposeHostActivity.start(this, route)
            } else {
                val seenProfileIds = ArrayList<String>()
                val profileId = item.profileId
                if (profileId != null && seenByProfileIds.contains(profileId)) {
                    seenProfileIds.add(profileId)
                }
                for (guardian in item.guardians) {
                    val guardianProfileId = guardian.profileId
                    if (guardianProfileId != null && seenByProfileIds.contains(guardianProfileId)) {
                        seenProfileIds.add(guardianProfileId)
                    }
                }
                ChildSeenDetailsActivity.launch(this, item, seenProfileIds)
            }
        }
    }

    /**
     * Stored in the header view's tag so a recycled header skips the view lookups.
     */
    data class HeaderViewHolder(
        var divider: View,
        var labelView: TextView
    )

    class MembershipListAdapter(
        context: Context,
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader
    ) : SectionListAdapter<Membership>(context) {
        private var seenByProfileIds: Set<String> = emptySet()

        /**
         * The header view is reused when convertView is given. The divider shows only when
         * getFrontVisibleSectionCount for this section index is positive, and only the admins
         * section shows a label.
         */
        override fun getSectionHeaderView(sectionId: String?, sectionIndex: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val viewHolder: HeaderViewHolder?
            if (convertView == null) {
                view = inflater.inflate(R.layout.header_post_seen, parent, false)
                viewHolder = HeaderViewHolder(
                    divider = view.requireViewById(R.id.divider),
                    labelView = view.requireViewById(R.id.section_label)
                )
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as HeaderViewHolder?
            }
            if (viewHolder != null) {
                viewHolder.divider.isVisible = getFrontVisibleSectionCount(sectionIndex) > 0
                if (SECTION_ADMINS == sectionId) {
                    viewHolder.labelView.isVisible = true
                    viewHolder.labelView.setText(R.string.general_administrators)
                } else {
                    viewHolder.labelView.isVisible = false
                }
            }
            return view
        }

        override fun getSectionItemView(
            sectionId: String?,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            item: Membership,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view = convertView
                ?: inflater.inflate(R.layout.person_item_view, parent, false)
            // The cast requires person_item_view's root view to be a PersonItemView.
            val personItemView = view as PersonItemView
            personItemView.bind(imageLoader, item, false, false, null)
            // Set colors.
            personItemView.setColors(item.colors?.filterNotNull())
            // Set status.
            val seenBySelf = item.isSeenBySelf()
            val seenByGuardian = item.seenByGuardiansCount()
            // Status text appears only for memberships with isMember set and seen by self or at
            // least one guardian. Guardian wording is used only for non-admins. For example, a
            // member who saw the post with 1 of 2 guardians gets the member-and-guardian plural
            // with quantity 1. If both guardians saw it, the "all" string is used instead. A
            // non-admin child seen only by self gets post_seen_by_member. An adult seen only by
            // self, or an admin seen by anyone, gets null.
            val statusText: String? = if ((seenBySelf || seenByGuardian > 0) && item.isMember) {
                val resources = context.resources
                val allGuardiansSeen = seenByGuardian >= item.guardians.size
                if (seenByGuardian > 0 && !item.isAdmin) {
                    if (seenBySelf) {
                        if (allGuardiansSeen) {
                            resources.getString(R.string.post_seen_by_member_and_guardian_all)
                        } else {
                            resources.getQuantityString(R.plurals.post_seen_by_member_and_guardian, seenByGuardian, seenByGuardian)
                        }
                    } else {
                        if (allGuardiansSeen) {
                            if (item.hasContactPoint()) {
                                resources.getString(R.string.post_seen_by_guardian_all_not_member)
                            } else {
                                resources.getString(R.string.post_seen_by_guardian_all)
                            }
                        } else {
                            resources.getQuantityString(R.plurals.post_seen_by_guardian, seenByGuardian, seenByGuardian)
                        }
                    }
                } else if (!item.isAdmin && item.isChild) {
                    resources.getString(R.string.post_seen_by_member)
                } else null
            } else null
            personItemView.setStatusText(statusText)
            return personItemView
        }

        /**
         * An empty set does not refresh the rows here. The activity's collector still calls
         * updateList, which notifies once post and memberships are loaded.
         */
        fun setSeenBy(profileIds: Set<String>) {
            seenByProfileIds = profileIds
            if (profileIds.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }

        private fun Membership.isSeenBySelf(): Boolean {
            val profileId = profileId
            return !profileId.isNullOrEmpty() && seenByProfileIds.contains(profileId)
        }

        /**
         * Each guardian with a non-empty profile id found in the set adds one to the count. This
         * is the quantity used in the plural strings.
         */
        private fun Membership.seenByGuardiansCount(): Int {
            var count = 0
            for (guardian in guardians) {
                val profileId = guardian.profileId
                if (!profileId.isNullOrEmpty() && seenByProfileIds.contains(profileId)) {
                    count++
                }
            }
            return count
        }
    }

    /**
     * An inner class so getPageTitle can reach the activity's getString. The two page views are
     * built once and held for the adapter's whole life, never inflated here.
     */
    inner class TabsAdapter(membersView: View, adminsView: View) : PagerAdapter() {
        private val pageViews = ArrayList<View>().apply {
            add(membersView)
            add(adminsView)
        }

        override fun getCount(): Int = pageViews.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Adds the held view instead of creating one, and destroyItem only detaches it, so list
         * state survives paging.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pageViews[position]
            container.addView(view)
            return view
        }

        /**
         * Returns the page's fixed index for one of the held views so the pager keeps it. Any
         * other object gets POSITION_NONE.
         */
        override fun getItemPosition(obj: Any): Int {
            val position = POSITION_NONE
            for (i in pageViews.indices) {
                if (obj === pageViews[i]) return i
            }
            return position
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Position 0 is titled seen and every other position not seen, which matches the order
            // in pageViews.
            return getString(if (position == 0) R.string.general_seen else R.string.general_not_seen)
        }
    }
}
