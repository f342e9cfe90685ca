/*
 * Renders one entry of a paged list as a card: bind takes a UiBellenorListEntry.Item and shows
 * either a placeholder when the client is out of date, or the full content with image, date card,
 * heading or match score rows, up to three text lines and host response counts. onFinishInflate
 * must run before bind, because it looks up the child views by id. Any lookup may yield null, and
 * later code skips a missing view. For matches, bind fills the plain text first and then calls
 * bindMatchInfo, whose last step re-anchors the match type label and share button to whichever
 * text line ended up visible. The draw override paints a rounded bar on items that need an answer,
 * and refresh re-renders only the status line so time-relative wording can be brought up to date.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.bellenor.R
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter

import java.util.Date
import java.util.Locale

import kotlin.LazyThreadSafetyMode
import kotlin.math.max

class BellenorPagingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed as a function reference to the lazy delegate below, so the formatter is fetched
         * from DatetimeFormatter.getDefault on first access rather than at construction.
         */
        private fun getDefaultDatetimeFormatter(): DatetimeFormatter = DatetimeFormatter.getDefault()
    }

    /**
     * Used for the date card's day and month when an image is shown behind it; textColorDark is
     * used when there is no image.
     */
    private val textColorWhite = context.getColor(R.color.text_on_foreground_primary)

    private val textColorDark = context.getColor(R.color.text_primary)
    /**
     * Default colour for the status line in setStatusText, and the colour of the cancelled label.
     */
    private val textColorLight = context.getColor(R.color.text_tertiary)
    /**
     * Used for invitation countdowns under a day and for the given-spot status.
     */
    private val textColorSuccess = context.getColor(R.color.md_theme_extended_success)
    /**
     * Used only for the response-deadline status line.
     */
    private val textColorRed = context.getColor(R.color.text_destructive)
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race with another
     * thread. formatMatchStartTime calls DatetimeFormatter.getDefault itself instead of using this
     * property.
     */
    private val datetimeFormatter: DatetimeFormatter by
        lazy(LazyThreadSafetyMode.NONE, ::getDefaultDatetimeFormatter)

    /**
     * Width of the unanswered bar in pixels. The rounded corners use half of it as their radius.
     */
    private val unansweredIndicatorWidth =
        resources.getDimensionPixelSize(R.dimen.unanswered_indicator_width)
    /**
     * Gap in pixels kept between the bar and the padded left edge, and inset from the padded top
     * and bottom.
     */
    private val unansweredIndicatorMargin =
        resources.getDimensionPixelSize(R.dimen.unanswered_indicator_margin)
    /**
     * Colour is read once at construction.
     */
    private val unansweredIndicatorPaint = Paint().apply {
        color = context.getColor(R.color.md_theme_tertiaryContainer)
    }

    /**
     * Set in onFinishInflate; it stays null if the inflated layout has no view with the matching
     * id.
     */
    private var contentRootView: ViewGroup? = null
    private var supportedContentView: ViewGroup? = null
    private var unsupportedContentView: View? = null
    private var unsupportedTextView: TextView? = null
    private var unsupportedIconView: ImageView? = null
    private var imageView: ImageView? = null
    private var eventDateCard: DateCardView? = null
    private var typeAvailabilityRequestView: View? = null
    private var headingView: TextView? = null
    private var textLine1View: TextView? = null
    private var textLine2View: TextView? = null
    private var textLine3View: TextView? = null
    private var responseStatusView: View? = null
    private var acceptedCountView: TextView? = null
    private var waitingCountView: TextView? = null
    private var unansweredCountView: TextView? = null
    private var declinedCountView: TextView? = null
    private var homeTeamTitle: MatchScoreView? = null
    private var awayTeamTitle: MatchScoreView? = null
    private var matchType: TextView? = null
    private var matchStartTime: TextView? = null
    private var matchExtraLine: TextView? = null
    private var homeTeamNameLine: View? = null
    private var matchShareButton: View? = null
    /**
     * Backing flag for isUnanswered; draw reads it.
     */
    private var unanswered = false
    /**
     * Holds the last item passed to bind, even when that item is null.
     */
    private var currentItemInternal: UiBellenorListEntry.Item? = null

    init {
        // A CardView is a ViewGroup, and a ViewGroup may skip its own drawing by default. Clearing
        // that flag lets the draw override paint the unanswered bar.
        setWillNotDraw(false)
    }

    override fun onFinishInflate() {
        // The lookups run once the children exist, so bind only has views to fill after inflation
        // has finished.
        super.onFinishInflate()
        contentRootView = findViewById(R.id.content_root_view)
        supportedContentView = findViewById(R.id.supported_content)
        unsupportedContentView = findViewById(R.id.unsupported_content)
        unsupportedTextView = findViewById(R.id.unsupported_text)
        unsupportedIconView = findViewById(R.id.unsupported_icon)
        imageView = findViewById(R.id.image)
        eventDateCard = findViewById(R.id.event_date_card)
        typeAvailabilityRequestView = findViewById(R.id.type_availability_request)
        headingView = findViewById(R.id.bellenor_heading)
        textLine1View = findViewById(R.id.text_line1)
        textLine2View = findViewById(R.id.text_line2)
        textLine3View = findViewById(R.id.text_line3)
        responseStatusView = findViewById(R.id.response_status)
        acceptedCountView = findViewById(R.id.accepted_count)
        waitingCountView = findViewById(R.id.waiting_count)
        unansweredCountView = findViewById(R.id.unanswered_count)
        declinedCountView = findViewById(R.id.declined_count)
        homeTeamTitle = findViewById(R.id.home_team_title)
        awayTeamTitle = findViewById(R.id.away_team_title)
        matchType = findViewById(R.id.text_match_type)
        matchStartTime = findViewById(R.id.match_start_time)
        matchExtraLine = findViewById(R.id.match_extra_line)
        homeTeamNameLine = findViewById(R.id.home_team_name_line)
        matchShareButton = findViewById(R.id.button_share)
    }

    /**
     * Read-only view of the item last given to bind; refresh uses it.
     */
    val currentItem: UiBellenorListEntry.Item?
        get() = currentItemInternal

    fun bind(imageLoader: ImageLoader, item: UiBellenorListEntry.Item?) {
        // The item is stored before the null check. Passing null therefore clears currentItem and
        // turns refresh into a no-op, while the views keep showing the previous binding.
        currentItemInternal = item
        if (item == null) return
        val overview = item.overview
        // Set before the out-of-date check, so the placeholder card also gets the unanswered bar.
        isUnanswered = overview.isAnswerRequired
        // Client too old for this item: show only the placeholder, with the heading inserted into
        // its label.
        if (overview.isClientOutOfDate) {
            supportedContentView?.isVisible = false
            eventDateCard?.isVisible = false
            unsupportedContentView?.isVisible = true
            unsupportedIconView?.isVisible = true
            // Resets any half-opacity left by an earlier binding of a cancelled or declined item.
            setAlphaSeparately(1.0f)
            imageView?.let { hiddenImageView ->
                hiddenImageView.isVisible = false
                // The loader request is cleared and the drawable dropped before the view is left
                // hidden.
                imageLoader.clear(hiddenImageView)
                hiddenImageView.setImageDrawable(null)
            }
            unsupportedTextView?.text = resources.getString(
                R.string.unsupported_bellenor_cell_label,
                overview.heading
            )
            // Returns before the text, count and match views are touched, so they keep whatever an
            // earlier bind set.
            return
        }
        supportedContentView?.isVisible = true
        eventDateCard?.isVisible = true
        unsupportedContentView?.isVisible = false
        unsupportedIconView?.isVisible = false
        // The availability-request marker follows the overview flag on every supported bind.
        typeAvailabilityRequestView?.isVisible = overview.isAvailabilityRequest
        val cancelled = overview.isCancelled
        val declined = overview.isDeclined
        // Cancelled or declined items are drawn at half opacity through setAlphaSeparately.
        setAlphaSeparately(if (cancelled || declined) 0.5f else 1.0f)
        // True only when a non-empty URL was handed to the loader. It selects white date text over
        // the image and dark text otherwise.
        var hasImage = false
        val imageUrl = overview.imageUrl
        imageView?.let { imageView ->
            if (imageUrl.isNullOrEmpty()) {
                // Clears only when the view was showing, so repeated binds without an image skip
                // the loader call.
                if (imageView.isVisible) {
                    imageView.isVisible = false
                    imageLoader.clear(imageView)
                    imageView.setImageDrawable(null)
                }
            } else {
                imageView.isVisible = true
                // A non-empty URL always shows the view and starts a load, even if the same URL is
                // already displayed.
                imageLoader.displayBellenorImage(imageView, imageUrl)
                hasImage = true
            }
        }
        val beginTimeMillis = overview.beginTimeMillis
        eventDateCard?.let { dateCardView ->
            dateCardView.setDayTextColor(if (hasImage) textColorWhite else textColorDark)
            // Day and month colours are set before the date, and both follow hasImage.
            dateCardView.setMonthTextColor(if (hasImage) textColorWhite else textColorDark)
            dateCardView.setDate(beginTimeMillis)
        }
        // With no matchInfo, tooLateToShowStatus is false, so non-match items never hide their
        // status for this reason.
        val matchInfo = overview.matchInfo
        // a match that has started or has scores shows no date line and no response counts
        val tooLateToShowStatus = matchInfo != null &&
            (beginTimeMillis < System.currentTimeMillis() || matchInfo.scoresSet || matchInfo.scoresFinal)
        if (cancelled) {
            textLine1View?.let { view ->
                view.text = null
                view.isVisible = false
            }
            setGroupName(textLine2View, item.groupName)
            textLine3View?.let { view ->
                view.isVisible = true
                view.setTextColor(textColorLight)
                // The label's own alpha is reset to 1 after the half-opacity pass above.
                view.alpha = 1.0f
                view.setText(R.string.general_cancelled)
            }
            responseStatusView?.isVisible = false
        } else {
            if (declined) {
                textLine1View?.let { view ->
                    view.isVisible = true
                    view.setText(R.string.bellenor_you_declined)
                }
            } else if (!shouldDisplayMatchStartTimeTopRight(overview) && !tooLateToShowStatus) {
                textLine1View?.let { view ->
                    view.isVisible = true
                    view.text = datetimeFormatter.formatDefault(beginTimeMillis)
                }
            } else {
                textLine1View?.isVisible = false
            }
            setGroupName(textLine2View, item.groupName)
            val statusSet = setStatusText(textLine3View, overview, datetimeFormatter)
            // Counts show only for a host with no status text, who has not declined and whose
            // match is not too late.
            responseStatusView?.let { responseStatusView ->
                if (statusSet || declined || !overview.isHost || tooLateToShowStatus) {
                    responseStatusView.isVisible = false
                } else {
                    responseStatusView.isVisible = true
                    acceptedCountView?.text = overview.acceptedCount.toString()
                    declinedCountView?.text = overview.declinedCount.toString()
                    unansweredCountView?.text = overview.unansweredCount.toString()
                    // The waiting count is hidden at zero, while accepted, declined and unanswered
                    // counts always show their number, including 0.
                    val waitingCount = overview.waitingCount
                    waitingCountView?.let { waitingCountView ->
                        if (waitingCount > 0) {
                            waitingCountView.isVisible = true
                            waitingCountView.text = waitingCount.toString()
                        } else {
                            waitingCountView.isVisible = false
                        }
                    }
                }
            }
            textLine3View?.let { view ->
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.resources.getDimensionPixelSize(
                        if (overview.isMatch && !overview.isInvited) R.dimen.font_caption else R.dimen.font_body2
                    ).toFloat()
                )
                view.isVisible = statusSet
            }
        }
        // For non-match items the heading returns and every match-only view is hidden, undoing an
        // earlier match binding.
        if (overview.isMatch) {
            bindMatchInfo(overview)
        } else {
            headingView?.apply {
                isVisible = true
                text = overview.heading
            }
            homeTeamNameLine?.isVisible = false
            homeTeamTitle?.isVisible = false
            awayTeamTitle?.isVisible = false
            matchType?.isVisible = false
            matchStartTime?.isVisible = false
            matchExtraLine?.isVisible = false
            matchShareButton?.isVisible = false
        }
    }

    private fun bindMatchInfo(overview: BellenorOverview) {
        // Without matchInfo nothing changes, so the heading keeps its previous visibility.
        val matchInfo = overview.matchInfo ?: return
        // Falls back to the plain heading when the layout lacks score or type views. This check is
        // what lets setupScores use !! on the two score views.
        if (homeTeamTitle == null || awayTeamTitle == null || matchType == null) {
            headingView?.let {
                it.isVisible = true
                it.text = overview.heading
            }
            return
        }
        headingView?.isVisible = false
        // The setup steps run in this order so the re-anchoring below sees final visibilities.
        setupScores(overview, matchInfo)
        setupMatchType(overview)
        setupMatchStartTime(overview)
        setupMatchExtraLine(overview)
        setupMatchShareButton(overview)
        // Must run last, because it reads the visibility that bind and the steps above have just
        // set.
        resetMatchTypeAndShareButtonAlignTo()
    }

    // the supported content group is dimmed child by child instead of as a whole
    private fun setAlphaSeparately(alpha: Float) {
        // The supported content group's own alpha is left untouched and each of its direct
        // children gets the value instead. Every other direct child of contentRootView gets the
        // value itself.
        contentRootView?.let { viewGroup ->
            for (childIndex in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(childIndex)
                if (childView == supportedContentView && childView != null) {
                    val subViewGroup = childView as ViewGroup
                    for (subChildIndex in 0 until subViewGroup.childCount) {
                        subViewGroup.getChildAt(subChildIndex).alpha = alpha
                    }
                } else childView.alpha = alpha
            }
        }
    }

    private fun setupScores(overview: BellenorOverview, matchInfo: MatchInfo) {
        homeTeamNameLine?.isVisible = true
        homeTeamTitle?.isVisible = true
        awayTeamTitle?.isVisible = true
        matchType?.isVisible = true
        val awayState: MatchScoreView
        val homeState: MatchScoreView
        // For an AWAY match the team fills awayTeamTitle and the opponent fills homeTeamTitle. For
        // every other type the two swap, so the team sits in homeTeamTitle.
        if (matchInfo.type === MatchType.AWAY) {
            awayState = awayTeamTitle!!
            homeState = homeTeamTitle!!
        } else {
            awayState = homeTeamTitle!!
            homeState = awayTeamTitle!!
        }
        val scoresFinal = matchInfo.scoresFinal
        // On a tie both flags are false.
        val isWinningTeam = matchInfo.teamScore > matchInfo.opponentScore
        val isWinningOpponent = matchInfo.teamScore < matchInfo.opponentScore
        val isTeamColourMissing = matchInfo.teamColour.isNullOrEmpty()
        val isOpponentColourMissing = matchInfo.opponentColour.isNullOrEmpty()
        awayState.setTeamText(matchInfo.teamName)
        // Example: final score 2–1 to the team gives the team side (true, true) and the opponent
        // side (false, false). Before the scores are final both sides get (true, false).
        awayState.setTextBold(!scoresFinal || !isWinningOpponent, scoresFinal && isWinningTeam)
        // A side with a colour shows its shirt. If only the other side has one, this shirt is
        // INVISIBLE, which keeps its space so the rows stay aligned. With no colours at all it is
        // GONE.
        awayState.setTeamShirtVisible(
            when {
                !isTeamColourMissing -> View.VISIBLE
                !isOpponentColourMissing -> View.INVISIBLE
                else -> View.GONE
            }
        )
        awayState.setTeamShirtColor(matchInfo.teamColour)
        // && binds tighter than ||, so the score is hidden when scores are unset, or when the
        // viewer is not host and the scores are not public.
        if (!matchInfo.scoresSet || !overview.isHost && !matchInfo.scoresPublic) {
            awayState.setScoreVisible(false)
        } else {
            awayState.setScore(matchInfo.teamScore)
            awayState.setScoreVisible(true)
        }
        homeState.setTeamText(matchInfo.opponentName)
        homeState.setTextBold(!scoresFinal || !isWinningTeam, scoresFinal && isWinningOpponent)
        homeState.setTeamShirtVisible(
            when {
                !isOpponentColourMissing -> View.VISIBLE
                !isTeamColourMissing -> View.INVISIBLE
                else -> View.GONE
            }
        )
        homeState.setTeamShirtColor(matchInfo.opponentColour)
        if (!matchInfo.scoresSet || !overview.isHost && !matchInfo.scoresPublic) {
            homeState.setScoreVisible(false)
        } else {
            homeState.setScore(matchInfo.opponentScore)
            homeState.setScoreVisible(true)
        }
    }

    private fun setupMatchType(overview: BellenorOverview) {
        // Shareable matches show the share button in place of the type label;
        // setupMatchShareButton shows the opposite case.
        if (overview.canShareMatch) {
            matchType?.isVisible = false
            return
        }
        val matchInfo = overview.matchInfo
        if (matchInfo == null) return
        matchType?.isVisible = true
        // This when has no else, so it must cover every MatchType value to compile.
        matchType?.text = when (matchInfo.type) {
            MatchType.AWAY -> context.getString(R.string.match_event_type_away)
            MatchType.HOME -> context.getString(R.string.match_event_type_home)
            MatchType.FRIENDLY -> context.getString(R.string.match_event_type_friendly)
            MatchType.TOURNAMENT -> context.getString(R.string.match_event_type_tournament)
        }
    }

    private fun setupMatchShareButton(overview: BellenorOverview) {
        matchShareButton?.isVisible = overview.canShareMatch
    }

    private fun setupMatchStartTime(overview: BellenorOverview) {
        // The time shows top-right only under the conditions in
        // shouldDisplayMatchStartTimeTopRight.
        val shouldDisplayMatchStartTimeTopRight = shouldDisplayMatchStartTimeTopRight(overview)
        if (shouldDisplayMatchStartTimeTopRight) {
            matchStartTime?.isVisible = true
            matchStartTime?.text = formatMatchStartTime(overview.startTime.toEpochMilliseconds())
        } else {
            matchStartTime?.isVisible = false
        }
    }

    private fun setupMatchExtraLine(overview: BellenorOverview) {
        // The extra line appears only for invited, non-cancelled matches.
        if (!overview.isInvited || overview.isCancelled) {
            matchExtraLine?.isVisible = false
            return
        }
        val matchInfo = overview.matchInfo
        if (matchInfo == null) {
            matchExtraLine?.isVisible = false
        } else if (matchInfo.scoresFinal) {
            matchExtraLine?.isVisible = true
            // Full time is shown upper-cased in the device's default locale.
            matchExtraLine?.text =
                context.getString(R.string.match_event_full_time).uppercase(Locale.getDefault())
        } else {
            // The text is set even when hidden. It shows only when the top-right time is absent,
            // so the start time never appears twice.
            matchExtraLine?.isVisible = !shouldDisplayMatchStartTimeTopRight(overview)
            matchExtraLine?.text = formatMatchStartTime(overview.startTime.toEpochMilliseconds())
        }
    }

    /**
     * True for a match that is not cancelled, has no scores and whose startTime is still in the
     * future. For example, a match starting in two hours with no scores gives true, and one hour
     * after kickoff gives false.
     */
    private fun shouldDisplayMatchStartTimeTopRight(overview: BellenorOverview): Boolean {
        val matchInfo = overview.matchInfo
        return matchInfo != null &&
            !overview.isCancelled &&
            System.currentTimeMillis() < overview.startTime.toEpochMilliseconds() &&
            !matchInfo.scoresSet
    }

    private fun formatMatchStartTime(beginTimestamp: Long): String {
        val defaultDatetime = DatetimeFormatter.getDefault()
        val timeZone = defaultDatetime.timeZone
        // Dates are compared as day numbers in the formatter's time zone, so the result follows
        // calendar days rather than 24-hour spans.
        val beginJulianDays = DateUtils.julianDay(timeZone, beginTimestamp)
        val currentJulianDays = DateUtils.julianDay(timeZone, System.currentTimeMillis())

        // Same day as now uses the first format, the next day uses formatDefault, and any other
        // day, past or later, uses the third.
        return when (beginJulianDays) {
            currentJulianDays -> defaultDatetime.formatShort(beginTimestamp, false, true)
            currentJulianDays + 1 -> defaultDatetime.formatDefault(Date(beginTimestamp), true, false)
            else -> defaultDatetime.formatShort(beginTimestamp, true, false)
        }
    }

    // aligns match type and share button with the last visible text line
    private fun resetMatchTypeAndShareButtonAlignTo() {
        // The order of this list sets the priority: the last visible entry wins. For example, with
        // the response counts hidden but matchExtraLine shown, the anchor is matchExtraLine.
        listOfNotNull(
            textLine1View,
            textLine2View,
            textLine3View,
            matchExtraLine,
            responseStatusView,
        ).findLast {
            // INVISIBLE and GONE views are both skipped.
            it.visibility == View.VISIBLE
        }?.let { anchor ->
            matchType?.let { matchTypeView ->
                (matchTypeView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.topToTop = anchor.id
                    // Constraining top and bottom to the same anchor centres the label vertically
                    // on it, and end-to-parent pins it to the right.
                    layoutParams.bottomToBottom = anchor.id
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // The params are set back on the view so the changed constraints take effect.
                    matchTypeView.layoutParams = layoutParams
                }
            }
            // Same constraints as for the match type label, applied to the share button.
            matchShareButton?.let { matchTypeView ->
                (matchTypeView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.topToTop = anchor.id
                    layoutParams.bottomToBottom = anchor.id
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    matchTypeView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * An empty or null name hides the line instead of showing blank text.
     */
    private fun setGroupName(textView: TextView?, groupName: CharSequence?) {
        if (textView == null) return
        if (groupName.isNullOrEmpty()) {
            textView.isVisible = false
        } else {
            textView.isVisible = true
            textView.text = groupName
        }
    }

    private fun setStatusText(
        statusTextView: TextView?,
        overview: BellenorOverview,
        formatter: DatetimeFormatter,
    ): Boolean {
        // Returns false without touching anything when there is no view to write to.
        if (statusTextView == null) return false
        var statusText: CharSequence? = null
        // Colour used unless a branch below picks another one.
        var textColor: Int = textColorLight
        val responseType = overview.responseType
        val eventStartTime: Long = overview.startTime.toEpochMilliseconds()
        // Not yet invited: the text describes when the invitation goes out, counted from
        // inviteTime, or from the event start if inviteTime is null.
        if (!overview.isInvited) {
            // not invited yet: tell when the invitation goes out
            val inviteTime = overview.inviteTime ?: eventStartTime
            // Negative once the invite time has passed.
            val millisUntilInvite = inviteTime - System.currentTimeMillis()
            statusText = if (millisUntilInvite < DateUtils.HOUR_IN_MILLIS) {
                // Rounds down to whole minutes with a floor of 1. For example, 30 seconds or −5
                // minutes both read as 1 minute, and 42.9 minutes reads as 42.
                val minutesUntilInvite = max((millisUntilInvite / DateUtils.MINUTE_IN_MILLIS).toInt(), 1)
                val timeDescription = resources.getQuantityString(
                    R.plurals.general_time_interval_minutes, minutesUntilInvite, minutesUntilInvite
                )
                textColor = textColorSuccess
                resources.getString(R.string.schedule_event_invitation_note_brief, timeDescription)
            } else if (millisUntilInvite < DateUtils.DAY_IN_MILLIS) {
                // Whole hours, rounded down. For example, 5 h 50 min reads as 5 hours.
                val hoursUntilInvite = (millisUntilInvite / DateUtils.HOUR_IN_MILLIS).toInt()
                val timeDescription = resources.getQuantityString(
                    R.plurals.general_time_interval_hours,
                    hoursUntilInvite,
                    hoursUntilInvite
                )
                textColor = textColorSuccess
                resources.getString(R.string.schedule_event_invitation_note_brief, timeDescription)
            } else {
                val timeZone = formatter.timeZone
                val julianDayNumOfInvite = DateUtils.julianDay(timeZone, inviteTime)
                val julianDayNumOfEventStart = DateUtils.julianDay(timeZone, eventStartTime)
                // Calendar days between the invite and the event start. For example, an invite on
                // Monday and an event on Wednesday gives 2 days before, and 0 or less gives the
                // same-day text.
                val daysUntilInvite = julianDayNumOfEventStart - julianDayNumOfInvite
                if (daysUntilInvite <= 0) {
                    resources.getString(R.string.schedule_event_invite_same_day)
                } else {
                    resources.getString(
                        R.string.schedule_event_invitation_note_brief2,
                        resources.getQuantityString(
                            R.plurals.general_time_interval_days_before,
                            daysUntilInvite,
                            daysUntilInvite
                        )
                    )
                }
            }
        } else if (overview.isHost ||
            responseType === BellenorResponseType.DECLINED ||
            responseType === BellenorResponseType.ACCEPTED_CONFIRMED ||
            responseType === BellenorResponseType.ACCEPTED_WAITING
        ) {
            // host, or already responded: no status text
        } else if (overview.isDeadlinePassed) {
            // Reached only by an invited non-host who has not declined and has no accepted
            // response.
            statusText = resources.getString(R.string.bellenor_deadline_expired)
        } else if (responseType === BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            // An unconfirmed acceptance reads as a given spot, shown in green.
            statusText = resources.getString(R.string.bellenor_given_spot)
            textColor = textColorSuccess
        } else {
            // A null maxJoin counts as 0, meaning no limit, so the deadline text is used instead.
            val maxAttendeeCount = overview.maxJoin ?: 0
            if (maxAttendeeCount > 0) {
                if (overview.isEventFull) {
                    statusText = resources.getString(R.string.bellenor_event_is_full)
                } else {
                    // Example: maxJoin 10, 4 accepted and 2 unconfirmed gives the arguments 10 and
                    // 6. The plural form is chosen by 10.
                    val seatsTaken = overview.acceptedCount + overview.unconfirmedCount
                    statusText = resources.getQuantityString(
                        R.plurals.x_of_x_spots_taken,
                        maxAttendeeCount,
                        maxAttendeeCount,
                        seatsTaken
                    )
                }
            } else {
                // With no limit and no deadline, statusText stays null and the method returns
                // false.
                val deadline = overview.deadline
                if (deadline != null) {
                    statusText = resources.getString(
                        R.string.bellenor_deadline_on,
                        formatter.formatDefault(deadline)
                    )
                    textColor = textColorRed
                }
            }
        }

        // On false the view's text and colour are left as they were; the caller decides
        // visibility.
        return if (statusText.isNullOrEmpty()) {
            false
        } else {
            statusTextView.setTextColor(textColor)
            statusTextView.text = statusText
            true
        }
    }

    fun refresh() {
        // Does nothing without a bound item or a status view.
        val item = currentItem ?: return
        val overview = item.overview ?: return
        val statusTextView = textLine3View ?: return
        // Only a visible status line is re-rendered, and its visibility is not changed here.
        if (!statusTextView.isVisible) return
        setStatusText(statusTextView, overview, datetimeFormatter)
    }

    // rounded bar along the left edge marking an unanswered item
    override fun draw(canvas: Canvas) {
        // The bar is painted after super.draw, so it lies over the card's background and children.
        super.draw(canvas)
        if (unanswered) {
            // Example: height 200, padding 8 on each side, margin 4 and width 6 give a rectangle
            // from (12, 12) to (18, 188) with corner radius 3.
            val top = paddingTop
            val bottom = height - paddingBottom
            val left = paddingLeft + unansweredIndicatorMargin
            val right = left + unansweredIndicatorWidth
            canvas.drawRoundRect(
                left.toFloat(),
                (top + unansweredIndicatorMargin).toFloat(),
                right.toFloat(),
                (bottom - unansweredIndicatorMargin).toFloat(),
                unansweredIndicatorWidth / 2f,
                unansweredIndicatorWidth / 2f,
                unansweredIndicatorPaint,
            )
        }
    }

    private var isUnanswered: Boolean
        get() = unanswered
        set(unanswered) {
            // Redraws only when the flag actually changes, so binding items with the same state
            // skips invalidation.
            if (this.unanswered != unanswered) {
                this.unanswered = unanswered
                invalidate()
            }
        }
}
