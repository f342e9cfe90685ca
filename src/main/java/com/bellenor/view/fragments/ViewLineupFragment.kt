/*
 * Shows one lineup of a bellenor in read-only form. It merges three streams into fragment fields:
 * the lineup fetched by lineupId, the bellenor from an activity-scoped BellenorViewModel, and the
 * lineup assets. Each arrival calls an update method that returns early until every field it needs
 * is set, so the streams may emit in any order. A lineup update reuses the cached formation when
 * the ids match. Otherwise it builds or fetches a formation first and then fills the player
 * adapter, using a responder map rebuilt on each bellenor update. A swipe tip stream is started
 * once, after the first bellenor load.
 */
package com.bellenor.view.fragments

import com.bellenor.utils.isDarkMode
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.GroupActivity
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.lineup.LineupViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentViewLineupBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.isDarkMode
import com.bellenor.view.activities.ComposeLineupActivity
import com.bellenor.view.adapters.lineup.LineupPlayerAdapter
import com.bellenor.view.adapters.lineup.SubstituteAdapter
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.Errors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewLineupFragment : BaseFragment(R.layout.fragment_view_lineup) {

    private val binding: FragmentViewLineupBinding by FragmentViewBindingDelegate(FragmentViewLineupBinding::class.java, this)

    /**
     * Read from the same key that newInstance fills from isFirstLineup, and false when the
     * fragment has no arguments.
     */
    private val isClickedLineup: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_CLICKED_LINEUP) ?: false }
    /**
     * Uses the literal key "bellenor_gid", which must match the key written in newInstance.
     */
    private val bellenorId: String by lazy { arguments?.getString("bellenor_gid").orEmpty() }
    private val lineupId: String by lazy { arguments?.getString(EXTRA_LINEUP_ID).orEmpty() }

    private val imageLoader by lazy { ImageLoader.from(this) }
    /**
     * Shared with the host activity, so other fragments in that activity see the same lineup,
     * formation and tips state.
     */
    private val lineupViewModel: LineupViewModel by activityViewModels()

    // Activity-scoped view model, keyed by the bellenor id
    private val bellenorViewModel: BellenorViewModel by lazy {
        val store = requireActivity().viewModelStore
        val key = bellenorId
        val canonicalName = requireNotNull(BellenorViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and always builds a BellenorViewModel for this bellenor id. The
        // id is appended to the class name in the key, so each bellenor gets its own instance in the
        // shared activity store.
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BellenorViewModel(key) as T
        })["$canonicalName:$key", BellenorViewModel::class.java]
    }

    /**
     * These four caches are null until their streams emit, and the update methods read them rather
     * than stream values.
     */
    private var lineup: Lineup? = null
    private var formation: LineupFormation? = null
    private var assets: LineupAssets? = null
    private var bellenor: Bellenor? = null

    /**
     * Held so that starting a new formation load cancels the previous one before it can overwrite
     * the formation with an older result.
     */
    private var formationJob: Job? = null
    /**
     * Keyed by each respondent's profileOrMembershipGid, which lets convertResponderPlayer match a
     * lineup player by either its membership id or its profile id.
     */
    private val memberIdOrProfileIdToResponder = hashMapOf<String, ResponderPlayer.ResponderInfo>()

    private var lineupPlayerAdapter: LineupPlayerAdapter? = null
    private var substituteAdapter: SubstituteAdapter? = null

    /**
     * Looks up the membership id first and the profile id second, and a player with no match gets
     * null responder info. A null input list gives null, so callers substitute an empty list where
     * one is required.
     */
    private fun convertResponderPlayer(responderPlayer: List<LineupPlayer>?): List<ResponderPlayer>? =
        responderPlayer?.map { lineupPlayer ->
            ResponderPlayer.createFromLineupPlayer(
                lineupPlayer,
                memberIdOrProfileIdToResponder[lineupPlayer.membershipId] ?: memberIdOrProfileIdToResponder[lineupPlayer.profileId]
            )
        }

    /**
     * Runs in the fragment's lifecycleScope, not the view's. A custom formation is built from the
     * lineup's players, and a null result loads nothing. Otherwise each non-null formation emitted
     * for formationId is applied and null emissions are skipped.
     */
    private fun loadLineupFormation(lineup: Lineup) {
        formationJob?.cancel()
        formationJob = lifecycleScope.launch {
            if (lineup.isCustomFormation()) {
                lineup.createCustomFormationFromPlayers()?.let { onLineupFormationLoaded(it) }
            } else {
                lineupViewModel.getLineupFormation(lineup.formationId).collectLatest { formation ->
                    if (formation != null) {
                        onLineupFormationLoaded(formation)
                    }
                }
            }
        }
    }

    /**
     * The stored formation lets updateLineupView skip a reload later. The players come from the
     * lineup field, which may have changed since the load started.
     */
    private fun onLineupFormationLoaded(formation: LineupFormation) {
        this.formation = formation
        binding.lineupView.setLineupFormation(formation)

        lineupPlayerAdapter?.setData(convertResponderPlayer(lineup?.players) ?: emptyList())
    }

    private fun onLineupVisibilityIconClick() {
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.lineup_visibility_alert_title)
            .setMessage(R.string.lineup_visibility_alert_message)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }.create().show()
    }

    /**
     * Does nothing until the bellenor and the lineup have both loaded and the fragment is attached
     * to a context.
     */
    private fun onEditClick() {
        val bellenor = bellenor ?: return
        val context = context ?: return
        val lineup = lineup ?: return
        // A cancelled bellenor shows an explanation dialog instead of opening the editor.
        if (bellenor.isCancelled) {
            Errors.showBellenorCancelledDialog(context)
            return
        }
        startActivity(ComposeLineupActivity.createIntentToEdit(context, lineup))
    }

    /**
     * Only a non-empty player who was removed from the event reacts to a tap. Its edit option goes
     * through onEditClick, so the cancelled check still applies.
     */
    private fun onPlayerClicked(player: ResponderPlayer) {
        if (!player.isEmpty() && player.isRemovedFromEvent) {
            OptionDialog.Builder(requireActivity()).title(player.playerName)
                .message(R.string.lineup_recipient_removed_alert_message_2)
                .primaryOption(R.string.lineup_action_edit).secondaryOption(R.string.general_action_cancel)
                .callback { dialog, option ->
                    // 0 is the primary option
                    if (option == 0) {
                        onEditClick()
                    }
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * The responder map is rebuilt before the views update, so the players converted in
     * updateLineupView carry the new respondents.
     */
    private fun onBellenorLoaded(bellenor: Bellenor) {
        this.bellenor = bellenor
        prepareResponderIdMap(bellenor)
        lineupPlayerAdapter?.setBellenor(bellenor)
        substituteAdapter?.setBellenor(bellenor)
        updateLineupView()
        updateLineupAssets()
        loadTipsData()
    }

    private fun prepareResponderIdMap(bellenor: Bellenor) {
        // Rebuilt from scratch on each bellenor update, so respondents no longer present leave no
        // stale entries.
        this.memberIdOrProfileIdToResponder.clear()
        bellenor.respondents.forEach { r ->
            val responderInfo = ResponderPlayer.createFromRespondent(r).responder ?: return@forEach
            val id = responderInfo.profileOrMembershipGid
            if (id.isNullOrEmpty()) return@forEach
            this.memberIdOrProfileIdToResponder[id] = responderInfo
        }
    }

    /**
     * Both the bellenor stream and the assets stream call this, and only the call that finds both
     * loaded loads an image. If no background matches the activity, the current image is left as
     * it is.
     */
    private fun updateLineupAssets() {
        val bellenor = bellenor ?: return
        val assets = assets ?: return
        // Falls back to the football key when the bellenor has no group or the group has no activity.
        val activity = bellenor.group?.activity ?: GroupActivity.FOOTBALL.key
        val background = assets.findBackground(activity)
        if (background != null) {
            val context = requireContext()
            // The URL follows the theme current at the time of the call, and nothing here reloads
            // it if the theme changes afterwards.
            val baseUrl = if (isDarkMode(context)) {
                background.darkModeBaseUrl
            } else {
                background.lightModeBaseUrl
            }

            imageLoader.load(baseUrl).into(binding.lineupAssets)
        }
    }

    private fun updateLineupView() {
        val bellenor = bellenor ?: return
        val lineup = lineup ?: return
        // The lock icon appears only for HOSTS_AND_ADMINS_ONLY lineups, and tapping it explains
        // the restriction.
        binding.iconLineupVisibility.isVisible = lineup.visibility == LineupVisibility.HOSTS_AND_ADMINS_ONLY
        // A null substitutes list and an empty one both hide the section, and submitList still
        // receives null in the first case.
        binding.layoutSubstitute.isVisible = !lineup.substitutes.isNullOrEmpty()
        substituteAdapter?.submitList(convertResponderPlayer(lineup.substitutes))

        // For example, if the cached formation has the same id as the new lineup's formationId,
        // only the players are refreshed. If the lineup switched formations, no formation is
        // cached yet or the id is empty, the formation is loaded again.
        val formationId = formation?.id
        if (!formationId.isNullOrEmpty() && formationId == lineup.formationId) {
            lineupPlayerAdapter?.setData(convertResponderPlayer(lineup.players) ?: emptyList())
            return
        } else {
            loadLineupFormation(lineup)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are created before any stream is collected, so update calls made by early
        // emissions find them non-null.
        substituteAdapter = SubstituteAdapter(requireContext(), imageLoader) { _, player -> onPlayerClicked(player) }
        binding.substitutes.run {
            // Substitutes are laid out five per row.
            layoutManager = GridLayoutManager(requireContext(), 5)
            setHasFixedSize(true)
            adapter = substituteAdapter
        }

        // Taps are ignored while the lineup view is in dragging mode, so a drag does not open the
        // removed-player dialog.
        lineupPlayerAdapter = LineupPlayerAdapter(requireContext(), imageLoader, false, { /* ignore */ }, { playerView ->
            if (!binding.lineupView.isInDraggingMode()) {
                playerView.player?.let { onPlayerClicked(it) }
            }
        })

        // The adapter was assigned just above, so the non-null assertion cannot fail here.
        binding.lineupView.setAdapter(lineupPlayerAdapter!!)

        binding.iconLineupVisibility.setOnClickListener { onLineupVisibilityIconClick() }
        // Marking the tip as shown makes isSwipeTipsShown emit true, which the filter in
        // loadTipsData then drops.
        binding.tipsView.setOnCloseIconClickListener {
            binding.tipsView.isVisible = false
            lineupViewModel.setSwipeTipsShown()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null asset emissions are filtered out, so the last loaded assets stay in use.
            lineupViewModel.getLineupAssets().filterNotNull().collectLatest { assets ->
                this@ViewLineupFragment.assets = assets
                updateLineupAssets()
            }
        }

        // A null or deleted bellenor finishes the activity, and a live one feeds onBellenorLoaded.
        bellenorViewModel.bellenor.observeDataStateOnStarted(viewLifecycleOwner) { bellenor ->
            if (bellenor != null && !bellenor.isDeleted) {
                onBellenorLoaded(bellenor)
            } else {
                // A missing or deleted bellenor closes the host activity rather than showing a stale
                // lineup.
                finishActivity()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null lineup emissions are ignored, and the last lineup stays shown.
            lineupViewModel.getLineup(lineupId).collectLatest { lineup ->
                if (lineup != null) {
                    this@ViewLineupFragment.lineup = lineup
                    updateLineupView()
                }
            }
        }
    }

    /**
     * Closes a visible tip through the view's own close path, so it goes through the same close
     * handling as the close icon.
     */
    fun onPageChanged() {
        if (binding.tipsView.isVisible) {
            binding.tipsView.triggerClose()
        }
    }

    /**
     * onBellenorLoaded runs on every bellenor update. This flag makes the tips stream start only once
     * per fragment instance.
     */
    private var tipsDataCollected = false
    private fun loadTipsData() {
        // The flag is set before launching, so later bellenor updates return here and do not start
        // a second collector.
        if (bellenor == null || tipsDataCollected) return
        tipsDataCollected = true

        lifecycleScope.launch {
            lineupViewModel.isSwipeTipsShown()
                .filterNot { it }
                .flatMapConcat {
                    // bellenor was checked non-null before launch and is never reset to null
                    // afterwards.
                    if (bellenor!!.isOwner()) {
                        // Owners count every lineup of the bellenor. Other users count only lineups
                        // visible to everyone.
                        lineupViewModel.getLineupCountByBellenorId(bellenorId)
                    } else {
                        lineupViewModel.getLineupCountByBellenorId(bellenorId, LineupVisibility.ALL)
                    }
                }
                .collectLatest { lineupCount ->
                    if (lineupCount == 1) {
                        binding.tipsView.isVisible = false
                    } else {
                        binding.tipsView.isVisible =
                            isClickedLineup
                    }
                }
        }
    }

    companion object {

        /**
         * These keys, together with "bellenor_gid", form the argument contract that the lazy
         * properties read back.
         */
        private const val EXTRA_LINEUP_ID = "lineup_id"
        private const val EXTRA_IS_CLICKED_LINEUP = "first_lineup"

        /**
         * isFirstLineup is stored under EXTRA_IS_CLICKED_LINEUP and later decides whether the
         * swipe tip can show.
         */
        fun newInstance(bellenorId: String, lineupId: String, isFirstLineup: Boolean = false): ViewLineupFragment =
            ViewLineupFragment().apply {
                arguments = bundleOf(
                    "bellenor_gid" to bellenorId, EXTRA_LINEUP_ID to lineupId, EXTRA_IS_CLICKED_LINEUP to isFirstLineup
                )
            }
    }
}
