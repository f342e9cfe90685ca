/*
 * Lists a group's memberships, either admins or members depending on isAdminList, with an optional
 * header row at position 0. When the header is on, positions are shifted by one so that base-class
 * items start after it. bind pulls the list from the facade, saves it as srcMemberships and
 * submits it. filterWith then submits a name-filtered subset of that saved list, so it must run
 * after bind. Each row shows the membership with its subgroup colors, an option icon gated by
 * permissions and, in the admin list only, a pending status; tapping a row opens that membership's
 * profile screen.
 */
package com.bellenor.view.adapters.groupmember

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.IProfile
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.model.sort.ProfileComparator
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SectionHeaderSimpleBinding
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.CoroutineScope

class MemberListAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val isAdminList: Boolean,
    private val onOptionClickListener: PersonItemView.OnOptionClickListener?,
) :
    ListRecyclerAdapter<Membership, RecyclerView.ViewHolder>() {

    /**
     * Read by isOptionIconVisible for permission checks; set only by bind.
     */
    private var groupFacade: Group.Facade? = null
    /**
     * Whether position 0 is a header; the position translation in getItem, getItemCount,
     * getItemViewType and setHeaderEnabled all depends on it.
     */
    private var hasHeader: Boolean = false
    private var colorsMapping: Group.MembershipSubgroupColorsMapping? = null
    /**
     * Unfiltered list from the last bind. filterWith always filters this list, not the one
     * currently shown, so successive filters replace each other instead of narrowing.
     */
    private var srcMemberships: List<Membership>? = null

    private val comparator: Comparator<IProfile> =
        ProfileComparator.alphabet()
    override val coroutineScope: CoroutineScope? = null
    /**
     * Ordering is given to the base class through this comparator, which delegates to the
     * alphabetical profile comparator; neither a coroutine scope nor a diff callback is supplied.
     */
    override val itemComparator: Comparator<Membership> =
        Comparator { m1, m2 -> compareMembers(this, m1, m2) }
    override val itemDiffCallback: DiffUtil.ItemCallback<Membership>? = null

    fun isHeaderEnabled(): Boolean {
        return hasHeader
    }

    fun setHeaderEnabled(
        value: Boolean,
    ) {
        // Notifies only on a real change, and only when there are items, because an empty list
        // shows no header row (see getItemCount); super.getItemCount gives the raw count without
        // the header.
        if (value != hasHeader) {
            hasHeader = value
            val itemCount = super.getItemCount()
            if (itemCount > 0) {
                if (value) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
        }
    }

    override fun getItem(
        position: Int,
    ): Membership {
        // With the header on, adapter position 1 maps to base item 0. Callers must not pass the
        // header position here.
        val basePosition = if (hasHeader) (position - 1) else position
        return super.getItem(basePosition)
    }

    override fun getItemCount(): Int {
        val baseCount = super.getItemCount()
        // The header counts as a row only when there is at least one membership: 3 members with
        // the header on gives 4, and 0 members gives 0 either way.
        return if (baseCount > 0) {
            if (hasHeader) baseCount + 1 else baseCount
        } else {
            baseCount
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = inflater
        // The header title depends on whether this is the admin list or the member list.
        return if (viewType == ITEM_TYPE_HEADER) {
            val binding = SectionHeaderSimpleBinding.inflate(inflater, parent, false)
            binding.headerTitle.setText(
                if (isAdminList) R.string.group_administrators_section_title else R.string.group_members_section_title,
            )
            GenericViewHolder(binding.root)
        } else {
            val memberItemView =
                inflater.inflate(R.layout.person_item_view, parent, false) as PersonItemView
            val holder = GenericViewHolder<PersonItemView>(memberItemView)
            holder.rootView.setOnOptionClickListener(onOptionClickListener)
            // The click handler reads the holder's position at tap time, so it stays correct after
            // rows move.
            holder.rootView.setOnClickListener { onMemberClick(this, holder, it) }
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Header holders carry no PersonItemView and are left untouched here.
        if (view is PersonItemView) {
            val personView: PersonItemView = view
            val member = getItem(position)
            personView.bind(imageLoader, member, false)
            personView.setTag(member)
            personView.setOptionIconVisible(isOptionIconVisible(member))
            val colorsMapping = colorsMapping
            // Null when the group has no colors mapping or the mapping has no entry for this
            // member.
            val colors = colorsMapping?.getMembershipSubgroupColors(member.gid)
            personView.setColors(colors)
            // Status text is managed only in the admin list, where either pending flag shows the
            // invite-pending label.
            if (isAdminList) {
                if (member.isPending || member.isAdminPending) {
                    personView.setStatusText(R.string.group_admin_invite_pending)
                } else {
                    personView.setStatusText(null)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header type is returned only for position 0 while the header is on; every other
        // position goes to the base class.
        return if (hasHeader && position == 0) {
            ITEM_TYPE_HEADER
        } else {
            super.getItemViewType(position)
        }
    }

    fun bind(groupFacade: Group.Facade?) {
        this.groupFacade = groupFacade
        colorsMapping = groupFacade?.group?.membershipSubgroupColorsMapping
        val memberships = if (isAdminList) groupFacade?.getAdmins(true) else groupFacade?.getMembers(true)
        srcMemberships = memberships
        submitList(memberships)
    }

    // bind as normal first then filter
    fun filterWith(key: String?) {
        val src = srcMemberships
        // With nothing bound or an empty source, the list is cleared whatever the key.
        if (src.isNullOrEmpty()) {
            submitList(null)
            return
        }
        // A null or empty key restores the full saved list.
        if (key.isNullOrEmpty()) {
            submitList(srcMemberships)
            return
        }
        // Matching is a case-sensitive substring test on displayName, and memberships with no name
        // never match. For example, "an" matches "Daniel" but not "Anna".
        val newList = src.filter { it.displayName?.contains(key) == true }
        submitList(newList)
    }

    private fun isOptionIconVisible(membership: Membership?): Boolean {
        val facade = groupFacade ?: return false
        membership ?: return false
        // In the admin list, the icon shows for admins when the user can manage admins. In the
        // member list, it shows for members when the user can manage members. Without a bound
        // facade it never shows.
        val hasUnblock = membership.isAdmin && facade.canManageAdmins() && isAdminList
        val hasMemberManage = membership.isMember && facade.canManageMembers() && !isAdminList
        return hasUnblock || hasMemberManage
    }

    companion object {
        /**
         * getItemViewType returns this only for position 0 while the header is enabled.
         */
        private const val ITEM_TYPE_HEADER: Int = -1

        private fun compareMembers(
            adapter: MemberListAdapter,
            m1: Membership,
            m2: Membership,
        ): Int {
            return adapter.comparator.compare(m1, m2)
        }

        private fun onMemberClick(
            adapter: MemberListAdapter,
            holder: GenericViewHolder<*>,
            view: View,
        ) {
            // NO_POSITION means the holder no longer has a bound position, so the tap is dropped;
            // getItem then handles the header offset.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val membership = adapter.getItem(position)
            // The second argument is true for the member list and false for the admin list.
            val route =
                BellenorRoute.ViewMembershipProfile(
                    membership.gid,
                    !adapter.isAdminList,
                )
            ComposeHostActivity.start(adapter.context, route)
        }
    }
}
