/*
 * Drives a screen for creating or editing a match lineup for one bellenor: a name, a visibility, a
 * team size, a formation of field players and a list of substitutes. Whether it creates or edits
 * depends on whether the start intent carries a lineup id. Once the bellenor flow emits, the
 * screen either fills the form from stored defaults or loads the saved lineup, its formation and
 * its players. Player pickers run as separate activities, and their results are written back at
 * the slot recorded in clickedIndex. The extended FAB stores the defaults, builds a LineupRequest
 * from the lineup view and the substitute adapter, and then adds or updates the lineup.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.GroupActivity
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.sdk.domain.eventbus.UserSavedLineupEvent
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.lineup.LineupViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.utils.simpleActivityResult
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreateLineupBinding
import com.bellenor.utils.isDarkMode
import com.bellenor.view.adapters.lineup.LineupPlayerAdapter
import com.bellenor.view.adapters.lineup.SubstituteAdapter
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.popup.ListPopupMenu
import com.bellenor.view.widgets.lineup.LineupPlayerView
import com.bellenor.view.widgets.lineup.LineupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Most state lives in mutable fields that the flow collectors, the dialogs and the activity-result
 * callbacks all change on the main thread through lifecycleScope. currentFormation, formations and
 * the two responder maps must be filled before a save or a player pick gives a useful result.
 */
class ComposeLineupActivity : AbstractComposeActivity() {

    private lateinit var binding: ActivityCreateLineupBinding
    private val lineupViewModel: LineupViewModel by viewModels()
    /**
     * Keyed by bellenorId, so every bellenor id gets its own BellenorViewModel instance.
     */
    private val bellenorViewModel: BellenorViewModel by viewModelWithKey({ bellenorId }) { BellenorViewModel(it) }

    private val isCreatingFirstLineup by lazy { intent.getBooleanExtra(EXTRA_IS_FIRST, false) }
    /**
     * An empty string means no lineup id was passed, which puts the screen in create mode for
     * isCreating and isEditing.
     */
    private val editingLineupId by lazy { intent.getStringExtra(EXTRA_LINEUP_ID) ?: "" }
    /**
     * The same literal key is written by both companion factories.
     */
    private val bellenorId by lazy { intent.getStringExtra("bellenor_gid") ?: "" }

    /**
     * Formations offered for the current team size. onFormationsChanged replaces the whole list,
     * and selectFirstFormation and onFormationClick read it.
     */
    private val formations = ArrayList<LineupFormation>()
    private val popItemPadding by lazy { resources.getDimensionPixelSize(R.dimen.c12) }
    /**
     * Holds the collector started by loadFormationsByTeamSize, so a new team size cancels the
     * previous collection before starting its own.
     */
    private var formationsJob: Job? = null
    private val imageLoader by lazy { ImageLoader.from(this) }
    /**
     * Filled by the team size flow collected in onCreate and used as the items of the team size
     * popup. It stays empty until the flow emits.
     */
    private val teamSizeList = ArrayList<Int>()

    private var lineupJob: Job? = null
    /**
     * Separate from formationsJob: it covers the one-shot formation lookup for a loaded lineup.
     */
    private var formationJob: Job? = null
    private var editingLineup: Lineup? = null
    /**
     * Null until a default or loaded formation is applied, and until then buildApiRequest returns
     * null.
     */
    private var currentFormation: LineupFormation? = null
    private var currentVisibility: LineupVisibility = LineupVisibility.ALL
    private var lineupAssets: LineupAssets? = null

    /**
     * Create API request
     *
     * @return null if the request data was invalid
     */
    private fun buildApiRequest(): LineupRequest? {
        // The name is checked first. An empty name or no chosen formation gives null, and
        // saveLineup then stops without sending anything.
        val name = UiHelper.getFieldRequiredText(binding.nameEditor)
        if (name.isEmpty() || currentFormation == null) {
            return null
        }
        // May be null when the bellenor hasn't loaded or has no group activity. The request then
        // carries a null activity type.
        val entireActivity = bellenor?.group?.activity
        val currentSelectedPlayers = getSelectedPlayers()
        // Substitutes are sent as LineupPlayer with coordinates cleared, while field players keep
        // the coordinates from getSelectedPlayers.
        val currentSelectedSubstitutes = getSelectedSubstitutes()
        return LineupRequest(
            activityType = entireActivity,
            formationId = currentFormation?.id,
            visibility = currentVisibility,
            name = name,
            players = currentSelectedPlayers.map { it.player },
            substitutes = currentSelectedSubstitutes
        )
    }

    /**
     * Builds the request handed to the player picker. It describes the current field players, the
     * substitutes and which position labels they hold, so the picker can mark who is already
     * placed.
     */
    private fun buildSelectPlayerRequest(
        isSelectSinglePlayerPosition: Boolean,
        isSelectSubstitute: Boolean
    ): SelectedLineupPlayerRequest {
        val currentSelectedPlayers = getSelectedPlayers()
        val positionLabelMap = HashMap<Int, String>()
        // Maps each slot index to the position name of the formation currently held by the lineup
        // view.
        binding.lineupView.getFormation()?.positions?.forEachIndexed { index, linePositionItem ->
            positionLabelMap[index] = linePositionItem.name
        }
        val currentSelectedMap = HashMap<String, String>()
        var index = 0
        // Pairs players with labels by child order. With positions [GK, CB] and players A then B,
        // the result is {A: GK, B: CB}. Players with no responder id share the key "", so the
        // label of the last one wins.
        currentSelectedPlayers.forEach {
            currentSelectedMap[it.responderId ?: ""] = positionLabelMap[index] ?: ""
            index++
        }
        val substituteResponderIds = substituteAdapter.getSubstitutes().map { it.responderId ?: "" }
        return SelectedLineupPlayerRequest(bellenorId)
            .isSingleChoice(isSelectSinglePlayerPosition)
            .isSelectSubstitute(isSelectSubstitute)
            .positionNameForSingleChoice(
                if (isSelectSubstitute || !isSelectSinglePlayerPosition) {
                    ""
                } else {
                    // clickedIndex can be -1 (set when adding a substitute) or past the end of the
                    // positions list. runCatching turns the out-of-range get into an empty name.
                    runCatching {
                        currentFormation?.positions?.get(clickedIndex)?.name ?: ""
                    }.getOrDefault("")
                }
            )
            .isCustomFormation(currentFormation.isCustomFormation())
            .selectedPlayers(currentSelectedPlayers.map { it.responderId ?: "" })
            .selectedSubstitutes(substituteResponderIds)
            .selectedPlayerPositionName(currentSelectedMap)
    }

    /**
     * Matches saved lineup players to current respondents by membership id first and profile id
     * second. With no match but some id, the player is kept without responder info; with neither
     * id, the slot becomes an empty player. A null list gives null.
     */
    private fun convertResponderPlayer(players: List<LineupPlayer>?): List<ResponderPlayer>? {
        return players?.map { player ->
            val responder = memberIdOrProfileIdToResponder[player.membershipId]
                ?: memberIdOrProfileIdToResponder[player.profileId]
            if (responder == null) {
                if (!player.membershipId.isNullOrEmpty() || !player.profileId.isNullOrEmpty()) {
                    ResponderPlayer.createFromLineupPlayer(player, null)
                } else {
                    ResponderPlayer.createEmpty()
                }
            } else {
                ResponderPlayer.createFromLineupPlayer(player, responder)
            }
        }
    }

    private fun deleteLineup() {
        // Called only after the confirmation dialog. On success the screen closes; on failure an
        // error toast is shown and the screen stays open.
        lineupViewModel.deleteLineup(editingLineupId)
            .onSuccess {
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun enableDragging(enable: Boolean) {
        binding.lineupView.setDraggingEnabled(enable)
    }

    /**
     * Maps each visibility value to its summary label; the popup in onVisibilityClick uses the
     * same two strings.
     */
    @StringRes
    private fun getVisibilityText(visibility: LineupVisibility): Int {
        return when (visibility) {
            LineupVisibility.ALL -> R.string.lineup_visibility_option_all_invitees
            LineupVisibility.HOSTS_AND_ADMINS_ONLY -> R.string.lineup_visibility_option_hosts_and_administrators
        }
    }

    private fun isCreating(): Boolean {
        // isCreating and isEditing are exact opposites, both based only on the lineup id extra.
        return editingLineupId.isEmpty()
    }

    private fun LineupFormation?.isCustomFormation(): Boolean {
        // Null-safe, so a missing formation counts as not custom.
        return this?.isCustom ?: false
    }

    private fun isEditing(): Boolean {
        return editingLineupId.isNotEmpty()
    }

    /**
     * Each emission replaces the formation list, but onFinish runs only after the first one. A
     * later refresh of the same team size therefore updates the choices without resetting the
     * user's selected formation.
     */
    private fun loadFormationsByTeamSize(teamSize: Int, onFinish: () -> Unit) {
        formationsJob?.cancel()
        formationsJob = lifecycleScope.launch {
            var hasNotified = false
            lineupViewModel.getLineupFormations(teamSize).collectLatest {
                onFormationsChanged(it)
                if (!hasNotified) {
                    hasNotified = true
                    onFinish()
                }
            }
        }
    }

    /**
     * Reads only the first emission for the lineup's team size. If nothing comes, or no formation
     * has the saved formationId, the method returns before the formation or the players are
     * applied.
     */
    private fun loadLineupFormation(lineup: Lineup) {
        formationJob?.cancel()
        formationJob = lifecycleScope.launch {
            val formations = lineupViewModel.getLineupFormations(lineup.teamSize).firstOrNull()
            if (formations == null) {
                return@launch
            }
            val formation = formations.find { it.id == lineup.formationId }
            if (formation == null) {
                return@launch
            }
            // The matched formation is moved to index 0.
            val mutableFormations = ArrayList(formations)
            mutableFormations.remove(formation)
            mutableFormations.add(0, formation)
            onFormationsChanged(mutableFormations)
            // The formation is applied before the players, so the lineup view already holds the
            // formation when the saved players are given to its adapter.
            updateFormationViews(formation)

            // Load all players and call setData in LineupView
            setPlayersToLineupView(lineup)
        }
    }

    /**
     * Shows the actions for an occupied field slot or substitute. Replace opens a single-choice
     * picker that answers into clickedIndex; remove drops the player from the adapter that holds
     * it. clickedPlayerView must be given for field players, because the field paths dereference
     * it.
     */
    private fun onClickSelectedPlayer(
        isSubstitute: Boolean,
        responderPlayer: ResponderPlayer,
        clickedPlayerView: LineupPlayerView? = null
    ) {
        val replacePlayer: () -> Unit = {
            tryHideKeyboard()
            val request = buildSelectPlayerRequest(
                isSelectSinglePlayerPosition = true,
                isSelectSubstitute = isSubstitute
            )
            val intent = SelectPlayerForLineupActivity.createIntent(this, request)
            if (isSubstitute) {
                // Substitute replacement uses its own launcher, which writes into the substitute
                // list at clickedIndex instead of the field.
                selectSingleSubstituteLauncher.launch(intent)
            } else {
                selectPlayerLauncher.launch(intent)
            }
        }
        val removePlayer: () -> Unit = {
            if (isSubstitute) {
                substituteAdapter.remove(responderPlayer)
            } else {
                // The field caller always passes the view, so the forced unwrap holds for the
                // non-substitute path.
                val childViewIndex = lineupPlayerAdapter.getChildViewIndex(clickedPlayerView!!)
                lineupPlayerAdapter.remove(childViewIndex)
            }
        }
        // Players who are no longer part of the event get a dialog with replace, remove or cancel,
        // and no move-to-substitutes option.
        if (responderPlayer.isRemovedFromEvent) {
            OptionDialog.Builder(this)
                .title(responderPlayer.playerName)
                .message(R.string.lineup_recipient_removed_alert_message)
                .primaryOption(R.string.general_replace)
                .riskyOption(R.string.general_action_remove)
                .secondaryOption(R.string.general_action_cancel)
                .callback { dialog, which ->
                    when (which) {
                        // Option indices follow the builder calls: 0 is the primary option, 1 the
                        // risky one, and anything else (cancel) only dismisses.
                        0 -> replacePlayer()
                        1 -> removePlayer()
                    }
                    dialog.dismiss()
                }
                .show()
        } else {
            with(ContextMenuDialog(this)) {
                addItem(0, getString(R.string.general_replace))
                // Item 1 exists only for field players, since a substitute can't be moved to the
                // substitutes.
                if (!isSubstitute) {
                    addItem(
                        1,
                        getString(R.string.lineup_action_move_to_substitutes)
                    )
                }
                addItem(2, getString(R.string.general_action_remove))
                listener { itemId ->
                    when (itemId) {
                        0 -> replacePlayer()
                        // The player leaves the field slot and is appended as a new substitute.
                        // The ResponderPlayer is rebuilt from a copy of its LineupPlayer, with the
                        // same responder.
                        1 -> {
                            // Move the player from the field to the substitutes
                            val childViewIndex = lineupPlayerAdapter.getChildViewIndex(clickedPlayerView!!)
                            lineupPlayerAdapter.remove(childViewIndex)
                            val substitute = ResponderPlayer(
                                responderPlayer.responder,
                                responderPlayer.player.copy(
                                    responderPlayer.playerName,
                                    responderPlayer.membershipId,
                                    responderPlayer.profileId
                                )
                            )
                            substituteAdapter.add(substitute)
                        }
                        2 -> removePlayer()
                    }
                }.show()
            }
        }
    }

    private fun onDeleteButtonClick() {
        // Deletion runs only from the positive button; the negative button just closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.lineup_action_delete)
            .setMessage(R.string.lineup_delete_confirmation_alert_message)
            .setPositiveButton(R.string.general_action_delete) { dialog, which ->
                dialog.dismiss()
                deleteLineup()
            }
            .setNegativeButton(R.string.general_action_cancel) { dialog, which ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Pushes a newly chosen formation into the summaries and the lineup view. lastFormation is
     * null only for the first formation applied on this screen.
     */
    private fun onFormationChanged(lastFormation: LineupFormation?, newFormation: LineupFormation) {
        val isCustomFormation = newFormation.isCustomFormation()
        binding.teamSize.setSummary(newFormation.teamSize.toString())
        binding.formation.setSummary(
            if (newFormation.isCustom) {
                getString(R.string.general_custom)
            } else {
                newFormation.name
            }
        )
        // Non-custom formations are never draggable, and in edit mode the custom branch below
        // decides dragging.
        val isDraggable = isCreating() && isCustomFormation
        binding.lineupView.setDraggingEnabled(isDraggable)
        binding.lineupView.setLineupFormation(newFormation)
        binding.lineupView.setTouchToScaleEnabled(isCustomFormation)
        binding.customLineupNote.visibility = if (isCustomFormation) View.VISIBLE else View.GONE
        binding.customLineupLock.visibility = if (isCustomFormation) View.VISIBLE else View.GONE
        if (isCustomFormation) {
            // The first formation applied while editing starts locked, so a loaded custom lineup
            // can't be moved by accident. Later formation changes, and every change while
            // creating, start unlocked. For example, opening an edited custom lineup gives locked
            // with dragging off; switching formations afterwards gives unlocked with dragging on.
            updateCustomLineupLock(lastFormation == null && isEditing())
            enableDragging(!customLineupLocked)
        }
    }

    /**
     * Shows the formation choices for the current team size, with an extra first item: a copy of
     * the current formation that has a null id, the localized custom name and blank position
     * names, so the current layout can be edited as custom.
     */
    private fun onFormationClick(view: View) {
        val items = ArrayList(formations)
        currentFormation?.also {
            items.add(
                0,
                it.copy(
                    id = null,
                    name = resources.getString(R.string.general_custom),
                    positions = it.positions.map { item ->
                        item.copy(name = "")
                    }
                )
            )
        }
        // The selected item is matched by id, so the prepended copy (null id) shows as selected
        // when the current formation also has a null id.
        ListPopupMenu(
            context = this,
            selectedItem = currentFormation,
            items = items,
            itemPadding = popItemPadding,
            labelProvider = { formation -> formation.name },
            compareFunction = { a, b -> a?.id == b.id },
            isScrollable = true,
            onItemClick = { formation ->
                setHasChanges(true)
                BellenorAnalytics.getInstance().selectLineupFormation(
                    group = bellenor?.group?.activity ?: "",
                    teamSize = currentFormation?.teamSize ?: 0,
                    formationName = if (formation.isCustom) {
                        "Custom"
                    } else {
                        formation.name
                    },
                    isCreatingEvent = isCreating()
                )
                updateFormationViews(formation)
            }
        ).showAsDropDown(
            view,
            0,
            -resources.getDimensionPixelSize(R.dimen.c16),
            Gravity.END
        )
    }

    /**
     * Copies into the owned list, so later changes to the caller's list don't affect this screen.
     */
    internal fun onFormationsChanged(formations: List<LineupFormation>) {
        this.formations.clear()
        this.formations.addAll(formations)
    }

    /**
     * Fills the form from a saved lineup. The name's setText is the first text change in edit
     * mode, so the watcher skips it and it doesn't mark changes.
     */
    private fun onLineupLoaded(lineup: Lineup) {
        editingLineup = lineup
        currentVisibility = lineup.visibility
        binding.nameEditor.setText(lineup.name)
        binding.visibility.setSummary(getVisibilityText(currentVisibility))
        // Substitutes are filled right away, and field players only after the matching formation
        // is found in loadLineupFormation.
        substituteAdapter.submitListWithAddItem(convertResponderPlayer(lineup.substitutes))
        loadLineupFormation(lineup)
    }

    private fun onLineupPlayerClicked(playerView: LineupPlayerView) {
        val responderPlayer = playerView.player
        // Stored before any picker opens, because selectPlayerLauncher's result replaces the
        // player at this index.
        clickedIndex = lineupPlayerAdapter.getChildViewIndex(playerView)
        // An empty slot opens the picker directly, and an occupied slot shows the action menu
        // first.
        if (responderPlayer != null && !responderPlayer.isEmpty()) {
            onClickSelectedPlayer(false, responderPlayer, playerView)
        } else {
            tryHideKeyboard()
            val request = buildSelectPlayerRequest(
                isSelectSinglePlayerPosition = true,
                isSelectSubstitute = false
            )
            val intent = SelectPlayerForLineupActivity.createIntent(this, request)
            selectPlayerLauncher.launch(intent)
        }
    }

    /**
     * Runs on every bellenor emission. It refreshes the assets, the subtitle, the responder maps
     * and both adapters. One-time setup of the form and the analytics is guarded by flags so it
     * runs only once.
     */
    internal fun onBellenorLoaded(bellenor: Bellenor) {
        this.bellenor = bellenor
        updateLineupAssets()

        // The bellenor flow can emit many times. Entry is tracked once, and only after the group
        // activity is known.
        if (!hasTrackedEnterLineup) {
            bellenor.group?.activity?.let { activity ->
                hasTrackedEnterLineup = true
                if (isCreating()) {
                    BellenorAnalytics.getInstance().enterCreateLineup(activity)
                } else {
                    BellenorAnalytics.getInstance().enterEditLineup(activity)
                }
            }
        }

        setSubtitle(bellenor.heading)
        // The maps are rebuilt before any lineup is loaded, because convertResponderPlayer and the
        // picker results read them.
        prepareResponderMap(bellenor)
        lineupPlayerAdapter.setBellenor(bellenor)
        substituteAdapter.setBellenor(bellenor)
        if (isCreating()) {
            // Only create mode shows the substitutes label here.
            binding.tvSubstitutes.visibility = View.VISIBLE
            // The form is set up once, even though onBellenorLoaded runs on every bellenor emission.
            if (!hasInitializedLineupForm) {
                hasInitializedLineupForm = true
                if (isCreatingFirstLineup) {
                    binding.nameEditor.setText(getString(R.string.lineup_initial_name))
                } else {
                    binding.nameEditor.requestFocus()
                    skipTextChange = false
                }
                // Stored defaults are keyed by the group id plus all subgroup ids, the same keys
                // that saveVisibilityToLocal and saveTeamSizeToLocal write.
                lineupViewModel
                    .getDefaultVisibility(
                        bellenor.groupId ?: "",
                        *bellenor.subgroups.map { it.id }.toTypedArray()
                    )
                    .onSuccess {
                        currentVisibility = it
                        binding.visibility.setSummary(getVisibilityText(currentVisibility))
                    }
                lineupViewModel
                    .getDefaultTeamSize(
                        bellenor.groupId ?: "",
                        *bellenor.subgroups.map { it.id }.toTypedArray()
                    )
                    .onSuccess {
                        // A default team size loads its formations, and the first one is selected
                        // only after the first emission. If the call fails, no formation is chosen
                        // and saving returns null until the user picks a team size.
                        loadFormationsByTeamSize(it) {
                            selectFirstFormation()
                        }
                    }
            }
        }
        // hasInitializedLineupForm keeps a re-emitted bellenor from reloading the lineup and
        // overwriting the user's edits.
        if (isEditing() && !hasInitializedLineupForm) {
            hasInitializedLineupForm = true
            lineupJob?.cancel()
            // Waits for the first non-null lineup and applies it once. The job is kept so another
            // start cancels the pending load.
            lineupJob = lifecycleScope.launch {
                onLineupLoaded(lineupViewModel.getLineup(editingLineupId).filterNotNull().first())
            }
        }
        // Delete is shown only when editing a lineup whose bellenor the user owns.
        binding.btnDelete.visibility = if (isEditing() && bellenor.isOwner()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * An empty entry (the add item) opens a multi-choice substitute picker whose result replaces
     * the whole substitute list. clickedIndex is set to -1 because that request carries no
     * position name. An occupied entry records its index for single replacement.
     */
    private fun onSubstituteClick(index: Int, responderPlayer: ResponderPlayer) {
        if (responderPlayer.isEmpty()) {
            tryHideKeyboard()
            clickedIndex = -1
            val request = buildSelectPlayerRequest(
                isSelectSinglePlayerPosition = false,
                isSelectSubstitute = true
            )
            val intent = SelectPlayerForLineupActivity.createIntent(this, request)
            selectSubstituteLauncher.launch(intent)
        } else {
            clickedIndex = index
            onClickSelectedPlayer(true, responderPlayer)
        }
    }

    /**
     * Choosing a size reloads the formations and selects the first one, which drops any custom
     * formation.
     */
    private fun onTeamSizeClick(view: View) {
        ListPopupMenu(
            context = this,
            selectedItem = currentFormation?.teamSize,
            items = teamSizeList,
            itemPadding = popItemPadding,
            onItemClick = { teamSize ->
                BellenorAnalytics.getInstance().selectLineupTeamSize(
                    group = bellenor?.group?.activity ?: "",
                    teamSize = teamSize,
                    isCreatingEvent = isCreating()
                )
                setHasChanges(true)
                loadFormationsByTeamSize(teamSize) { selectFirstFormation() }
            }
        ).showAsDropDown(
            view,
            0,
            -resources.getDimensionPixelSize(R.dimen.c16),
            Gravity.END
        )
    }

    /**
     * Only the in-memory visibility and its summary change here; the value is stored as a default
     * only when the FAB is pressed.
     */
    private fun onVisibilityClick(view: View) {
        ListPopupMenu(
            context = this,
            selectedItem = currentVisibility,
            items = LineupVisibility.entries,
            itemPadding = popItemPadding,
            labelProvider = {
                when (it) {
                    LineupVisibility.ALL -> getString(R.string.lineup_visibility_option_all_invitees)
                    LineupVisibility.HOSTS_AND_ADMINS_ONLY -> getString(R.string.lineup_visibility_option_hosts_and_administrators)
                }
            },
            onItemClick = { lineupVisibility ->
                setHasChanges(true)
                currentVisibility = lineupVisibility
                binding.visibility.setSummary(getVisibilityText(currentVisibility))
            }
        ).showAsDropDown(
            view,
            0,
            -resources.getDimensionPixelSize(R.dimen.c16),
            Gravity.END
        )
    }

    /**
     * Both maps are rebuilt on every bellenor emission. Respondents without a responder are skipped,
     * and those with an empty profile or membership id are left out of the member map.
     */
    private fun prepareResponderMap(bellenor: Bellenor) {
        // Map keys are the toString of the profile or membership id, so convertResponderPlayer
        // must look them up with the matching string ids.
        memberIdOrProfileIdToResponder.clear()
        responderIdToPlayer.clear()
        bellenor.respondents.forEach {
            val responderPlayer = ResponderPlayer.createFromRespondent(it)
            val responder = responderPlayer.responder ?: return@forEach
            responderIdToPlayer[responder.responderGid] = responderPlayer
            responder.profileOrMembershipGid?.takeUnless { it.isEmpty() }?.also {
                memberIdOrProfileIdToResponder[it.toString()] = responder
            }
        }
    }

    /**
     * An invalid form returns quietly, without a message from this method. isInModalProgress
     * disables the FAB through onPrepareExtendedFab until the result arrives.
     */
    private fun saveLineup() {
        val request = buildApiRequest() ?: return
        isInModalProgress = true
        val isCreatingLineup = isCreating()
        val lineupResult = if (isCreatingLineup) {
            // With no lineup id this adds a lineup under bellenorId; otherwise it updates the
            // lineup with the given id.
            lineupViewModel.addNewLineup(bellenorId, request)
        } else {
            lineupViewModel.updateLineup(editingLineupId, request)
        }
        lineupResult
            .onSuccess {
                isInModalProgress = false
                if (isCreatingLineup) {
                    // The event is posted only for new lineups, not for edits.
                    EventBus.post(UserSavedLineupEvent())
                }
                // currentFormation was non-null when buildApiRequest passed, so the unwrap relies
                // on nothing clearing it before this callback.
                BellenorAnalytics.getInstance().saveLineup(
                    activity = bellenor?.group?.activity ?: "",
                    teamSize = currentFormation!!.teamSize,
                    formationName = if (currentFormation?.isCustom == true) "Custom" else currentFormation?.name ?: "",
                    visibility = currentVisibility,
                    numberOfSubs = request.substitutes?.size ?: 0,
                    isCreatingEvent = isCreatingLineup
                )
                finish()
            }
            .onFailure {
                isInModalProgress = false
                ToastHelper.toastError(it)
            }
    }

    private fun saveTeamSizeToLocal(teamSize: Int) {
        // Does nothing until a bellenor is loaded, because the group and subgroup ids form the
        // storage key.
        val bellenor = bellenor ?: return
        lineupViewModel.setDefaultTeamSize(
            teamSize,
            bellenor.groupId ?: "",
            *bellenor.subgroups.map { it.id }.toTypedArray()
        )
    }

    private fun saveVisibilityToLocal(visibility: LineupVisibility) {
        val bellenor = bellenor ?: return
        lineupViewModel.setDefaultVisibility(
            visibility,
            bellenor.groupId ?: "",
            *bellenor.subgroups.map { it.id }.toTypedArray()
        )
    }

    /**
     * An empty formation list leaves the current formation unchanged.
     */
    private fun selectFirstFormation() {
        val firstFormation = formations.firstOrNull()
        if (firstFormation != null) {
            updateFormationViews(firstFormation)
        }
    }

    /**
     * A null lineup is ignored; unmatched players become empty or partial ResponderPlayers through
     * convertResponderPlayer.
     */
    private fun setPlayersToLineupView(lineup: Lineup?) {
        if (lineup == null) {
            return
        }
        val lineupPlayers = convertResponderPlayer(lineup.players)
        lineupPlayerAdapter.setData(lineupPlayers.orEmpty())
    }

    private fun trackSelectPlayer(isSelectPlayer: Boolean) {
        val activity = bellenor?.group?.activity ?: ""
        val teamSize = currentFormation?.teamSize ?: 0
        // A custom formation is reported as "Custom" instead of its name, as in saveLineup and
        // onFormationClick.
        val formationName = if (currentFormation?.isCustom == true) "Custom" else currentFormation?.name ?: ""
        if (isSelectPlayer) {
            BellenorAnalytics.getInstance().selectLineupPlayer(activity, teamSize, formationName, isCreating())
        } else {
            BellenorAnalytics.getInstance().selectLineupSubstitute(activity, teamSize, formationName, isCreating())
        }
    }

    private fun tryHideKeyboard() {
        // The name field also loses focus, so the keyboard doesn't return when this screen resumes
        // after a picker.
        hideKeyboard()
        binding.nameEditor.clearFocus()
    }

    private fun updateCustomLineupLock(isLocked: Boolean) {
        // Setting the same state again does nothing, so the icon is swapped only on real changes.
        if (customLineupLocked != isLocked) {
            customLineupLocked = isLocked
            if (customLineupLocked) {
                binding.customLineupLock.setImageResource(
                    R.drawable.baseline_lock_black_24
                )
            } else {
                binding.customLineupLock.setImageResource(
                    R.drawable.lock_open_right_24px
                )
            }
        }
    }

    private fun updateFormationViews(newFormation: LineupFormation) {
        // The previous formation is captured before the assignment so onFormationChanged can tell
        // the first application (null) apart from later ones.
        val lastFormation = currentFormation
        currentFormation = newFormation
        onFormationChanged(lastFormation, newFormation)
    }

    /**
     * Both the bellenor and the assets are needed. This runs from both sources, so whichever arrives
     * last applies the background. A missing group activity falls back to football.
     */
    private fun updateLineupAssets() {
        val bellenor = bellenor ?: return
        val lineupAssets = lineupAssets ?: return
        val activity = bellenor.group?.activity ?: GroupActivity.FOOTBALL.key
        val lineupBackground = lineupAssets.findBackground(activity) ?: return
        val backgroundUrl = if (isDarkMode(this)) {
            lineupBackground.darkModeBaseUrl
        } else {
            lineupBackground.lightModeBaseUrl
        }
        imageLoader.load(backgroundUrl).into(binding.lineupAssets)
    }

    /**
     * Reads the players from the lineup view's children in order; any child that isn't a
     * LineupPlayerView becomes an empty player, so the result has one entry per child.
     */
    private fun getSelectedPlayers(): List<ResponderPlayer> {
        val isCustom = currentFormation?.isCustom ?: false
        val positions = binding.lineupView.getFormation()?.positions
        val players = binding.lineupView.children
            .map { (it as? LineupPlayerView)?.player ?: ResponderPlayer.createEmpty() }
        // For custom formations each player takes the coordinates of the same-index position in
        // the view's formation. For example, slot 0 at (0.2, 0.5) with a player at (null, null)
        // yields a copy at (0.2, 0.5). Players past the positions keep their own coordinates, and
        // unchanged players are returned as is.
        if (isCustom && positions != null) {
            // Take the positions of the custom formation
            return players.mapIndexed { index, responderPlayer ->
                var x = responderPlayer.x
                var y = responderPlayer.y
                if (index < positions.size) {
                    x = positions[index].x
                    y = positions[index].y
                }
                if (x == responderPlayer.x && y == responderPlayer.y) {
                    responderPlayer
                } else {
                    ResponderPlayer(responderPlayer.responder, responderPlayer.player.copy(x = x, y = y))
                }
            }.toList()
        }
        // Fixed formations send no coordinates, so any stored x and y are cleared.
        return players.map { responderPlayer ->
            // Reset player position if necessary
            if (responderPlayer.x == null || responderPlayer.y == null) {
                responderPlayer
            } else {
                responderPlayer.copy(
                    player = responderPlayer.player.copy(x = null, y = null)
                )
            }
        }.toList()
    }

    /**
     * Coordinates are cleared whenever either one is set, so every substitute is sent without a
     * position.
     */
    private fun getSelectedSubstitutes(): List<LineupPlayer> {
        return substituteAdapter.getSubstitutes().map { responderPlayer ->
            // Reset player position if necessary
            if (responderPlayer.x == null || responderPlayer.y == null) {
                responderPlayer.player
            } else {
                responderPlayer.player.copy(x = null, y = null)
            }
        }
    }

    lateinit var lineupPlayerAdapter: LineupPlayerAdapter
    /**
     * Shared between click handlers and picker results: the field slot or substitute index to
     * write into, or -1 when a substitute picker was opened from the add item.
     */
    private var clickedIndex = 0
    /**
     * Set by the first bellenor emission that sets up the form (create) or starts the lineup load
     * (edit), and never reset.
     */
    private var hasInitializedLineupForm = false
    /**
     * Set only once a group activity is known, so the entry event is sent at most once and only
     * with an activity.
     */
    private var hasTrackedEnterLineup = false
    lateinit var substituteAdapter: SubstituteAdapter
    private val memberIdOrProfileIdToResponder = HashMap<String, ResponderPlayer.ResponderInfo>()
    private val responderIdToPlayer = HashMap<String, ResponderPlayer>()
    private var bellenor: Bellenor? = null
    /**
     * The first text change after start never marks changes or clears the error, unless no name is
     * set programmatically. This stops the programmatic setText of the initial or loaded name from
     * counting as an edit.
     */
    private var skipTextChange = true
    /**
     * Starts locked, so onFormationChanged has to unlock explicitly for creating or later changes.
     */
    private var customLineupLocked = true
    private lateinit var selectPlayerLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectSubstituteLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectSingleSubstituteLauncher: ActivityResultLauncher<Intent>

    /**
     * Sets up the views and adapters, starts the flows and registers the picker result handlers.
     * The bellenor flow drives the rest of the loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateLineupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        setHasExtendedFab()
        setTitle(
            if (isEditing()) {
                R.string.lineup_action_edit
            } else {
                R.string.lineup_action_create
            }
        )

        binding.visibility.setOnClickListener { onVisibilityClick(it) }
        binding.teamSize.setOnClickListener { onTeamSizeClick(it) }
        binding.formation.setOnClickListener { onFormationClick(it) }
        binding.btnDelete.setOnClickListener { onDeleteButtonClick() }
        // Only custom formations respond. When locked, the tap enables dragging and unlocks; when
        // unlocked, it disables dragging and locks.
        binding.customLineupLock.setOnClickListener {
            if (currentFormation.isCustomFormation()) {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                val lockLineup = customLineupLocked
                enableDragging(lockLineup)
                updateCustomLineupLock(!lockLineup)
            }
        }

        substituteAdapter = SubstituteAdapter(this, imageLoader) { index, responderPlayer ->
            onSubstituteClick(index, responderPlayer)
        }
        lineupPlayerAdapter = LineupPlayerAdapter(
            this,
            imageLoader,
            true,
            {
                // Unlock the custom lineup so the player can be dragged
                if (currentFormation.isCustomFormation()) {
                    updateCustomLineupLock(false)
                    enableDragging(true)
                }
            },
            { onLineupPlayerClicked(it) }
        )
        binding.lineupView.setGuideLinePaint {
            color = resources.getColor(R.color.match_lineup_guide_line, null)
        }
        binding.lineupView.setAdapter(lineupPlayerAdapter)
        // While dragging, the scroll view is told not to intercept touches, so a vertical drag
        // moves the player instead of scrolling the page.
        binding.lineupView.setCallback(object : LineupView.Callback {
            override fun onSetDraggingMode(isDraggingMode: Boolean) {
                binding.scrollView.requestDisallowInterceptTouchEvent(isDraggingMode)
            }

            override fun onStartDrag() {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }

            override fun onStopDrag() {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
        })

        // Setup substitutes list
        with(binding.rvSubstitutes) {
            // Substitutes are laid out five per row.
            layoutManager = GridLayoutManager(
                this@ComposeLineupActivity,
                5
            )
            setHasFixedSize(true)
            adapter = substituteAdapter
        }
        // Create mode starts with only the add item; edit mode fills the list in onLineupLoaded.
        if (isCreating()) {
            substituteAdapter.submitListWithAddItem(null)
        }
        binding.nameEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Unused method
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused method
            }

            override fun afterTextChanged(s: Editable?) {
                // Skips exactly one change, then handles every later change normally.
                if (skipTextChange) {
                    skipTextChange = false
                    return
                }
                setHasChanges(true)
                UiHelper.clearTextInputLayoutError(binding.nameEditor)
            }
        })
        lineupViewModel.refreshLineupFormations()
        lineupViewModel.refreshLineupAssets()
        lifecycleScope.launch {
            // Null emissions are filtered out, so the background is applied only once real assets
            // exist and the bellenor is known.
            lineupViewModel.getLineupAssets().filterNotNull().collectLatest {
                lineupAssets = it
                updateLineupAssets()
            }
        }
        lifecycleScope.launch {
            lineupViewModel.getTeamSizeList().collectLatest {
                teamSizeList.clear()
                teamSizeList.addAll(it)
            }
        }
        // Without a bellenor id the bellenor is never observed, so neither the form nor the saved lineup
        // is loaded.
        if (bellenorId.isNotEmpty()) {
            lifecycleScope.launch {
                bellenorViewModel.bellenor.collectLatest {
                    // Failed or empty results are ignored, so the form keeps its last state.
                    onBellenorLoaded(it.getOrNull() ?: return@collectLatest)
                }
            }
        }
        selectPlayerLauncher = simpleActivityResult { data ->
                val responderId = SelectPlayerForLineupActivity.getSelectedResponderIds(data).firstOrNull()
                // Only the first chosen id is used. An id missing from responderIdToPlayer ends
                // the handler without changes.
                val player = responderId?.let { responderIdToPlayer[it] } ?: return@simpleActivityResult
                lineupPlayerAdapter.replace(clickedIndex, player)
                setHasChanges(true)
                trackSelectPlayer(true)
            }
        selectSubstituteLauncher = simpleActivityResult { data ->
                val substitutes = SelectPlayerForLineupActivity.getSelectedResponderIds(data)
                    .mapNotNull { responderIdToPlayer[it] }
                // The multi-choice result replaces the whole substitute list, and ids without a
                // known player are dropped.
                substituteAdapter.submitListWithAddItem(substitutes)
                setHasChanges(true)
                trackSelectPlayer(false)
            }
        selectSingleSubstituteLauncher = simpleActivityResult { data ->
                val responderId = SelectPlayerForLineupActivity.getSelectedResponderIds(data).firstOrNull()
                val player = responderId?.let { responderIdToPlayer[it] } ?: return@simpleActivityResult
                val substitutes = substituteAdapter.getSubstitutes().toMutableList()
                // Replaces at clickedIndex when it falls within the list, and appends otherwise.
                // For example, clickedIndex 2 with two substitutes appends the player.
                if (clickedIndex in substitutes.indices) {
                    substitutes[clickedIndex] = player
                } else {
                    substitutes.add(player)
                }
                substituteAdapter.submitListWithAddItem(substitutes)
                setHasChanges(true)
                trackSelectPlayer(false)
            }
    }

    override fun onExtendedFabClick() {
        // Defaults are stored before saveLineup runs, so they are kept even when the request turns
        // out invalid and nothing is sent.
        saveVisibilityToLocal(currentVisibility)
        currentFormation?.also {
            saveTeamSizeToLocal(it.teamSize)
        }
        saveLineup()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Disabled while a save is in progress, so the save can't be submitted twice.
        fab.isEnabled = !isInModalProgress
    }

    companion object {
        private const val EXTRA_IS_FIRST = "extra_is_first"
        private const val EXTRA_LINEUP_ID = "extra_lineup"

        /**
         * Create intent
         *
         * @param bellenorId Bellenor identifier.
         * @return a generated Intent object.
         */
        fun createIntentToCreate(
            context: Context, bellenorId: String, isCreatingFirstLineup: Boolean
        ): Intent {
            // Without a lineup id the screen opens in create mode; isCreatingFirstLineup prefills
            // the name.
            return Intent(context, ComposeLineupActivity::class.java).putExtra(
                "bellenor_gid",
                bellenorId
            ).putExtra(EXTRA_IS_FIRST, isCreatingFirstLineup)
        }

        /**
         * Create intent
         *
         * @param lineup Model object.
         * @return a generated Intent object.
         */
        fun createIntentToEdit(context: Context, lineup: Lineup): Intent {
            // Editing needs both ids. The bellenor id drives the bellenor flow, and the lineup id
            // selects update over create.
            return Intent(context, ComposeLineupActivity::class.java).putExtra(
                EXTRA_LINEUP_ID,
                lineup.id
            ).putExtra("bellenor_gid", lineup.bellenorId)
        }
    }
}
