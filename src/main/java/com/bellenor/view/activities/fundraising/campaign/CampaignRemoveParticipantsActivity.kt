/*
 * Shows the participants of one campaign within a group and lets the user remove them one at a
 * time, with undo. The activity reads the campaign id, group id and participant ids from its
 * intent. It loads the group, keeps only the memberships that match those ids, sorts them and
 * hands them to the adapter. Remove and undo buttons call the view model. Only a successful call
 * records the member's removed state in the adapter and redraws that row, which dims it and swaps
 * its buttons.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.model.sort.ProfileComparator
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignRemoveParticipantsBinding
import com.bellenor.bellenor.databinding.CampaignRemoveParticipantItemViewBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CampaignRemoveParticipantsActivity : AbstractBellenorActivity() {
  companion object {
    private const val EXTRA_CREATOR_ID = "creator_id"
    private const val EXTRA_PARTICIPANT_IDS = "participant_ids"
    private const val EXTRA_CREATED_BY_NON_ADMIN = "created_by_non_admin"

    /**
     * onCreate finishes at once if the campaign id or group id is null or empty. Participant ids
     * are copied into an ArrayList and stored only when non-null; an absent extra later reads as
     * an empty set, which leads straight to the empty state.
     */
    @JvmStatic
    fun createIntent(
      context: Context,
      campaignId: String?,
      groupGid: String?,
      participantIds: Collection<String>?,
      creatorId: String,
      isCreatedByNonAdmin: Boolean
    ): Intent {
      val intent = Intent(context, CampaignRemoveParticipantsActivity::class.java)
      intent.putExtra("campaign_gid", campaignId)
      intent.putExtra("group_gid", groupGid)
      intent.putExtra(EXTRA_CREATOR_ID, creatorId)
      intent.putExtra(EXTRA_CREATED_BY_NON_ADMIN, isCreatedByNonAdmin)
      if (participantIds != null) {
        intent.putStringListSmart(EXTRA_PARTICIPANT_IDS, ArrayList(participantIds))
      }
      return intent
    }
  }

  private val groupGid: String? by lazy {
    intent.getStringExtra("group_gid")
  }
  private val campaignId: String? by lazy {
    intent.getStringExtra("campaign_gid")
  }
  private val creatorId: String by lazy {
    intent.getStringExtra(EXTRA_CREATOR_ID).orEmpty()
  }
  /**
   * Duplicate ids collapse here, e.g. ["a", "a", "b"] becomes {"a", "b"}, and a missing extra
   * gives an empty set.
   */
  private val participantIds: Set<String> by lazy {
    getStringList(EXTRA_PARTICIPANT_IDS).orEmpty().toSet()
  }

  private val viewModel: CampaignViewModel by viewModels()

  private lateinit var binding: ActivityCampaignRemoveParticipantsBinding
  /**
   * Created on first use in onCreate; because MembersAdapter is an inner class, its click
   * listeners reach this activity's remove and undo handlers.
   */
  private val adapter: MembersAdapter by lazy {
    MembersAdapter(layoutInflater, ImageLoader(this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityCampaignRemoveParticipantsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initializeBaseViews()

    // Returning here skips the list setup and loadGroup, so nothing is queried without both ids.
    if (campaignId.isNullOrEmpty() || groupGid.isNullOrEmpty()) {
      finish()
      return
    }

    binding.list.setHasFixedSize(true)
    binding.list.layoutManager = LinearLayoutManager(this)
    binding.list.adapter = adapter

    // groupGid was checked above, so orEmpty only satisfies the nullable type.
    loadGroup(groupGid.orEmpty())
  }

  /**
   * With no participant ids the group query is skipped and onGroupLoaded(null, null) shows the
   * empty state. Otherwise the group loads asynchronously, and the callback is ignored once the
   * activity is finishing, so a closing screen's views are not touched.
   */
  private fun loadGroup(groupGid: String) {
    if (participantIds.isNotEmpty()) {
      DaoManager.groupDao
        .query(groupGid)
        .referencesMask(383)
        .executeAsOne(this) { group: Group? ->
          if (!isFinishing) onGroupLoaded(group, participantIds)
        }
    } else {
      onGroupLoaded(null, null)
    }
  }

  /**
   * Runs the lookup on the IO dispatcher and uses only the first matching row. A row whose gid is
   * null yields an empty string, while no row throws NoSuchElementException to the caller.
   */
  private suspend fun loadMemberIdByProfileId(profileId: String?): String =
    withContext(Dispatchers.IO) {
      CoreDatabase.from(MembershipsTable)
        .select(MembershipsTable.gid)
        .where(MembershipsTable.profileGid.eq(profileId.orEmpty()))
        .execute { rowSet ->
          // A matching membership row is required; its absence is an error
          val gid = if (rowSet.moveToNext()) rowSet.row.get(MembershipsTable.gid) ?: "" else null
          gid ?: throw NoSuchElementException()
        }
    }

  /**
   * Launched on lifecycleScope, so this UI work is cancelled along with the activity. Only
   * memberships whose gid is in memberGids are kept, sorted alphabetically. For example,
   * memberships a, b, c with ids {b, x} give [b]. A null group or null memberships skip the
   * adapter update entirely.
   */
  private fun onGroupLoaded(group: Group?, memberGids: Set<String>?): Job {
    return lifecycleScope.launch {
      val members =
        group?.memberships?.let { memberships ->
          val sorted =
            memberships
              .filterTo(mutableListOf()) { membership: Membership ->
                memberGids != null && memberGids.contains(membership.gid)
              }
              .sortedWith(ProfileComparator.alphabet())
          adapter.update(sorted, group.membershipSubgroupColorsMapping)
          sorted
        }

      // The empty view covers a null group, null memberships and no matching participants alike;
      // the progress view is hidden in every case.
      val empty = members == null || members.isEmpty()
      binding.list.visibility = if (empty) View.GONE else View.VISIBLE
      binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
      binding.progress.visibility = View.GONE
    }
  }

  /**
   * Sends one member per request and passes simpleProgress to the view model. The gid is marked
   * removed only on success, so a failed request leaves the row unchanged and only shows an error
   * toast.
   */
  private fun onRemoveClick(member: Membership) {
    viewModel
      .removeCampaignParticipants(campaignId.orEmpty(), setOf(member.gid), simpleProgress)
      .onSuccess { _: Unit ->
        adapter.setMemberRemoved(member.gid, true)
      }
      .onFailure { error: Throwable ->
        ToastHelper.toastError(error)
      }
  }

  /**
   * Re-adds the member to the campaign. Unlike remove, success also shows a checkmark toast before
   * the removed flag is cleared.
   */
  private fun onUndoClick(member: Membership) {
    viewModel
      .addCampaignParticipants(campaignId.orEmpty(), setOf(member.gid), simpleProgress)
      .onSuccess { _: Unit ->
        ToastHelper.toastCheckmark()
        adapter.setMemberRemoved(member.gid, false)
      }
      .onFailure { error: Throwable ->
        ToastHelper.toastError(error)
      }
  }

  private val isCreator: Boolean
    get() = Self.profileGid == creatorId

  class ViewHolder(binding: CampaignRemoveParticipantItemViewBinding) :
    ViewBindingHolder<CampaignRemoveParticipantItemViewBinding>(binding) {
    fun bind(
      imageLoader: ImageLoader,
      colorsMapping: Group.MembershipSubgroupColorsMapping?,
      removedMembers: Set<String>?,
      member: Membership
    ) {
      // A removed row stays in the list at half opacity, and the undo button replaces the remove
      // button, so one tap can revert it.
      val removed = removedMembers != null && removedMembers.contains(member.gid)
      binding.content.alpha = if (removed) 0.5f else 1f
      imageLoader.displayProfileImage(binding.avatar, member.photoUri)
      binding.name.text = member.displayName

      // A pending membership always gets the not-accepted icon, whatever its contact method.
      // Otherwise the icon follows the contact method, and a null contact method hides the icon.
      val recipientTypeIconResId =
        if (member.isPending) {
          R.drawable.icon_recipient_type_not_accepted
        } else {
          member.contactMethod?.let {
            when (it) {
              ContactMethod.EMAIL -> R.drawable.icon_recipient_type_email
              ContactMethod.PHONE -> R.drawable.icon_recipient_type_sms
              ContactMethod.APP -> R.drawable.icon_recipient_type_sponder
            }
          }
        }
      if (recipientTypeIconResId != null) {
        binding.iconContactType.visibility = View.VISIBLE
        binding.iconContactType.setImageResource(recipientTypeIconResId)
      } else {
        binding.iconContactType.visibility = View.GONE
      }

      // The colour strip shows only when a mapping exists and returns colours for this member's
      // gid.
      val colors = colorsMapping?.getMembershipSubgroupColors(member.gid)
      if (colors != null) {
        binding.colors.visibility = View.VISIBLE
        binding.colors.update(colors)
      } else {
        binding.colors.visibility = View.GONE
      }

      binding.buttonRemove.visibility = if (removed) View.GONE else View.VISIBLE
      binding.buttonUndo.visibility = if (removed) View.VISIBLE else View.GONE
    }
  }

  inner class MembersAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
  ) : ListRecyclerAdapter<Membership, ViewHolder>() {
    override val coroutineScope: CoroutineScope? = null
    override val itemComparator: Comparator<Membership>? = null
    override val itemDiffCallback: DiffUtil.ItemCallback<Membership>? = null
    /**
     * Holds the gids removed on this screen and is passed to bind by reference, so each rebind
     * reads the current state.
     */
    private val removedMembers: MutableSet<String> = HashSet()
    private var colorsMapping: Group.MembershipSubgroupColorsMapping? = null

    fun isMemberRemoved(memberGid: String): Boolean {
      return removedMembers.contains(memberGid)
    }

    fun getRemovedMemberIds(): Set<String> {
      // Returns a copy, so callers cannot change the adapter's own set.
      return HashSet(removedMembers)
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.bind(imageLoader, colorsMapping, removedMembers, getItem(position))
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val holder = ViewHolder(CampaignRemoveParticipantItemViewBinding.inflate(inflater, parent, false))
      // bindingAdapterPosition is negative when the holder is no longer tied to an item, for
      // example during a list change. Such clicks are dropped rather than read with an invalid
      // index.
      holder.binding.buttonRemove.setOnClickListener {
        holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onRemoveClick(getItem(it)) }
      }
      holder.binding.buttonUndo.setOnClickListener {
        holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onUndoClick(getItem(it)) }
      }
      return holder
    }

    /**
     * The set is updated first, then only the row with a matching gid in dataSet is rebound. If
     * the gid is not in the current list, the set still changes but no row is redrawn.
     */
    fun setMemberRemoved(memberGid: String, removed: Boolean) {
      if (removed) removedMembers.add(memberGid) else removedMembers.remove(memberGid)
      val position: Int? =
        dataSet
          .indexOfFirst { membership: Membership -> membership.gid == memberGid }
          .takeIf { pos -> pos >= 0 }
      if (position != null) {
        notifyItemChanged(position)
      }
    }

    fun update(
      members: List<Membership>?,
      mapping: Group.MembershipSubgroupColorsMapping?
    ) {
      // The mapping is stored before submitList, so rows bound for the new list pick up the new
      // colours.
      colorsMapping = mapping
      submitList(members)
    }
  }
}
