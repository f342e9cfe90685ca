/*
 * A form view for composing an event: heading, description, optional photo, and a match section
 * with home and away team names, each with a color picker. User edits flow from text watchers and
 * click listeners out to Callback, while the public setters push state in; the changingHeading and
 * changingDescription flags and shouldNotify keep programmatic updates from echoing back as user
 * callbacks. A match type change goes setMatchType, then onMatchTypeSelected, then
 * onChangeMatchType, which animates the teams layout in or out, or runs a motion transition when
 * moving to or from AWAY. While auto heading is on, each team name edit rewrites the heading as
 * "home - away", unless a one-shot flag was set just before a programmatic setText.
 * setupMatchEventTab must be called to attach the event/match radio group; until then the
 * tab-dependent members read false or change nothing.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.GroupActivity
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ComposeEventTitleDescBinding
import com.bellenor.bellenor.databinding.MatchEventTabLayoutBinding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.dp
import com.bellenor.utils.idToDrawable
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.ScreenUtils
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.menus.PhotoMenu
import com.bellenor.view.widgets.drawable.TeamShirtDrawable

import java.util.Objects

/**
 * The layout is inflated straight into this vertical LinearLayout, so its rows are direct children
 * spaced by a transparent middle divider.
 */
class ComposeEventTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callback about user interaction on [ComposeEventTitleDescBinding].
     */
    interface Callback {
        /**
         * Called when match type changes.
         *
         * @param fromType The original match type.
         * @param toType The changed match type.
         */
        fun onChangeMatchType(fromType: MatchType?, toType: MatchType?)

        /**
         * Called when a new photo is selected or the existing one is removed.
         *
         * @param url The new selected photo url or null if the existing one is removed.
         */
        fun onEventPhotoChanged(url: String?)

        /**
         * Called when description is changed.
         *
         * @param text The new trimmed event description, empty if the description was cleared.
         */
        fun onDescriptionChange(text: String)

        /**
         * Called when take photo has been chosen.
         */
        fun takePhoto()

        /**
         * Called when choose photo has been chosen.
         */
        fun selectSingleImage()

        /**
         * Called when match type item has been clicked.
         *
         * @param currentType The current match type.
         */
        fun onMatchTypeClick(currentType: MatchType?)

        /**
         * Called when event heading is changed.
         *
         * @param text The changed event heading text.
         */
        fun onHeadingChanged(text: String)

        /**
         * Called when team name has changed.
         *
         * @param type The team type.
         * @param text The new team name.
         */
        fun onTeamNameChanged(type: MatchType, text: String)

        /**
         * Called when highlight team color button is clicked.
         *
         * @param type The team type.
         * @param currentColor The team's current color.
         */
        fun onPickTeamColor(type: MatchType, currentColor: Int?)

        /**
         * Called when an event type radio button is clicked.
         *
         * @param isMatchClicked `true` if the match option was clicked.
         */
        fun onEventTypeRadioClick(isMatchClicked: Boolean)
    }

    /**
     * Inflating with this view as root attaches the layout and returns this view, which bind then
     * searches for the binding's child views.
     */
    private val binding: ComposeEventTitleDescBinding =
        ComposeEventTitleDescBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.compose_event_title_desc, this)
        )

    /**
     * Null until setupMatchEventTab is called; every use goes through safe calls.
     */
    private var tabBinding: MatchEventTabLayoutBinding? = null

    /**
     * These getters trim their values, so whitespace-only input reads as an empty string.
     */
    val headingText: String
        get() = binding.headingEditor.text.toString().trim()
    val homeTeamName: String
        get() = binding.homeTeamEditor.text.toString().trim()
    val awayTeamName: String
        get() = binding.awayTeamEditor.text.toString().trim()
    val descriptionText: String
        get() = binding.descriptionEditor.text.toString().trim()

    var imageLoader: ImageLoader? = null
    var callback: Callback? = null
    /**
     * A single tracker is reused for every photo load; updateViewPhoto sets a new url on it before
     * each display call.
     */
    private val imageUrlTracker = ImageLoader.UrlTracker()
    /**
     * True only while setHeadingText runs, so the heading watcher skips onHeadingChanged for
     * programmatic text.
     */
    private var changingHeading = false
    private var changingDescription = false
    /**
     * Null means a plain event with no match; a non-null value means the teams layout is in use.
     */
    private var matchType: MatchType? = null
    /**
     * Holds the type that was current before the last selection. For example, going HOME to null
     * stores HOME, and a later tap on the match radio restores HOME. Setting null while already
     * null stores null, so the match radio then falls back to HOME.
     */
    private var backupMatchType: MatchType? = null
    private var matchEventEnabled = false
    /**
     * Prefilled into the home team editor when a match type is set and that editor is empty.
     */
    private var groupName: String? = null
    /**
     * A one-shot flag. Each team watcher call reads it and then resets it to false, so it
     * suppresses the auto heading for exactly one setText.
     */
    private var changeTeamNameNotChangeHeading = false

    // Home team color.
    var homeTeamColor: Int? = null
        private set

    // Away team color.
    var awayTeamColor: Int? = null
        private set
    /**
     * False during setMatchInfo and when setMatchEventEnabled(false) resets the type. This stops
     * onTeamNameChanged from the watchers and stops onChangeMatchType.
     */
    private var shouldNotify = true
    /**
     * Makes the end padding adjustment in resetEditorPadding run only once, on the first non-null
     * match type.
     */
    private var hasSetEditorPadding = false

    /**
     * Whether to turn on auto heading change when team names changed.
     */
    var isAutoChangeHeadingEnabled = true

    init {
        orientation = VERTICAL
        dividerDrawable = R.drawable.divider_transparent_c16.idToDrawable(context)
        showDividers = SHOW_DIVIDER_MIDDLE
        binding.photoFrame.visibility = GONE
        // The photo area is half the screen width tall, whatever the view's actual width.
        binding.photoImage.layoutParams.height = ScreenUtils.getScreenWidth() / 2
        // Removing a photo through the button counts as a user action, so
        // onEventPhotoChanged(null) is reported.
        binding.photoButtonRemove.setOnClickListener { updateViewPhoto(null) }
        binding.photoFrame.setOnClickListener { showPhotoMenu(true) }
        binding.matchTypeLayout.setOnClickListener { callback?.onMatchTypeClick(matchType) }
        binding.descriptionInput.setEndIconOnClickListener {
            // The end icon offers the remove option only when a photo is currently shown.
            showPhotoMenu(binding.photoFrame.visibility == VISIBLE)
        }
        // Every heading edit is reported trimmed, including edits made by changeHeading; only
        // setHeadingText is suppressed.
        binding.headingEditor.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                if (!changingHeading) {
                    callback?.onHeadingChanged(editable.toString().trim())
                }
            }
        })
        // Moving focus away clears the heading error, which setHeadingError set along with a focus
        // request.
        binding.headingEditor.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    setHeadingError(null)
                }
            }
        binding.descriptionEditor.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                if (!changingDescription) {
                    callback?.onDescriptionChange(
                        editable.toString().trim())
                }
            }
        })
        // On each home name edit, a non-empty name clears its error and the name is reported if
        // allowed. The heading is then rebuilt from both names, unless the one-shot flag is set or
        // auto heading is off.
        binding.homeTeamEditor.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editable)) {
                    setMatchTeamError(MatchType.HOME, null)
                }
                if (shouldNotify) {
                    callback?.onTeamNameChanged(
                        MatchType.HOME,
                        editable.toString().trim())
                }
                // For example, home "Lions" with away "Tigers" gives the heading "Lions - Tigers".
                // An empty away name gives "Lions - ".
                if (!changeTeamNameNotChangeHeading && isAutoChangeHeadingEnabled) {
                    changeHeading(
                        editable.toString().trim(),
                        binding.awayTeamEditor
                            .text.toString().trim())
                }
                // Reset after every edit so a flag set for one setText cannot suppress a later
                // user edit.
                changeTeamNameNotChangeHeading = false
            }
        })
        binding.homeTeamEditor.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    setMatchTeamError(MatchType.HOME, null)
                }
            }
        // Mirrors the home watcher, with the home editor's current text as the first half of the
        // heading.
        binding.awayTeamEditor.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editable)) {
                    setMatchTeamError(MatchType.AWAY, null)
                }
                if (shouldNotify) {
                    callback?.onTeamNameChanged(
                        MatchType.AWAY,
                        editable.toString().trim())
                }
                if (!changeTeamNameNotChangeHeading && isAutoChangeHeadingEnabled) {
                    changeHeading(
                        binding.homeTeamEditor.text.toString().trim(),
                        editable.toString().trim())
                }
                changeTeamNameNotChangeHeading = false
            }
        })
        binding.awayTeamEditor.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    setMatchTeamError(MatchType.AWAY, null)
                }
            }
        // The color button and the end icon are two entry points to the same picker; only one is
        // visible at a time, as chosen in changeTeamColor.
        binding.homeTeamColor.setOnClickListener {
            callback?.onPickTeamColor(MatchType.HOME, homeTeamColor)
        }
        binding.homeTeamInput.setEndIconOnClickListener {
            callback?.onPickTeamColor(MatchType.HOME, homeTeamColor)
        }
        binding.awayTeamColor.setOnClickListener {
            callback?.onPickTeamColor(MatchType.AWAY, awayTeamColor)
        }
        binding.awayTeamInput.setEndIconOnClickListener {
            callback?.onPickTeamColor(MatchType.AWAY, awayTeamColor)
        }

        // Team shirt end icons drawn over the secondary background color.
        val padding = 24.dp()
        val grayColor = resources.getColor(R.color.background_secondary)
        var drawable: Drawable = TeamShirtDrawable(
            Objects.requireNonNull<Drawable>(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_team_shirt_filled
                )
            ), Objects.requireNonNull<Drawable>(
                AppCompatResources.getDrawable(context, R.drawable.ic_team_shirt_bordered)
            ), padding, isDarkMode(context)
        )
        // Bounds are set to the intrinsic size before the drawable is handed to the input.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        (drawable as TeamShirtDrawable).backgroundColor = grayColor
        binding.homeTeamInput.endIconDrawable = drawable
        drawable = TeamShirtDrawable(
            Objects.requireNonNull<Drawable>(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_team_shirt_filled
                )
            ), Objects.requireNonNull<Drawable>(
                AppCompatResources.getDrawable(context, R.drawable.ic_team_shirt_bordered)
            ), padding, isDarkMode(context)
        )
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.backgroundColor = grayColor
        binding.awayTeamInput.endIconDrawable = drawable
        // Starts both teams with no color: the end icons are hidden and the color buttons shown.
        removeTeamColor(MatchType.HOME)
        removeTeamColor(MatchType.AWAY)
    }

    /**
     * The setText fires the heading watcher, so onHeadingChanged reports the generated text.
     */
    private fun changeHeading(homeName: String, awayName: String) {
        binding.headingEditor.setText("$homeName - $awayName")
    }

    /**
     * A null color hides the tinted end icon and shows the plain color button. A non-null color
     * does the reverse and tints the icon. The color is also stored in the matching public field
     * that the picker callbacks pass along.
     */
    private fun changeTeamColor(teamType: MatchType, colorInt: Int?) {
        val isHome = teamType === MatchType.HOME
        val colorView = if (isHome) binding.homeTeamColor else binding.awayTeamColor
        val input =
            if (teamType === MatchType.HOME) binding.homeTeamInput else binding.awayTeamInput
        input.isEndIconVisible = colorInt != null
        colorView.visibility = if (colorInt != null) GONE else VISIBLE
        if (colorInt != null) {
            input.setEndIconTintList(ColorStateList.valueOf(colorInt))
        }
        if (isHome) {
            homeTeamColor = colorInt
        } else {
            awayTeamColor = colorInt
        }
    }

    /**
     * Returns null for a missing color or any string Color.parseColor rejects (it throws for
     * unknown formats). changeTeamColor then treats that team as having no color.
     */
    private fun colorStringToInt(color: String?): Int? {
        return if (color == null) {
            null
        } else try {
            Color.parseColor(color)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collapses the teams layout from its measured height to 0 over 200 ms, while fading the teams
     * out and the heading in. Alpha is restored to 1 at the end, so only visibility GONE hides the
     * layout afterwards.
     */
    private fun hideTeamsLayout() {
        measureTeamLayout()
        val teamsLayoutCurrWidth = binding.teamsLayout.measuredWidth
        val teamsLayoutCurrHeight = binding.teamsLayout.measuredHeight
        val params = LinearLayout.LayoutParams(teamsLayoutCurrWidth, 0)
        val animatorSet = AnimatorSet()
        val toHeight = 0
        val heightAnim =
            ValueAnimator.ofInt(teamsLayoutCurrHeight, toHeight)
        heightAnim.addUpdateListener { animation ->
            params.height = animation.animatedValue as Int
            binding.teamsLayout.layoutParams = params
        }
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            binding.teamsLayout.alpha = 1f - fraction
            binding.headingInput.alpha = fraction
        }
        animatorSet.duration = 200L
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The heading must be visible at the start, or its fade-in would not be seen.
                binding.headingInput.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.teamsLayout.alpha = 1f
                binding.teamsLayout.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.playTogether(heightAnim, alphaAnim)
        animatorSet.start()
    }

    /**
     * Measures at exactly screen width and at most screen height, so the measured sizes exist even
     * before the layout has been laid out.
     */
    private fun measureTeamLayout() {
        binding.teamsLayout.measure(
            MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), MeasureSpec.AT_MOST)
        )
    }

    /**
     * Cases, traced: HOME to AWAY and AWAY to TOURNAMENT swap the team rows; null to FRIENDLY and
     * null to AWAY animate the teams in; HOME to null and AWAY to null animate them out. HOME to
     * FRIENDLY changes no layout. In every case the change is reported when shouldNotify is true,
     * including null to null.
     */
    private fun onChangeMatchType(fromType: MatchType?, toType: MatchType?) {
        if ((fromType != null && fromType !== MatchType.AWAY && toType === MatchType.AWAY)
            || (fromType === MatchType.AWAY && toType != null && toType !== MatchType.AWAY)
        ) {
            // From away match type to other OR from other to away
            swapHomeTeamAndAwayTeam(fromType, toType)
        } else if (fromType == null && toType != null) {
            showTeamsLayout(toType)
        } else if (fromType != null && toType == null) {
            hideTeamsLayout()
        }
        if (shouldNotify) {
            callback?.onChangeMatchType(fromType, toType)
        }
    }

    /**
     * onChangeMatchType must run before matchType is overwritten, because it reads the old value.
     * backupMatchType is assigned from the old value on the following lines.
     */
    private fun onMatchTypeSelected(newMatchType: MatchType?) {
        onChangeMatchType(matchType, newMatchType)
        updateMatchTypeText(newMatchType)
        backupMatchType = matchType
        matchType = newMatchType
        if (newMatchType != null && !hasSetEditorPadding) {
            resetEditorPadding()
            hasSetEditorPadding = true
        }
        // Prefills the group name without auto-building a heading from it, then reports the name
        // through setHomeTeamName.
        if (newMatchType != null && (binding.homeTeamEditor.text.isNullOrEmpty()) && !groupName.isNullOrEmpty()) {
            changeTeamNameNotChangeHeading = true
            setHomeTeamName(groupName)
        }
    }

    /**
     * Posted so the color buttons have been measured. Each team editor's end padding becomes its
     * button's measured width.
     */
    private fun resetEditorPadding() {
        // Keep the team name text clear of the color button at the end.
        binding.root.post {
            binding.homeTeamEditor.setPadding(
                binding.homeTeamEditor.paddingStart,
                binding.homeTeamEditor.paddingTop,
                binding.homeTeamColor.measuredWidth,
                binding.homeTeamEditor.paddingBottom
            )
            binding.awayTeamEditor.setPadding(
                binding.awayTeamEditor.paddingStart,
                binding.awayTeamEditor.paddingTop,
                binding.awayTeamColor.measuredWidth,
                binding.awayTeamEditor.paddingBottom
            )
        }
    }

    /**
     * A null name is written as an empty string, and the trimmed result is reported directly,
     * whatever shouldNotify holds.
     */
    private fun setHomeTeamName(teamName: String?) {
        binding.homeTeamEditor.setText(teamName ?: "")
        if (callback != null) {
            callback!!.onTeamNameChanged(
                MatchType.HOME,
                binding.homeTeamEditor.text?.trim()?.toString() ?: ""
            )
        }
    }

    /**
     * Chooses between the two PhotoMenu variants by showRemove. Choose and take are forwarded to
     * the callback, which is expected to deliver the chosen image later. Remove clears the photo
     * as a user action.
     */
    private fun showPhotoMenu(showRemove: Boolean) {
        val listener: PhotoMenu.OnPhotoMenuSelectedListener =
            object : PhotoMenu.OnPhotoMenuSelectedListener {
                override fun onChoosePhoto() {
                    if (callback != null) {
                        callback!!.selectSingleImage()
                    }
                }

                override fun onTakePhoto() {
                    if (callback != null) {
                        callback!!.takePhoto()
                    }
                }

                override fun onRemovePhoto() {
                    updateViewPhoto(null)
                }
            }
        if (showRemove) {
            PhotoMenu.showPhotoMenu(context, listener)
        } else {
            PhotoMenu.showChangePhotoMenu(context, listener)
        }
    }

    /**
     * Sets the height to 0 before starting, so the layout does not appear at full height before
     * the animation begins. It then grows to the measured height while fading in over 200 ms.
     */
    private fun showTeamsLayout(type: MatchType) {
        measureTeamLayout()
        val fromHeight = 0
        val fromWidth = binding.teamsLayout.measuredWidth
        val params = LinearLayout.LayoutParams(fromWidth, fromHeight)
        binding.teamsLayout.layoutParams = params
        val animatorSet = AnimatorSet()
        val toHeight = binding.teamsLayout.measuredHeight
        val heightAnim = ValueAnimator.ofInt(fromHeight, toHeight)
        heightAnim.addUpdateListener { animation ->
            params.height = animation.animatedValue as Int
            binding.teamsLayout.layoutParams = params
        }
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.addUpdateListener { animation ->
            binding.teamsLayout.alpha = animation.animatedValue as Float
        }
        animatorSet.duration = 200L
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // With a null from type, the swap is instant and only moves to the end state when
                // the type is AWAY.
                swapHomeTeamAndAwayTeam(null, type)
                binding.teamsLayout.visibility = VISIBLE
                binding.headingInput.visibility = GONE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.playTogether(heightAnim, alphaAnim)
        animatorSet.start()
    }

    /**
     * Both types known gives a 200 ms transition. A null on either side jumps with duration 0, as
     * when the layout is just being shown.
     */
    private fun swapHomeTeamAndAwayTeam(fromType: MatchType?, toType: MatchType?) {
        binding.teamsLayout.setTransitionDuration(if (fromType != null && toType != null) 200 else 0)
        // Leaving AWAY goes back to the start state. Any other known-to-known change reaching here,
        // or null to AWAY, goes to the end state.
        if (fromType === MatchType.AWAY) {
            binding.teamsLayout.transitionToStart()
        } else if (toType === MatchType.AWAY || (fromType != null && toType != null)) {
            binding.teamsLayout.transitionToEnd()
        }
    }

    /**
     * The when covers all four MatchType values; a null type hides the whole match type row
     * instead.
     */
    private fun updateMatchTypeText(type: MatchType?) {
        if (type != null) {
            binding.matchTypeLayout.visibility = VISIBLE
            binding.matchType.setText(
                when (type) {
                    MatchType.HOME -> R.string.general_home_match
                    MatchType.AWAY -> R.string.general_away_match
                    MatchType.TOURNAMENT -> R.string.general_tournament
                    MatchType.FRIENDLY -> R.string.general_friendly_match
                }
            )
        } else {
            binding.matchTypeLayout.visibility = GONE
        }
    }

    fun clearDescriptionFocus() {
        binding.descriptionEditor.clearFocus()
    }

    fun clearHeadingFocus() {
        binding.headingEditor.clearFocus()
    }

    fun clearMatchTeamEditorFocus() {
        binding.homeTeamEditor.clearFocus()
        binding.awayTeamEditor.clearFocus()
    }

    /**
     * False until setupMatchEventTab has attached the radio group.
     */
    val isMatchTabSelected: Boolean
        get() = if (tabBinding == null) {
            false
        } else {
            tabBinding?.eventTypeRadio?.checkedRadioButtonId == tabBinding?.radioMatch?.id
        }

    fun removeTeamColor(type: MatchType) {
        changeTeamColor(type, null)
    }

    fun setCreateEventFromARNoteVisible(visible: Boolean) {
        binding.arCreateEventNote.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The flag suppresses onDescriptionChange for this programmatic text.
     */
    fun setDescriptionText(text: String?) {
        changingDescription = true
        binding.descriptionEditor.setText(text)
        changingDescription = false
    }

    /**
     * An activity with no emoji leaves the current icon unchanged.
     */
    fun setGroupActivity(activity: String?) {
        val emoji = GroupActivity.getActivityEmoji(activity)
        if (emoji != null) {
            binding.activityIcon.text = emoji
        }
    }

    /**
     * Applied at once only when a match type is active and the home name is empty; otherwise it is
     * kept for onMatchTypeSelected. No flag is set here, so when auto heading is on the heading is
     * rebuilt from the new name.
     */
    fun setGroupName(name: String?) {
        this.groupName = name
        if (matchType != null && (binding.homeTeamEditor.text.isNullOrEmpty())) {
            setHomeTeamName(this.groupName)
        }
    }

    /**
     * A non-empty error also moves focus to the heading; losing focus later clears the error.
     */
    fun setHeadingError(error: CharSequence?) {
        UiHelper.setTextInputLayoutError(binding.headingEditor, error)
        if (!TextUtils.isEmpty(error)) {
            binding.headingEditor.requestFocus()
        }
    }

    fun setHeadingHint(textId: Int) {
        binding.headingInput.setHint(textId)
    }

    /**
     * The flag keeps the heading watcher from reporting this programmatic text.
     */
    fun setHeadingText(text: String?) {
        changingHeading = true
        binding.headingEditor.setText(text)
        changingHeading = false
    }

    /**
     * Set whether to display the match event option.
     *
     * @param enable `true` if we want match event option visible.
     */
    fun setMatchEventEnabled(enable: Boolean) {
        // Visibility only changes when the flag actually changes. If no tab is attached, both
        // radio ids read as null and compare equal, so the heading is shown and the teams are
        // hidden.
        if (enable != matchEventEnabled) {
            matchEventEnabled = enable
            tabBinding?.eventTypeRadio?.visibility = if (enable) VISIBLE else GONE
            binding.fakeTab.visibility = if (enable) VISIBLE else GONE
            val checked =
                tabBinding?.eventTypeRadio?.checkedRadioButtonId == tabBinding?.radioEvent?.id
            if (checked) {
                binding.headingInput.visibility = VISIBLE
                binding.teamsLayout.visibility = GONE
            } else {
                binding.headingInput.visibility = GONE
                binding.teamsLayout.visibility = VISIBLE
            }
        }
        // Disabling always resets the match type to null without reporting it, even when the flag
        // was already off.
        if (!enable) {
            shouldNotify = false
            setMatchType(null)
            shouldNotify = true
        }
    }

    /**
     * A null match clears the type, both names and both colors. The one-shot flag is set before
     * each team name setText, because each watcher call consumes it. shouldNotify stays false
     * until the colors are applied.
     */
    fun setMatchInfo(match: MatchInfo?) {
        shouldNotify = false
        setMatchType(match?.type)
        changeTeamNameNotChangeHeading = true
        binding.homeTeamEditor.setText(match?.teamName)
        changeTeamNameNotChangeHeading = true
        binding.awayTeamEditor.setText(match?.opponentName)
        changeTeamColor(MatchType.HOME, colorStringToInt(match?.teamColour))
        changeTeamColor(MatchType.AWAY, colorStringToInt(match?.opponentColour))
        shouldNotify = true
    }

    /**
     * An error hides that team's color control (button or tinted icon), and a null error shows it
     * again. An empty error string still hides the control but requests no focus. The watchers
     * call this with null on every non-empty edit.
     */
    fun setMatchTeamError(type: MatchType, error: CharSequence?) {
        val isHome = type === MatchType.HOME
        val editor =
            if (type === MatchType.HOME) binding.homeTeamEditor else binding.awayTeamEditor
        UiHelper.setTextInputLayoutError(editor, error)
        if (!TextUtils.isEmpty(error)) {
            editor.requestFocus()
        }
        if (isHome) {
            if (homeTeamColor == null) {
                binding.homeTeamColor.visibility = if (error == null) VISIBLE else GONE
            } else {
                binding.homeTeamInput.isEndIconVisible = error == null
            }
        } else {
            if (awayTeamColor == null) {
                binding.awayTeamColor.visibility = if (error == null) VISIBLE else GONE
            } else {
                binding.awayTeamInput.isEndIconVisible = error == null
            }
        }
        // Resize the teams layout to the measured height of both team rows.
        post {
            measureTeamLayout()
            val layoutWidth: Int = binding.teamsLayout.layoutParams.width
            val homeLayoutHeight: Int = binding.homeLayout.measuredHeight
            val awayLayoutHeight: Int = binding.awayLayout.measuredHeight
            binding.teamsLayout.layoutParams =
                LinearLayout.LayoutParams(
                    layoutWidth,
                    homeLayoutHeight + awayLayoutHeight + 32.dp()
                )
        }
    }

    /**
     * The radio group is checked first to match the type, then the selection logic runs. check
     * does not trigger the radios' click listeners, so this does not loop back through
     * setupMatchEventTab.
     */
    fun setMatchType(type: MatchType?) {
        val checkedEvent = if (type == null) R.id.radio_event else R.id.radio_match
        tabBinding?.eventTypeRadio?.check(checkedEvent)
        onMatchTypeSelected(type)
    }

    fun setTeamColor(type: MatchType, color: Int) {
        changeTeamColor(type, color)
    }

    /**
     * An event radio tap clears the match type. A match radio tap restores the previous type, or
     * HOME if there is none. Each tap is then reported to the callback.
     */
    fun setupMatchEventTab(matchEventTabBinding: MatchEventTabLayoutBinding) {
        tabBinding = matchEventTabBinding
        matchEventTabBinding.radioEvent.setOnClickListener {
            setMatchType(null)
            callback?.onEventTypeRadioClick(false)
        }
        matchEventTabBinding.radioMatch.setOnClickListener {
            setMatchType(backupMatchType ?: MatchType.HOME)
            callback?.onEventTypeRadioClick(true)
        }
    }

    /**
     * A null or empty url hides the photo frame and leaves the tracker untouched. Pass
     * isUserAction false when loading an existing photo, so onEventPhotoChanged is not fired for
     * it.
     */
    @JvmOverloads
    fun updateViewPhoto(url: String?, isUserAction: Boolean = true) {
        if (TextUtils.isEmpty(url)) {
            binding.photoFrame.visibility = GONE
        } else {
            binding.photoFrame.visibility = VISIBLE
            imageUrlTracker.set(url)
            imageLoader?.displayBellenorImage(binding.photoImage, imageUrlTracker)
        }
        if (isUserAction) {
            callback?.onEventPhotoChanged(url)
        }
    }
}
