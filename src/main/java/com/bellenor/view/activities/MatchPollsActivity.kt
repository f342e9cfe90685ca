package com.bellenor.view.activities

import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.ui.model.UiMatchPoll
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.sdk.util.time.format.mediumDateFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPlayerSpotlightBinding
import com.bellenor.bellenor.databinding.ItemPlayerSpotlightBinding
import com.bellenor.utils.appContext
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.vm.MatchPollsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Display the match player spotlight page.
 */
class MatchPollsActivity : AbstractBellenorActivity() {

  private lateinit var binding: ActivityPlayerSpotlightBinding
  private lateinit var adapter: PlayerSpotlightAdapter
  private val bellenorGid: String by lazy { readBellenorGid() }
  private val targetPollId: String by lazy { readTargetPollId() }
  private val bellenorViewModel: BellenorViewModel by viewModelWithKey({ bellenorGid }) { BellenorViewModel(it) }
  private val matchPollsViewModel: MatchPollsViewModel by viewModels { createMatchPollsFactory() }
  private var bellenor: Bellenor? = null
  /**
   * One-shot flag. Only the first non-empty poll list scrolls to the target poll, so later
   * refreshes leave the user's scroll position alone.
   */
  private var scrollToTarget = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPlayerSpotlightBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initializeBaseViews()

    // The gid comes from the intent and is empty when the extra is missing. Finishing here skips
    // the adapter, the observers and the refresh, which are all keyed by this gid.
    if (bellenorGid.isEmpty()) {
      finish()
      return
    }

    setHasExtendedFab()

    adapter = PlayerSpotlightAdapter(this, layoutInflater, binding.emptyView, lifecycleScope)

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter

    bellenorViewModel.bellenor.observeDataStateOnStarted(this) {
      // A null or deleted bellenor closes the page instead of showing stale polls.
      if (it != null && !it.isDeleted) onBellenorLoaded(it) else finish()
    }
    matchPollsViewModel.matchPolls.observeLatestOnStarted(this) {
      adapter.bindPolls(it)
      // An empty first emission keeps the flag set, so the scroll waits for the first list that
      // has polls. The flag is cleared before scrolling so that a re-emission cannot scroll again.
      if (scrollToTarget && it.isNotEmpty()) {
        scrollToTarget = false
        scrollToPoll(targetPollId, it)
      }
    }
    // This is triggered after the observers are registered, so the first result is collected.
    matchPollsViewModel.refresh()
  }

  /** Handle click on extended floating action button. */
  override fun onExtendedFabClick() {
    eCreatePoll()
  }

  override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
    super.onPrepareExtendedFab(fab)
    // Before the bellenor loads, the fab is left as the superclass prepared it. onBellenorLoaded
    // invalidates the fab so this runs again with data.
    bellenor?.let { updateCreateButton(it) }
  }

  /** Launch match player creation flow. */
  private fun eCreatePoll() {
    startActivity(SelectMatchPlayerActivity.createIntent(this, bellenorGid))
  }

  private fun onBellenorLoaded(bellenor: Bellenor) {
    this.bellenor = bellenor
    adapter.bindBellenor(bellenor)
    setSubtitle(generateSubtitle(bellenor))
    invalidateExtendedFab()
  }

  /**
   * Scroll to poll.
   *
   * @param pollGid the poll identifier
   * @param polls the polls.
   */
  private fun scrollToPoll(pollGid: String, polls: List<UiMatchPoll>): Job {
    return lifecycleScope.launch {
      val index = polls.indexOfFirst {
        it.post.id == pollGid
      }
      // indexOfFirst returns -1 when the target id is empty or not in the list, and then no scroll
      // happens.
      if (index >= 0) {
        val linearLayoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        linearLayoutManager?.scrollToPositionWithOffset(index, 0)
      }
    }
  }

  /**
   * Generate bellenor activity's subtitle.
   *
   * @param bellenor the bellenor
   * @return the subtitle can be match team names or bellenor heading.
   */
  private fun generateSubtitle(bellenor: Bellenor): String {
    val matchInfo = bellenor.matchInfo ?: return bellenor.heading
    val team = matchInfo.teamName.let {
      // Names longer than 16 characters are cut to 16 plus an ellipsis. For example, a
      // 20-character name becomes 17 characters.
      if (it.length > 16) it.take(16) + "\u2026" else it
    }
    val opponent = matchInfo.opponentName.let {
      if (it.length > 16) it.take(16) + "\u2026" else it
    }
    // For away matches the opponent is named first, so the home side always leads.
    return if (matchInfo.type == MatchType.AWAY) {
      "$opponent - $team"
    } else {
      "$team - $opponent"
    }
  }

  /**
   * Determine if any attend member exists in match.
   *
   * @param bellenor the bellenor
   * @return true if there is at least 1 attended member at match.
   */
  private fun hasAnyAttendedMember(bellenor: Bellenor): Boolean {
    val respondents = bellenor.respondents
    // Null or empty respondents always hide the create button.
    if (respondents.isNullOrEmpty()) return false
    return if (bellenor.isRegistered) {
      // If it is a registered bellenor, only use attendance status to determine
      // whether attend member exist.
      respondents.any {
        it.attendanceStatus?.isAttended == true
      }
    } else {
      // Otherwise, use the RSVP status to determine
      // whether attend member exist.
      respondents.any {
        // Without registration, unanswered members count as possible attendees alongside accepted
        // ones. The button therefore stays visible while anyone has not declined.
        it.responseType == BellenorResponseType.UNANSWERED || it.responseType.isAccepted
      }
    }
  }

  /**
   * Determine and update the "Create" button visibility.
   *
   * @param bellenor the bellenor.
   */
  private fun updateCreateButton(bellenor: Bellenor) {
    // Every condition must hold, and the group needs both publish permissions. A missing group
    // hides the button.
    binding.efabButton.isVisible = (
      !bellenor.isDeleted &&
        !bellenor.isCancelled &&
        bellenor.isInvited() &&
        bellenor.matchInfo != null &&
        (bellenor.isHost() || bellenor.isAdminOfGroup()) &&
        bellenor.group?.hasPermission(GroupPermission.PUBLISH_EVENTS) == true &&
        bellenor.group?.hasPermission(GroupPermission.PUBLISH_POLLS) == true &&
        hasAnyAttendedMember(bellenor)
      )
  }

  /**
   * Poll adapter.
   */
  class PlayerSpotlightAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val emptyView: View,
    override val coroutineScope: CoroutineScope
  ) : ListRecyclerAdapter<UiMatchPoll, ViewBindingHolder<ItemPlayerSpotlightBinding>>() {
    private var bellenor: Bellenor? = null

    /** Use to compare the two polls. */
    override val itemComparator = Comparator<UiMatchPoll> { one, another ->
      if (one.post.poll.isExpired == another.post.poll.isExpired) {
        // Polls with the same expiry status are sorted by timestamp in ascending order.
        one.post.timestamp.compareTo(another.post.timestamp)
      } else {
        // Expired polls come before ongoing ones.
        if (one.post.poll.isExpired) -1 else 1
      }
    }
    private val green by lazy { context.getColor(R.color.md_theme_extended_success) }
    private val red by lazy { context.getColor(R.color.md_theme_extended_brand) }

    /**
     * Generate teams versus names.
     *
     * @param bellenor the bellenor.
     * @return The teams names.
     */
    private fun buildTeamNames(bellenor: Bellenor): String {
      val matchInfo = bellenor.matchInfo ?: return bellenor.heading
      return if (matchInfo.type == MatchType.AWAY) {
        appContext().getString(R.string.general_vs, matchInfo.opponentName, matchInfo.teamName)
      } else {
        appContext().getString(R.string.general_vs, matchInfo.teamName, matchInfo.opponentName)
      }
    }

    /**
     * Read location line.
     *
     * @param bellenor the bellenor.
     */
    private fun getLocationLine(bellenor: Bellenor): String {
      return bellenor.location?.let {
        // A null location or a null feature name gives an empty line, and an empty feature name
        // falls back to the address line.
        it.featureName?.let { featureName ->
          if (featureName.isEmpty()) {
            it.addressLine
          } else {
            featureName
          }
        }
      } ?: ""
    }

    /**
     * Update the bellenor.
     *
     * @param bellenor the bellenor
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindBellenor(bellenor: Bellenor) {
      this.bellenor = bellenor
      // The bellenor is not part of UiMatchPoll, so DiffUtil cannot see a change to it. Every row
      // depends on it for the view-poll button and the winner card, so all rows are rebound.
      notifyDataSetChanged()
    }

    /**
     * Update polls.
     *
     * @param polls the polls.
     */
    fun bindPolls(polls: List<UiMatchPoll>) {
      // The empty view follows the submitted list at once rather than after the diff completes.
      emptyView.isVisible = polls.isEmpty()
      submitList(polls)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemPlayerSpotlightBinding> {
      val viewHolder = ViewBindingHolder(ItemPlayerSpotlightBinding.inflate(inflater, parent, false))
      viewHolder.binding.viewPoll.setOnClickListener {
        // The position is read at click time because holders are reused for other items.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          onViewPollClick(getItem(position).post)
        }
      }
      return viewHolder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemPlayerSpotlightBinding>, position: Int) {
      val item = getItem(position)
      val pollPost = item.post
      val poll = pollPost.poll
      val resources = context.resources
      with(holder.binding) {
        val isExpired = poll.isExpired
        // Winners are shown only once the poll has expired.
        val winnerNames: CharSequence? = if (isExpired) item.winnerNames else null
        title.text = poll.question
        winnerCardTitle.text = poll.question
        description.text = poll.description
        description.isVisible = poll.description.isNotEmpty()
        viewPoll.isVisible = bellenor != null && !bellenor!!.isAdhocBellenor()
        label.text = resources.getString(
          if (isExpired) {
            R.string.general_done
          } else {
            R.string.general_ongoing
          }
        )
        label.backgroundTintList = ColorStateList.valueOf(
          if (isExpired) {
            green
          } else {
            red
          }
        )
        // Expired polls show their due time and ongoing polls show when they were posted, matching
        // the "ended" and "started" labels.
        val formattedTime = if (isExpired) {
          defaultDateTimeFormatter.format(poll.dueBy)
        } else {
          defaultDateTimeFormatter.format(pollPost.timestamp)
        }
        endTime.text = if (isExpired) {
          "${resources.getString(R.string.fc_ended)}: $formattedTime"
        } else {
          "${resources.getString(R.string.general_started)}: $formattedTime"
        }
        winnerCard.isVisible = isExpired && !winnerNames.isNullOrEmpty()
        // The team and time rows are only touched when the winner card is shown. Otherwise they
        // keep whatever a reused holder last set.
        if (winnerCard.isVisible) {
          winnerName.text = winnerNames
          val currentBellenor = bellenor
          if (currentBellenor != null) {
            teamNames.isVisible = true
            matchTime.isVisible = true
            teamNames.text = buildTeamNames(currentBellenor)
            val time = mediumDateFormatter.format(currentBellenor.startTime)
            val location = getLocationLine(currentBellenor)
            // With a location, this reads as "time | location", and otherwise it is just the date.
            matchTime.text = if (location.isNotEmpty()) "$time | $location" else time
          } else {
            teamNames.isVisible = false
            matchTime.isVisible = false
          }
        }
      }
    }

    /**
     * View a single poll.
     *
     * @param post the poll.
     */
    private fun onViewPollClick(post: PollPost) {
      context.startActivity(
        PostPageActivity.createIntent(
          context = context,
          postGid = post.id,
          entryPoint = PaymentEntryPoint.OTHER
        )
      )
    }

    /**
     * Diff callback for match polls.
     */
    override val itemDiffCallback: DiffUtil.ItemCallback<UiMatchPoll> = object : DiffUtil.ItemCallback<UiMatchPoll>() {
      override fun areItemsTheSame(oldItem: UiMatchPoll, newItem: UiMatchPoll): Boolean {
        // Rows are identified by post id, and equality of the whole UiMatchPoll decides whether a
        // row is redrawn.
        return oldItem.post.id == newItem.post.id
      }

      override fun areContentsTheSame(oldItem: UiMatchPoll, newItem: UiMatchPoll): Boolean {
        return oldItem == newItem
      }
    }
  }

  /**
   * Create new MatchPollsViewModel with factory
   */
  private fun createMatchPollsFactory(): MatchPollsViewModel.Factory {
    return MatchPollsViewModel.Factory(bellenorGid)
  }

  /**
   * Read the target poll id from the intent.
   */
  private fun readTargetPollId(): String {
    // A missing extra becomes empty, which matches no poll, so nothing is scrolled to.
    return intent.getStringExtra("post_gid").orEmpty()
  }
  /**
   * Read the bellenor id from the intent.
   */
  private fun readBellenorGid(): String {
    return intent.getStringExtra("bellenor_gid").orEmpty()
  }

  companion object {
    /**
     * Create an intent to open the match polls page.
     * @param context the context
     * @param bellenorGid the match gid
     * @param pollGid the poll to scroll to
     */
    fun createIntent(context: Context, bellenorGid: String, pollGid: String? = null): Intent {
      return Intent(context, MatchPollsActivity::class.java).apply {
        putExtra("bellenor_gid", bellenorGid)
        // A null pollGid is stored as a null extra and read back as an empty string.
        putExtra("post_gid", pollGid)
      }
    }
  }
}
