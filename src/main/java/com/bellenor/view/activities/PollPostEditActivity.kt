/*
 * Drives the screen for creating or editing a poll post of type text, time or select-member (match
 * poll). The companion builders put a poll type, an optional expiry flag, group ids and an
 * EditablePollPost into the intent. onCreated reads these back, fills the views from the editable
 * post and wires listeners so that switches write straight into it and option or question edits
 * re-check whether the action button can be enabled. On a FAB click the inputs are validated and
 * copied into the editable post, and its built result goes to the create use case when there is no
 * post id, otherwise to the update use case. Member polls also round-trip through a member picker,
 * whose results are re-bound to the options view with previously known option ids restored.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.eventbus.UserCreatedPollEvent
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.post.CreatePollPostUseCase
import com.bellenor.sdk.domain.usecase.post.UpdatePollPostUseCase
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.time.format.shortDateTimeFormatter
import com.bellenor.sdk.util.time.tomorrowAt
import com.bellenor.bellenor.R
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.MaxLengthTextWatcher
import com.bellenor.view.widgets.PollOptionEditView
import com.bellenor.view.widgets.PollOptionsEditView
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Implements the options view's change and select-member callbacks; onCreated registers this
 * activity as both listeners on optionsView.
 */
class PollPostEditActivity :
    BasePostEditActivity(),
    PollOptionsEditView.OnOptionChangedListener,
    PollOptionsEditView.SelectMemberCallback {

    override fun getPostType(): PostType = PostType.POLL

    /**
     * The layout depends on pollType, read lazily from the intent, so it is decided before any
     * view lookup. Both layouts must provide every id that onCreated looks up with findViewById
     * and requireViewById.
     */
    override fun getContentViewResourceId(): Int {
            return if (pollType == PollType.SELECT_MEMBER) {
                R.layout.activity_match_poll_edit
            } else {
                R.layout.activity_poll_post_edit
            }
        }

    /**
     * Maps a membershipId to its option id from the post passed in, so that a member re-picked in
     * the selector keeps the same option id. For example, member "m1" stored with option "o7" is
     * rebound as option "o7".
     */
    private val memberIdToOptionIdMap = HashMap<String, String>()

    /**
     * Set at the start of onCreated and true only for PollType.SELECT_MEMBER; it gates the
     * match-specific titles, the bellenor loading and the group-update handling.
     */
    private var isVoteForMatchPlayer = false
    private var bellenor: Bellenor? = null
    private lateinit var scrollView: ScrollView
    private lateinit var questionEditor: EditText
    private lateinit var questionTextInput: TextInputLayout
    private lateinit var descEditor: EditText
    private lateinit var optionsView: PollOptionsEditView
    private lateinit var dueDateTextView: TextView
    /**
     * Holds the text view's original paint flags, captured before any strike-through is applied,
     * so a valid due date can restore them.
     */
    private var dueDateDefaultFlags: Int = 0
    private var imageLoader: ImageLoader? = null
    private lateinit var editablePost: EditablePollPost
    private lateinit var selectMemberLauncher: ActivityResultLauncher<Intent>

    /**
     * Compared against the current clock on every read, so a due date that was valid when picked
     * can become invalid while the screen stays open.
     */
    private val isValidDueDate: Boolean
        get() = editablePost.dueBy > Clock.System.now()

    /**
     * Trimmed, so a question of only spaces reads as empty and keeps canSendRequest false.
     */
    private val inputQuestion: String
        get() = questionEditor.text?.toString()?.trim() ?: ""

    private val inputDescription: String
        get() = descEditor.text?.toString()?.trim() ?: ""

    /**
     * Short-circuits: validate() on the options view runs only after the progress, question and
     * option-count checks pass. For example, the question "Lunch?" with a single option yields
     * false without calling validate().
     */
    private val canSendRequest: Boolean
        get() {
            if (!isInModalProgress && inputQuestion.isNotEmpty() && optionsView.optionsCount >= 2 &&
                optionsView.validate()
            ) {
                return true
            }
            return false
        }

    /**
     * Computed once, without synchronization, from the "poll_type" extra; a missing or unknown
     * name falls back to PollType.TEXT.
     */
    private val pollType: PollType by lazy(LazyThreadSafetyMode.NONE) {
        readPollType(this)
    }

    /**
     * Only createIntentToUpdate sets this extra; every other entry point reads the default false.
     */
    private val isPollExpired: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        isPollExpiredFromIntent(this)
    }

    /**
     * Creates the loader on first access and caches it in imageLoader, so later reads return the
     * same instance.
     */
    private val imageLoaderOrCreate: ImageLoader?
        get() {
            if (imageLoader == null) {
                imageLoader = ImageLoader.from(this)
            }
            return imageLoader
        }

    override fun onCreated(savedInstanceState: Bundle?) {
        this.isVoteForMatchPlayer = pollType == PollType.SELECT_MEMBER

        // The createIntentToCreate overload that takes no post adds no "post" extra, so a blank
        // EditablePollPost of the current poll type is used instead.
        val post =
            intent.getParcelableExtra<EditablePollPost>("post")
                ?: EditablePollPost(pollType)

        this.editablePost = post
        // Group and subgroup ids from the base activity overwrite whatever the parcelled post
        // carried.
        editablePost.groupId = groupId
        editablePost.subgroupIds = subgroupIds
        // Must run before any member selection, since onMemberSelected only restores ids that are
        // recorded here.
        storeTheOptionId(editablePost.options)

        // A cancelled picker is ignored. An OK result without the extra becomes an empty list,
        // which rebinds the options view with no options.
        selectMemberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val memberOptions = result.data?.getParcelableArrayListExtra<EditedPollPost.MemberOption>(
                    "result_member_options"
                ).orEmpty()
                onMemberSelected(memberOptions)
            }
        }

        scrollView = findViewById(R.id.scroll_view)

        questionEditor = findViewById(R.id.question_editor)
        questionTextInput = findViewById(R.id.question_text_input)

        val descContainer = findViewById<ViewGroup>(R.id.description_container)
        descEditor = findViewById(R.id.description_editor)
        val charCountTextView = findViewById<TextView>(R.id.char_count_text)
        optionsView = findViewById(R.id.poll_options)
        optionsView.imageLoader = imageLoaderOrCreate
        dueDateTextView = findViewById(R.id.poll_due_date_text)

        setOnClickListener(R.id.poll_due_date) {
            pickDueDate()
        }

        // Read before updateDueDateView can apply the strike-through flags.
        dueDateDefaultFlags = dueDateTextView.paintFlags

        // The question takes part in canSendRequest, so every edit also refreshes the FAB state.
        questionEditor.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setHasChanges(true)
                invalidateExtendedFab()
            }
        })
        descContainer.setOnClickListener {
            descEditor.requestFocus()
            UiHelper.showKeyboard(descEditor)
        }
        // The character counter exists only in a layout that defines it; the 1,300 and 1,500
        // limits are passed to the watcher as given.
        if (charCountTextView != null) {
            descEditor.addTextChangedListener(MaxLengthTextWatcher(charCountTextView, 1_300, 1_500))
        }
        // The description has no part in canSendRequest, so here only the changes flag is set.
        descEditor.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setHasChanges(true)
            }
        })
        // Titles and hints depend on both create versus edit and the poll type; analytics records
        // which screen was shown.
        if (isCreating()) {
            if (isVoteForMatchPlayer) {
                setTitle(R.string.create_match_poll_navigation_title)
                questionTextInput.setHint(R.string.create_player_of_the_match_poll_title_placeholder)
            } else {
                setTitle(
                    if (pollType == PollType.TIME) {
                        R.string.create_time_poll_navigation_title
                    } else {
                        R.string.create_text_poll_navigation_title
                    }
                )
            }
            BellenorAnalytics.getInstance().showedCreatePoll(pollType, isVoteForMatchPlayer)
        } else {
            setTitle(R.string.general_action_edit_poll)
            if (isVoteForMatchPlayer) {
                questionTextInput.setHint(R.string.create_player_of_the_match_poll_title_placeholder)
            }
            BellenorAnalytics.getInstance().showedEditPoll()
        }
        // These setText calls fire the watchers above and mark changes; setHasChanges(false) at
        // the end of onCreated clears that.
        questionEditor.setText(editablePost.question)
        descEditor.setText(editablePost.description)

        val multipleChoiceView = findViewById<View>(R.id.poll_multiple_choice)
        val hideVotesView = findViewById<View>(R.id.poll_hide_votes)
        val allowCommentsView = findViewById<View>(R.id.poll_allow_comments)
        // requireViewById throws if the switch is missing from the row, so both layouts must
        // contain it.
        val hideVotesSwitch = hideVotesView.requireViewById<SwitchCompat>(R.id.poll_hide_votes_switch)
        hideVotesSwitch.isChecked = editablePost.isVotesHidden
        // Each switch writes directly into editablePost; a click on the whole row toggles the
        // switch, which then fires this listener.
        hideVotesSwitch.setOnCheckedChangeListener { _, checked ->
            setHasChanges(true)
            editablePost.isVotesHidden = checked
        }
        hideVotesView.setOnClickListener {
            hideVotesSwitch.isChecked = !hideVotesSwitch.isChecked
        }
        hideVotesView.requireViewById<View>(R.id.poll_hide_votes_help).setOnClickListener {
            val builder = MaterialAlertDialogBuilder(this@PollPostEditActivity)
            builder.setTitle(R.string.poll_hide_votes)
            builder.setMessage(R.string.poll_hide_votes_description)
            builder.setPositiveButton(R.string.general_ok, null)
            builder.show()
        }
        val allowCommentsSwitch = allowCommentsView.requireViewById<SwitchCompat>(R.id.poll_allow_comments_switch)
        // Inverted mapping: the switch shows "comments allowed" while the model stores
        // isCommentsDisabled.
        allowCommentsSwitch.isChecked = !editablePost.isCommentsDisabled
        allowCommentsSwitch.setOnCheckedChangeListener { _, checked ->
            setHasChanges(true)
            editablePost.isCommentsDisabled = !checked
        }
        allowCommentsView.setOnClickListener {
            allowCommentsSwitch.isChecked = !allowCommentsSwitch.isChecked
        }

        // Multiple choice can only be set while creating; when editing the row is hidden and the
        // value from the parcel is kept unchanged.
        if (isCreating()) {
            multipleChoiceView.visibility = View.VISIBLE
            val multipleChoiceSwitch =
                multipleChoiceView.requireViewById<SwitchCompat>(R.id.poll_multiple_choice_switch)
            multipleChoiceSwitch.isChecked = editablePost.isMultipleChoice
            multipleChoiceSwitch.setOnCheckedChangeListener { _, checked ->
                setHasChanges(true)
                editablePost.isMultipleChoice = checked
            }
            multipleChoiceView.setOnClickListener {
                multipleChoiceSwitch.isChecked = !multipleChoiceSwitch.isChecked
            }
        } else {
            multipleChoiceView.visibility = View.GONE
        }
        updateDueDateView()
        // Options are bound before this activity is set as listener and select-member callback.
        optionsView.bind(pollType, editablePost.options)
        optionsView.onOptionChangedListener = this
        optionsView.selectMemberCallback = this
        if (isVoteForMatchPlayer) {
            optionsView.setAddButtonText(getString(R.string.match_poll_add_player))
        }

        val sportId = editablePost.bellenorId
        // Only match polls with a bellenor id load the bellenor. A missing or deleted bellenor closes the
        // screen.
        if (isVoteForMatchPlayer && !sportId.isNullOrEmpty()) {
            // canonicalName is null only for local or anonymous classes, hence the exception.
            val canonicalName = BellenorViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The view model is keyed by the bellenor id so each bellenor gets its own instance.
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return BellenorViewModel(sportId) as T
                }
            }
            // The key "$canonicalName:$sportId" ties the stored view model instance to one
            // bellenor id within this activity's store.
            val viewModel = ViewModelProvider(viewModelStore, factory)
                .get("$canonicalName:$sportId", BellenorViewModel::class.java)
            // Runs on each delivered state while started and replaces the cached bellenor each
            // time.
            viewModel.bellenor.observeDataStateOnStarted(this) { loadedBellenor: Bellenor? ->
                bellenor = loadedBellenor
                if (loadedBellenor != null && !loadedBellenor.isDeleted) {
                    setSubtitle(loadedBellenor.heading)
                } else {
                    finish()
                }
            }
        }
        // Resets the changes flag raised by the initial setText calls, so an untouched screen
        // counts as unchanged.
        setHasChanges(false)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button is enabled only while canSendRequest holds, so edits must refresh it for the
        // state to follow.
        fab.setEnabled(canSendRequest)
    }

    override fun onGroupUpdated(group: MainGroupSummary) {
        // Match polls ignore group updates; other poll types pass them to the base implementation.
        if (!isVoteForMatchPlayer) {
            super.onGroupUpdated(group)
        }
    }

    override fun onExtendedFabClick() {
        // When sending is blocked, only time polls get an explanation: the first past time option
        // that is new (empty id) or changed shows an error. A past option that already existed and
        // is unchanged is skipped, and all other cases return silently.
        if (!canSendRequest) {
            if (pollType == PollType.TIME) {
                val now = Clock.System.now()
                for (i in 0 until optionsView.itemViewCount) {
                    val optionView = optionsView.getItemViewAt(i) as PollOptionEditView

                    (optionView.getResult() as? EditedPollPost.TimeOption)?.let {
                        if (it.timestamp < now && (it.id.isEmpty() || optionView.hasChanges())) {
                            DialogUtils.displayError(
                                this,
                                getString(R.string.general_title_error),
                                getString(R.string.error_time_option_in_past),
                                null
                            )
                            return
                        }
                    }
                }
            }
            return
        }
        if (!isValidDueDate) {
            // While creating, or when editing a poll that was not expired, a past due date is
            // always rejected. For an expired poll it is rejected only if the due date was
            // changed, so an expired poll with its untouched past due date can still be saved.
            if (isCreating() || !isPollExpired) {
                DialogUtils.displayError(
                    this,
                    getString(R.string.poll_invalid_due_date_title),
                    getString(R.string.poll_invalid_due_date_description),
                    null
                )
                return
            } else if (editablePost.isDueByChanged) {
                DialogUtils.displayError(
                    this,
                    getString(R.string.poll_invalid_due_date_title),
                    getString(R.string.poll_invalid_due_date_description),
                    null
                )
                return
            }
        }
        // The inputs are copied into editablePost before buildResult, because buildResult reads
        // them from there.
        editablePost.question = inputQuestion
        editablePost.description = inputDescription
        editablePost.options = optionsView.result
        if (isCreating()) {
            BellenorAnalytics.getInstance().pressPublishPoll(pollType, isVoteForMatchPlayer)
        }
        val result = editablePost.buildResult()
        // Local copy so the null check can smart-cast it; createIntentToUpdate supplies post.id,
        // which selects the update path.
        val postId = postId
        if (postId.isNullOrEmpty()) {
            createPollPost(result)
        } else {
            updatePollPost(postId, result)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.help) {
            // Opens the help article identified by this key.
            HelpCenter.openArticleInBrowser(this, "08ch6wn1sg")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onOptionAdded(view: PollOptionsEditView) {
        setHasChanges(true)
        invalidateExtendedFab()
        // Time options are picked from dialogs rather than typed, so the keyboard is hidden.
        if (pollType == PollType.TIME) {
            UiHelper.hideKeyboard(this)
        }
        val optionHeight = optionsView.optionHeight
        // After 200 ms the view scrolls down by one option height so the new option comes into
        // view; a height of zero or less skips the scroll.
        if (optionHeight > 0) {
            scrollView.postDelayed({
                scrollView.smoothScrollBy(0, optionHeight)
            }, 200L)
        }
    }

    override fun onOptionRemoved(parent: PollOptionsEditView) {
        setHasChanges(true)
        invalidateExtendedFab()
    }

    override fun onOptionChanged(parent: PollOptionsEditView) {
        setHasChanges(true)
        invalidateExtendedFab()
    }

    /**
     * Does nothing without a bellenor id. The membership ids already present are passed so the
     * picker knows the current selection.
     */
    override fun gotoSelectMember() {
        val sportId = editablePost.bellenorId
        if (!sportId.isNullOrEmpty()) {
            val existingOptions = optionsView.result.mapNotNull {
                (it as? EditedPollPost.MemberOption)?.membershipId
            }
            val selectMatchPlayerIntent = SelectMatchPlayerActivity.createIntent(
                this,
                sportId,
                ArrayList(existingOptions),
                true
            )
            selectMemberLauncher.launch(selectMatchPlayerIntent)
        }
    }

    /**
     * Runs the create use case under a modal progress. On success it posts UserCreatedPollEvent,
     * opens the post page except for member polls, returns the new id as "result_post_gid" and
     * finishes; on failure it shows a toast and the screen stays open.
     */
    private fun createPollPost(request: EditedPollPost) {
        withModalProgress { CreatePollPostUseCase(request).invoke() }
            .onSuccess { post: PollPost ->
                val postId = post.id
                EventBus.post(UserCreatedPollEvent())
                if (pollType != PollType.SELECT_MEMBER) {
                    startActivity(PostPageActivity.createIntent(this, postId))
                }
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("result_post_gid", postId)
                })
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    /**
     * On success it finishes with RESULT_OK and no extras; on failure it shows a toast and stays
     * open.
     */
    private fun updatePollPost(postId: String, request: EditedPollPost) {
        withModalProgress { UpdatePollPostUseCase(postId, request).invoke() }
            .onSuccess {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    /**
     * Replaces all options with the picked members. The map is not updated here, so ids come only
     * from the post passed in; a member without a stored id keeps the option as returned.
     */
    private fun onMemberSelected(options: List<EditedPollPost.MemberOption>) {
        // Reuse the option id previously stored for the same member.
        optionsView.bind(
            pollType,
            options.map {
                memberIdToOptionIdMap[it.membershipId]
                    ?.takeIf { optionId -> optionId.isNotEmpty() }
                    ?.let { optionId -> it.copy(id = optionId) }
                    ?: it
            },
        )
    }

    /**
     * The picker starts at the current due date if it is in the future, otherwise at
     * tomorrowAt(21). Clearing the date does nothing, so a due date always stays set.
     */
    private fun pickDueDate() {
        val listener = object : TimeAndDatePickerDialog.OnDateTimeSetListener {
            override fun onDateTimeSet(
                displayedTime: Long,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int,
                hh: Int,
                mm: Int
            ) {
                setHasChanges(true)
                // displayedTime is taken as epoch milliseconds; the view is refreshed so the
                // strike-through reflects the new date.
                editablePost.dueBy = Instant.fromEpochMilliseconds(displayedTime)
                updateDueDateView()
            }

            override fun onRemoveDateTime() {
            }
        }
        val now = Clock.System.now()
        TimeAndDatePickerDialog.createForEvent(
            this,
            listener,
            editablePost.dueBy
                .takeIf { it > now }
                ?.toEpochMilliseconds()
                ?: tomorrowAt(21).toEpochMilliseconds(),
            0L,
            0L,
            DateFormat.is24HourFormat(this),
            false
        ).show()
    }

    /**
     * A null or empty list clears the map. Only member options with a non-empty id are stored; if
     * a membershipId repeats, the later option id wins.
     */
    private fun storeTheOptionId(optionList: List<EditedPollPost.Option>?) {
        if (optionList.isNullOrEmpty()) {
            memberIdToOptionIdMap.clear()
        } else {
            for (option in optionList) {
                (option as? EditedPollPost.MemberOption)?.let {
                    if (it.id.isNotEmpty()) {
                        memberIdToOptionIdMap.put(it.membershipId, it.id)
                    }
                }
            }
        }
    }

    private fun updateDueDateView() {
        val isValidDueDate = isValidDueDate
        if (isValidDueDate) {
            // A past due date replaces all paint flags with strike-through plus anti-alias; a
            // valid one restores the flags saved in onCreated.
            dueDateTextView.paint.flags = dueDateDefaultFlags
        } else {
            dueDateTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        dueDateTextView.text = shortDateTimeFormatter.format(editablePost.dueBy)
    }

    companion object {
        private const val EXTRA_POLL_TYPE = "poll_type"
        private const val EXTRA_POLL_EXPIRED = "poll_expired"

        /**
         * runCatching turns the IllegalArgumentException from valueOf on an unknown name into
         * null, so both a missing and an unknown name yield PollType.TEXT.
         */
        private fun readPollType(activity: PollPostEditActivity): PollType {
            val name = activity.intent.getStringExtra(EXTRA_POLL_TYPE)
            return name?.let {
                runCatching {
                    PollType.valueOf(it)
                }
                    .getOrNull()
            }
                ?: PollType.TEXT
        }

        private fun isPollExpiredFromIntent(activity: PollPostEditActivity): Boolean =
            activity.intent.getBooleanExtra(EXTRA_POLL_EXPIRED, false)

        @JvmStatic
        fun createIntentToCreate(context: Context, post: EditablePollPost): Intent {
            return createBaseIntent(
                context,
                PollPostEditActivity::class.java,
                post.groupId,
                post.subgroupIds
            ).apply {
                putEnum(EXTRA_POLL_TYPE, post.pollType)
                putExtra("post", post)
            }
        }

        @JvmStatic
        fun createIntentToCreate(
            context: Context,
            groupId: String,
            subgroupIds: Set<String>?,
            pollType: PollType
        ): Intent {
            return createBaseIntent(context, PollPostEditActivity::class.java, groupId, subgroupIds)
                .apply {
                    putEnum(EXTRA_POLL_TYPE, pollType)
                }
        }

        @JvmStatic
        fun createIntentForMatchMvp(
            context: Context,
            groupId: String,
            subgroupIds: Set<String>?,
            post: EditablePollPost
        ): Intent {
            return createBaseIntent(context, PollPostEditActivity::class.java, groupId, subgroupIds)
                .apply {
                    putEnum(EXTRA_POLL_TYPE, PollType.SELECT_MEMBER)
                    putExtra("post", post)
                }
        }

        @JvmStatic
        fun createIntentToUpdate(context: Context, post: PollPost): Intent {
            return createBaseIntent(
                context,
                PollPostEditActivity::class.java,
                post.group?.id ?: "",
                post.subgroups.map { it.id }.toSet(),
                post.id
            ).apply {
                val editablePost = EditablePollPost(post)
                putEnum(EXTRA_POLL_TYPE, post.poll.type)
                putExtra(EXTRA_POLL_EXPIRED, post.poll.isExpired)
                putExtra("post", editablePost)
            }
        }
    }
}
