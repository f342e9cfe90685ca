/*
 * Shows a group's membership requests in a RecyclerView as a header row followed by one row per
 * request. `bind` filters the group's requests by whether they carry a membership gid: new
 * requests have none, and requests on existing memberships have one. It then sorts them with the
 * name comparator and replaces the whole list. `forceHide` empties the list, and un-hiding re-runs
 * `bind` with the stored facade. Row clicks map the adapter position back to a request through
 * `getItem`, which shifts by one for the header, and then either report accept or decline through
 * the callback or open the request's profile screen.
 */
package com.bellenor.view.adapters.groupmember

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.MembershipRequest
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MemberRequestItemViewBinding
import com.bellenor.bellenor.databinding.MemberRequestsHeaderBinding
import com.bellenor.utils.idToString
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

class MemberRequestAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val isNewRequest: Boolean,
    private val callback: ((MembershipRequest, Boolean) -> Unit)
) : ListRecyclerAdapter<MembershipRequest, ViewBindingHolder<ViewBinding>>() {

    /**
     * Stored so that `forceHide(false)` can rebind, and read in `onBindViewHolder` to decide how
     * strongly to draw the accept and decline icons.
     */
    private var groupFacade: Group.Facade? = null
    /**
     * True whenever the filtered request list is non-empty, even while `forceHidden` keeps those
     * rows out of the adapter.
     */
    var hasContent: Boolean = false
        private set
    /**
     * While true, `bind` still computes `hasContent` but adds no rows.
     */
    private var forceHidden: Boolean = false
    override val itemComparator: Comparator<MembershipRequest> = MembershipRequest.NameComparator()

    override val coroutineScope: CoroutineScope? get() = null

    override val itemDiffCallback: DiffUtil.ItemCallback<MembershipRequest>? get() = null

    // position 0 is the header row
    override fun getItem(position: Int): MembershipRequest {
        // Adapter position p maps to list index p - 1, so position 1 is the first request; the
        // click handlers and `onBindViewHolder` never pass 0.
        return super.getItem(position - 1)
    }

    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // The extra slot for the header exists only when there are requests: 3 requests give 4
        // rows, and 0 requests give 0 rows, so no header appears alone.
        return if (count == 0) 0 else (count + 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(groupFacade: Group.Facade?) {
        this.groupFacade = groupFacade
        val group = groupFacade?.group
        // Requests are listed only when the group lets admins add members; otherwise `requests`
        // stays null and the list ends up empty.
        val requests = group
            ?.takeIf { it.isAdminsCanAddMembers }
            ?.memberRequests
            ?.asSequence()
            ?.filter {
                // One instance of this adapter shows requests with no membership gid, and the
                // other shows only requests tied to an existing membership.
                if (isNewRequest) {
                    it.membershipGid.isNullOrEmpty()
                } else {
                    it.membershipGid.isNullOrEmpty().not()
                }
            }
            ?.sortedWith(itemComparator)
            ?.toList()
            ?.also {
                if (isNewRequest.not()) {
                    // Each request on an existing membership gets the matching membership
                    // attached, which `onBindViewHolder` later uses for the subtitle name.
                    it.forEach { request ->
                        request.existingMembership = group?.getMembership(request.membershipGid)
                    }
                }
            }
        hasContent = requests.isNullOrEmpty().not()
        customUpdate { itemList ->
            itemList.clear()
            if (forceHidden.not()) requests?.let(itemList::addAll)
            // A full refresh, because the list is replaced wholesale and no item diff callback is
            // supplied.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun forceHide(hide: Boolean) {
        forceHidden = hide
        if (hide) {
            // Clears and notifies only when the list currently holds items.
            super.getItemCount().takeIf { it != 0 }?.let {
                customUpdate { itemList ->
                    itemList.clear()
                    notifyDataSetChanged()
                }
            }
        } else {
            // Rebuilds from the last facade, so the rows reappear as the group currently stands.
            bind(groupFacade)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        if (viewType == ITEM_TYPE_HEADER) {
            val binding = MemberRequestsHeaderBinding.inflate(inflater, parent, false)
            binding.title.setText(
                if (isNewRequest) R.string.group_new_membership_requests_section_title
                else R.string.group_requests_on_exsisting_membeships_section_title
            )
            return ViewBindingHolder(binding)
        } else {
            val binding = MemberRequestItemViewBinding.inflate(inflater, parent, false)
            val holder = ViewBindingHolder<ViewBinding>(binding)
            binding.apply {
                iconAccept.setOnClickListener { _ ->
                    val position = holder.bindingAdapterPosition
                    // Position 0 is the header, and a negative position means the holder is no
                    // longer bound; both are ignored.
                    if (position <= 0) return@setOnClickListener
                    callback(getItem(position), true)
                }
                iconDecline.setOnClickListener { _ ->
                    val position = holder.bindingAdapterPosition
                    if (position <= 0) return@setOnClickListener
                    callback(getItem(position), false)
                }
                root.setOnClickListener { _ ->
                    val position = holder.bindingAdapterPosition
                    if (position <= 0) return@setOnClickListener
                    val item = getItem(position)
                    BellenorRoute.ViewMemberRequestProfile(item.gid!!)
                        .also { ComposeHostActivity.start(context, it) }
                }
            }
            return holder
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int) {
        val binding = holder.binding
        // Header holders need no per-position binding, because their title is set once in
        // `onCreateViewHolder`.
        if (binding is MemberRequestItemViewBinding && position != 0) {
            val item = getItem(position)
            binding.apply {
                imageLoader.displayProfileImage(avatar, item.photoUri)
                title.setText(item.displayName)
                val subtitle =
                    if (item.membershipGid.isNullOrEmpty().not()) {
                        val existingMember = item.existingMembership
                        val profile = item.profile
                        if (profile?.isCreator == true) {
                            val memberName =
                                if (existingMember != null) existingMember.displayName
                                else profile.displayName
                            R.string.group_request_ownership_of_x.idToString(memberName)
                        } else if (item.guardianCreator != null && existingMember != null) {
                            R.string.general_guardian_for.idToString(existingMember.displayName.orEmpty())
                        } else {
                            null
                        }
                    } else {
                        item.guardianCreator?.let {
                            R.string.member_request_by_x.idToString(it.displayName)
                        }
                    }
                binding.subtitle.setText(subtitle)
                binding.subtitle.visibility =
                    if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                // App user takes priority over email, and email over phone; 0 means no contact
                // channel, which hides the icon.
                val iconRes =
                    if (item.isAppUser) R.drawable.icon_recipient_type_sponder
                    else if (item.hasEmail()) R.drawable.icon_recipient_type_email
                    else if (item.hasPhoneNumber()) R.drawable.icon_recipient_type_sms
                    else 0
                iconContactType.visibility =
                    if (iconRes == 0) View.GONE else View.VISIBLE
                if (iconRes != 0) iconContactType.setImageResource(iconRes)
                // The accept and decline icons stay clickable but are drawn at 0.35 alpha when
                // there is no facade or the user cannot manage members.
                val iconAlpha = groupFacade
                    ?.takeIf { it.canManageMembers() }
                    ?.let { 1.0f }
                    ?: 0.35f
                iconAccept.alpha = iconAlpha
                iconDecline.alpha = iconAlpha
            }
        }
    }

    companion object {

        /**
         * Returned for position 0 by `getItemViewType` and checked in `onCreateViewHolder`.
         */
        private const val ITEM_TYPE_HEADER = -1
    }
}
