/*
 * Shows the summary block of one event page: the title or the two match-score rows, the response
 * deadline, the waiting status, match details, match confirmation, the place and weather, the
 * group, the fee, the club, invitee and host counts, the description, the payout prompt and the
 * date. bindBellenor is the main entry; it stores its arguments and then runs one update method
 * per section, and each method sets its section's visibility from the event. The fee is drawn in
 * two steps: a cached Currency is reused when its code matches, otherwise CurrencyLoader fills
 * currencyTarget, which redraws the fee for the event bound at that moment. Weather is pushed in
 * separately through updateWeatherInfo, and toggleWeatherItem shows or hides it.
 * setMatchConfirmationEnabled(true) must be called before a bind, or the match-confirmation
 * section is left untouched.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.feature.FeatureDates
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.model.GroupActivity
import com.bellenor.model.persist.WeatherForecastPreference
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.location.hasLatLon
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationStatus
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.ui.model.UiSubgroup
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageSummaryBinding
import com.bellenor.text.HostNames
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.WeatherUtil
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToString
import unnamed.ShapeAndStringUtils

/**
 * Callers set the click listeners and the image loader once, then call bindBellenor each time the
 * event data changes. The view keeps the last bound event and currency so the async currency
 * callback and later binds can reuse them.
 */
class BellenorPageSummaryView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(
            context,
            attrs,
            defStyleAttr,
        ) {
        // The layout's children are inflated into this LinearLayout, so they stack in the vertical
        // order set in init.
        private val binding: BellenorPageSummaryBinding =
            BellenorPageSummaryBinding.inflate(LayoutInflater.from(context), this)
        // Null until the first bind. currencyTarget reads it to know which event's fee to redraw.
        private var bellenor: Bellenor? = null
        // These three hold the arguments of the last bindBellenor call. The update methods take
        // the same values as parameters instead of reading these fields.
        private var mcRequest: MatchConfirmationRequest? = null
        private var payoutAccount: PayoutAccount? = null
        private var unableToReceiveFunds = false
        // Holds the last currency delivered by CurrencyLoader. Its code is compared with each
        // event's paymentCurrency to decide whether to reuse it or start a new load.
        private var currency: Currency? = null
        // Becomes true the first time a weather fade starts and is never set back to false.
        private var showWeatherEventTracked = false
        // Non-null only while a weather fade-in is running. It is cleared on end, so a later
        // toggleWeatherItem(true) can start a new fade.
        private var alphaAnimator: ObjectAnimator? = null
        // Defaults to false. While false, updateMatchConfirmation returns at once, so the section
        // keeps whatever visibility it had before.
        private var matchConfirmationEnabled = false

        // One target object is shared by every load, so results from any bind reach the same
        // callback.
        private val currencyTarget =
            object : SimpleDataTarget<Currency>(false) {
                // The loaded currency is cached so the next bind with the same code skips the
                // load. The fee is redrawn for the bellenor stored when the result arrives, which is
                // the most recently bound one.
                override fun onDataUpdated(currency: Currency?) {
                    this@BellenorPageSummaryView.currency = currency
                    bellenor?.let {
                        updatePaymentView(
                            binding,
                            it.paymentTotal,
                            currency,
                        )
                    }
                }
            }

        init {
            // Sections are laid out top to bottom in layout order.
            orientation = VERTICAL
            // 16 dp in on both sides, as the page's Answers block below it
            resources.getDimensionPixelSize(R.dimen.c16).let { setPadding(it, 0, it, 0) }
        }

        // Icon id 0 clears the start drawable. Colour 0 skips the tint call, so the previous tint
        // list stays set on the now-empty slot.
        private fun hideMatchConfirmationStatusIcon() {
            setMatchConfirmationStatusIcon(0, 0)
        }

        // Statistics are shown to invitees and to owners of auto-accept events. They also need
        // participants to be visible, or the viewer to be registered, a group admin or a host. A
        // null bellenor gives false.
        private fun isStatisticVisible(bellenor: Bellenor?): Boolean =
            bellenor?.let {
                (it.isInvited() || (it.isAutoAccept && it.isOwner())) &&
                    (!it.isParticipantsHidden || it.isRegistered || it.isAdminOfGroup() || it.isHost())
            } ?: false

        // This takes effect only on the next bindBellenor. Turning it off after a bind does not
        // hide a section that is already shown.
        fun setMatchConfirmationEnabled(enabled: Boolean) {
            matchConfirmationEnabled = enabled
        }

        // Uses the relative start slot, so the icon sits on the leading edge in both LTR and RTL,
        // and the other three slots are cleared with 0.
        private fun setMatchConfirmationStatusIcon(
            @DrawableRes iconResId: Int,
            @ColorRes colorResId: Int,
        ) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.matchConfirmationStatus,
                iconResId,
                0,
                0,
                0,
            )
            if (colorResId != 0) {
                TextViewCompat.setCompoundDrawableTintList(
                    binding.matchConfirmationStatus,
                    context.getColorStateList(colorResId),
                )
            }
        }

        // Both overloads set the colour before the text. The colour id goes through
        // context.getColor, so it must be a colour resource.
        private fun setMatchConfirmationStatusText(
            @ColorRes colorResId: Int,
            @StringRes textResId: Int,
        ) {
            binding.matchConfirmationStatus.setTextColor(context.getColor(colorResId))
            binding.matchConfirmationStatus.setText(textResId)
        }

        // Takes an already resolved string for callers that format text themselves.
        private fun setMatchConfirmationStatusText(
            @ColorRes colorResId: Int,
            text: String,
        ) {
            binding.matchConfirmationStatus.setTextColor(context.getColor(colorResId))
            binding.matchConfirmationStatus.text = text
        }

        // One subgroup gives a colour dot and a single "group - subgroup" line. Any other count
        // shows the group icon and the bare group name, plus a comma-joined second line when there
        // are two or more subgroups.
        private fun updateGroupView(
            binding: BellenorPageSummaryBinding,
            groupName: String,
            subgroups: List<UiSubgroup>,
        ) {
            if (subgroups.size == 1) {
                val subgroup = subgroups.first()
                binding.bellenorGroup.iconGroup.visibility = GONE
                binding.bellenorGroup.groupColor.visibility = VISIBLE
                binding.bellenorGroup.groupColor.color = subgroup.color
                // Example: group "Tigers" and subgroup "U12" give "Tigers - U12"; an empty group
                // name gives "U12".
                val buf = StringBuilder()
                if (groupName.isNotEmpty()) {
                    buf.append(groupName).append(" - ")
                }
                if (subgroup.name.isNotEmpty()) {
                    buf.append(subgroup.name)
                }
                binding.bellenorGroup.groupName.text = buf.toString()
                binding.bellenorGroup.subgroupNames.visibility = GONE
            } else {
                binding.bellenorGroup.iconGroup.visibility = VISIBLE
                binding.bellenorGroup.groupColor.visibility = GONE
                binding.bellenorGroup.groupName.text = groupName
                // An empty list reaches this point too and only hides the subgroup line.
                if (subgroups.size > 1) {
                    // Example: subgroups "A" and "B" give "A, B", with names taken through the
                    // top-level subgroupName.
                    binding.bellenorGroup.subgroupNames.text =
                        subgroups.joinToString(separator = ", ", transform = ::subgroupName)
                    binding.bellenorGroup.subgroupNames.visibility = VISIBLE
                } else {
                    binding.bellenorGroup.subgroupNames.visibility = GONE
                }
            }
        }

        // Shows either the plain heading or the two match rows, then the host note and the
        // deadline line. The two title branches are exclusive because one tests matchInfo for null
        // and the other runs only when it is non-null.
        private fun updateHeadTitle(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            if (bellenor.matchInfo == null) {
                binding.titleText.text = bellenor.heading
                binding.titleText.visibility = VISIBLE
                binding.homeMatchTitle.visibility = GONE
                binding.awayMatchTitle.visibility = GONE
            }

            bellenor.matchInfo?.let {
                binding.titleText.visibility = GONE
                binding.homeMatchTitle.visibility = VISIBLE
                binding.awayMatchTitle.visibility = VISIBLE

                // The team is placed on the home row by default. Only AWAY matches swap it to the
                // away row; HOME, TOURNAMENT, FRIENDLY and other types keep it on the home row.
                var teamTitle: MatchScoreView = binding.homeMatchTitle
                var opponentTitle: MatchScoreView = binding.awayMatchTitle

                if (it.type == MatchType.AWAY) {
                    teamTitle = binding.awayMatchTitle
                    opponentTitle = binding.homeMatchTitle
                }

                val ended = it.scoresFinal
                val winning = it.teamScore > it.opponentScore
                val losing = it.teamScore < it.opponentScore
                val canShowScores = it.scoresPublic || bellenor.isOwner()

                teamTitle.setTeamText(it.teamName)
                opponentTitle.setTeamText(it.opponentName)
                // First argument: true unless the match has ended and that side lost. Second
                // argument: true only when the match has ended and that side won. Example: an
                // ended 3-1 win gives the team (true, true) and the opponent (false, false). An
                // ended 2-2 draw, or any unfinished match, gives both sides (true, false).
                teamTitle.setTextBold(!ended || !losing, ended && winning)
                opponentTitle.setTextBold(!ended || !winning, ended && losing)

                val teamIsEmpty = it.teamColour.isNullOrEmpty()
                val opponentIsEmpty = it.opponentColour.isNullOrEmpty()
                // A side with a colour shows its shirt. A side without one becomes INVISIBLE,
                // keeping its space, if the other side has a colour, and GONE if neither does.
                teamTitle.setTeamShirtVisible(if (!teamIsEmpty) VISIBLE else if (opponentIsEmpty) GONE else INVISIBLE)
                opponentTitle.setTeamShirtVisible(if (!opponentIsEmpty) VISIBLE else if (teamIsEmpty) GONE else INVISIBLE)
                teamTitle.setTeamShirtColor(it.teamColour)
                opponentTitle.setTeamShirtColor(it.opponentColour)

                // Scores appear only when set and either public or viewed by the owner; otherwise
                // both score slots are hidden.
                if (it.scoresSet && canShowScores) {
                    teamTitle.setScore(it.teamScore)
                    opponentTitle.setScore(it.opponentScore)
                    teamTitle.setScoreVisible(true)
                    opponentTitle.setScoreVisible(true)
                } else {
                    teamTitle.setScoreVisible(false)
                    opponentTitle.setScoreVisible(false)
                }
            }

            // The note text is written only when the note is visible, so a hidden note keeps its
            // earlier text.
            binding.titleNote.visibility = if (bellenor.isInvited() && !bellenor.isClubEvent()) VISIBLE else GONE
            if (binding.titleNote.visibility == VISIBLE) {
                binding.titleNote.text =
                    HostNames.build(context, bellenor.hosts.map { it.profile }, true)
            }

            // Needs an invited, live event with a deadline; every other case hides the line.
            if (bellenor.isInvited() && bellenor.deadline != null && !bellenor.isCancelled && !bellenor.isDeleted) {
                binding.deadlineText.visibility = VISIBLE
                // The colour is reset to primary on each bind, so a red from an earlier bind does
                // not carry over.
                var textColor: Int = R.color.text_primary.idToColor()
                val deadlineInMillis: Long = bellenor.deadline?.toEpochMilliseconds() ?: 0L
                val formatter = DatetimeFormatter.getDefault()
                val date = formatter.formatDefault(deadlineInMillis)
                val text: String
                // Compared with the device clock. A past deadline switches to the "expired on"
                // text and turns red only while the viewer's response is still UNANSWERED.
                if (deadlineInMillis < System.currentTimeMillis()) {
                    text = R.string.bellenor_deadline_expired_on.idToString(date)
                    if (bellenor.responseType === BellenorResponseType.UNANSWERED) {
                        textColor = R.color.text_destructive.idToColor()
                    }
                } else {
                    text = R.string.bellenor_deadline_on.idToString(date)
                }
                binding.deadlineText.text = text
                binding.deadlineText.setTextColor(textColor)
            } else {
                binding.deadlineText.visibility = GONE
            }
        }

        // Shown only to owners of events that are neither club nor ad hoc, and only while
        // statistics are hidden.
        private fun updateHostsCountView(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            if (bellenor.isClubEvent() || bellenor.isAdhocBellenor() || !bellenor.isOwner() || isStatisticVisible(bellenor)) {
                binding.hostsCount.visibility = GONE
                return
            }
            binding.hostsCount.visibility = VISIBLE
            val count = bellenor.hosts.size
            val res = binding.root.context.resources
            // count is passed twice, once to pick the plural form and once as the format argument.
            // Example: a single host selects the "one" form with 1 filled in.
            binding.hostsCount.text =
                res.getQuantityString(R.plurals.event_host_x_of_x_hosts_attending_scheduled, count, count)
        }

        // Shown for invited events and for owners, unless the event is a club event or statistics
        // are visible.
        private fun updateInviteesCountView(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            if (bellenor.isClubEvent() || isStatisticVisible(bellenor) || !(bellenor.isInvited() || bellenor.isOwner())) {
                binding.inviteesCount.visibility = GONE
                return
            }
            val count = bellenor.respondents.size
            // Invited events use one plural resource and owner-only, not-yet-invited events use
            // the other.
            val pluralRes =
                if (bellenor.isInvited()) R.plurals.event_x_people_invited else R.plurals.event_x_people_invited_scheduled
            binding.inviteesCount.text = binding.root.context.resources.getQuantityString(pluralRes, count, count)
            binding.inviteesCount.visibility = VISIBLE
        }

        // The checks run in order: the feature gate, then presence of a request and visibility on
        // the event, then hiding draft or must-resend requests once the event has started, then
        // the too-old state, then the status itself. Example: an event that started 20 days ago
        // with ALL_CONFIRMED passes the first checks, then hits isTooOld and shows the "no longer
        // available" text.
        private fun updateMatchConfirmation(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor?,
            mcRequest: MatchConfirmationRequest?,
        ) {
            if (!matchConfirmationEnabled) return
            if (mcRequest == null || bellenor == null || !bellenor.isMatchConfirmationVisible()) {
                binding.matchConfirmation.visibility = GONE
                return
            }
            val status = mcRequest.status
            var newLabelVisible = true
            // The start comparisons use the device clock, while the promotion deadline below uses
            // ServerTime.
            val time = System.currentTimeMillis()
            val eventTime = bellenor.startTime.toEpochMilliseconds()
            // Older than 14 days after the event start
            val isTooOld = time - eventTime > 14 * 86400000L
            // A draft or must-resend request whose event has started is hidden before the too-old
            // check, even when it is older than 14 days.
            if (status == MatchConfirmationStatus.DRAFT ||
                status == MatchConfirmationStatus.MUST_RESEND
            ) {
                if (time > eventTime) {
                    binding.matchConfirmation.visibility = GONE
                    return
                }
            }
            binding.matchConfirmation.visibility = VISIBLE
            // A too-old row cannot be tapped and loses its arrow, whatever its status.
            binding.matchConfirmation.isClickable = !isTooOld
            binding.matchConfirmationArrow.visibility = if (isTooOld) GONE else VISIBLE
            when {
                isTooOld -> {
                    hideMatchConfirmationStatusIcon()
                    setMatchConfirmationStatusText(
                        R.color.text_secondary,
                        R.string.general_no_longer_available,
                    )
                    newLabelVisible = false
                }
                status == MatchConfirmationStatus.ALL_PENDING -> {
                    setMatchConfirmationStatusIcon(R.drawable.help_16dp, R.color.text_secondary)
                    setMatchConfirmationStatusText(
                        R.color.text_secondary,
                        R.string.match_confirmation_status_awaiting_response,
                    )
                    newLabelVisible = false
                }
                status == MatchConfirmationStatus.ALL_CONFIRMED -> {
                    setMatchConfirmationStatusIcon(
                        R.drawable.check_circle_16dp,
                        R.color.md_theme_extended_success,
                    )
                    setMatchConfirmationStatusText(
                        R.color.md_theme_extended_success,
                        R.string.match_confirmation_status_confirmed,
                    )
                    newLabelVisible = false
                }
                status == MatchConfirmationStatus.ALL_DECLINED -> {
                    setMatchConfirmationStatusIcon(R.drawable.cancel_16dp, R.color.text_destructive)
                    setMatchConfirmationStatusText(
                        R.color.text_destructive,
                        R.string.match_confirmation_status_declined,
                    )
                    newLabelVisible = false
                }
                status == MatchConfirmationStatus.SEE_DETAIL_VIEW -> {
                    hideMatchConfirmationStatusIcon()
                    setMatchConfirmationStatusText(
                        R.color.md_theme_extended_success,
                        R.string.match_confirmation_see_status,
                    )
                    newLabelVisible = false
                }
                else -> if (mcRequest.recipients.isEmpty()) {
                    // The "new" label stays only until the server clock reaches the promotion
                    // deadline. This is the one branch that can leave it visible.
                    if (ServerTime.currentMillis() >= FeatureDates.matchOppositionCoachPromotionDeadline) {
                        newLabelVisible = false
                    }
                    hideMatchConfirmationStatusIcon()
                    setMatchConfirmationStatusText(
                        R.color.text_secondary,
                        R.string.match_confirmation_add_contact_description,
                    )
                } else {
                    setMatchConfirmationStatusIcon(R.drawable.info_16dp, R.color.md_theme_extended_brand)
                    setMatchConfirmationStatusText(
                        R.color.md_theme_extended_brand,
                        context.getString(R.string.match_confirmation_status_remember_to_send_request),
                    )
                    newLabelVisible = false
                }
            }
            binding.matchConfirmationNewLabel.visibility =
                if (newLabelVisible) VISIBLE else GONE
        }

        // The whole block needs both matchInfo and a group. When either is missing the block is
        // hidden and its inner views keep their earlier state.
        private fun updateMatchInfo(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            val matchInfo = bellenor.matchInfo
            binding.matchInfo.root.visibility =
                if (matchInfo == null || bellenor.group == null) {
                    GONE
                } else {
                    VISIBLE
                }

            if (matchInfo != null && bellenor.group != null) {
                val activityIcon = GroupActivity.getActivityEmoji(bellenor.group?.activity)
                binding.matchInfo.activityIcon.text = activityIcon

                // Full time wins over the match type. A type outside the four listed gives an
                // empty label.
                binding.matchInfo.matchType.text =
                    if (matchInfo.scoresFinal) {
                        context.getText(R.string.match_event_full_time)
                    } else if (matchInfo.type == MatchType.HOME) {
                        context.getString(R.string.general_home_match)
                    } else if (matchInfo.type == MatchType.AWAY) {
                        context.getString(R.string.general_away_match)
                    } else if (matchInfo.type == MatchType.TOURNAMENT) {
                        context.getString(R.string.general_tournament)
                    } else if (matchInfo.type == MatchType.FRIENDLY) {
                        context.getString(R.string.general_friendly_match)
                    } else {
                        ""
                    }

                binding.matchInfo.editMatchScore.text =
                    if (bellenor.isOwner()) {
                        context.getString(R.string.match_event_edit_scores)
                    } else {
                        ""
                    }

                binding.matchInfo.switchEndMatch.isChecked = matchInfo.scoresFinal
                // INVISIBLE rather than GONE keeps the edit link's space. It shows only for an
                // invited, uncancelled owner whose activity supports matches and scoring, while
                // scores are not final.
                binding.matchInfo.editMatchScore.visibility =
                    if (bellenor.isInvited() && bellenor.isOwner() && !bellenor.isCancelled && !GroupActivity.isScoringNotCompatible(bellenor.group?.activity) && GroupActivity.isMatchEnabled(bellenor.group?.activity) && !matchInfo.scoresFinal) {
                        VISIBLE
                    } else {
                        INVISIBLE
                    }

                binding.matchInfo.endMatchLayout.visibility =
                    if (bellenor.isInvited() && bellenor.isOwner() && GroupActivity.isMatchEnabled(bellenor.group?.activity) && !GroupActivity.isScoringNotCompatible(bellenor.group?.activity)) {
                        VISIBLE
                    } else {
                        GONE
                    }
                // A cancelled event keeps the end-match row visible but disables the switch.
                binding.matchInfo.switchEndMatch.isEnabled = !bellenor.isCancelled

                binding.matchInfo.shareMatchResultLayout.visibility =
                    if (bellenor.canShareMatch()) {
                        VISIBLE
                    } else {
                        GONE
                    }
                // Sharing is enabled only for an invited event that is neither cancelled nor
                // deleted. When disabled, the overlay view is shown instead.
                binding.matchInfo.shareMatchResult.isEnabled =
                    !(bellenor.isCancelled || bellenor.isDeleted || !bellenor.isInvited())
                binding.matchInfo.shareMatchResultDisabled.visibility =
                    if (binding.matchInfo.shareMatchResult.isEnabled) {
                        GONE
                    } else {
                        VISIBLE
                    }
            }
        }

        // The prompt appears only for an owner who cannot receive funds and has a payout account.
        // Its text says whether verification is needed or account details are missing.
        private fun updateAddPayoutAccount(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
            payoutAccount: PayoutAccount?,
            unableToReceiveFunds: Boolean,
        ) {
            binding.addPayoutAccountDetail.visibility =
                if (unableToReceiveFunds && payoutAccount != null && bellenor.isOwner()) {
                    VISIBLE
                } else {
                    GONE
                }
            if (binding.addPayoutAccountDetail.visibility == VISIBLE) {
                val isVerificationRequired =
                    payoutAccount?.isVerificationRequired == true
                binding.addPayoutAccountDetailText.text =
                    if (isVerificationRequired) {
                        resources.getString(
                            R.string.payout_method_verification_required,
                        )
                    } else {
                        resources.getString(
                            R.string.payout_method_add_account_details,
                        )
                    }
            }
        }

        // TextUtils.isEmpty treats null and "" alike, hiding the container.
        private fun updateDescription(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            if (TextUtils.isEmpty(bellenor.description)) {
                binding.descriptionContainer.visibility = GONE
            } else {
                binding.descriptionContainer.visibility = VISIBLE
                binding.bellenorDescription.text = bellenor.description
            }
        }

        private fun updateClubEventView(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            binding.clubEventView.visibility =
                if (bellenor.isClubEvent()) {
                    VISIBLE
                } else {
                    GONE
                }
            // The club name is written even when the section is hidden.
            binding.clubEventName.text = bellenor.clubName
        }

        // A null location hides the whole place section. Otherwise the address line and the map
        // card each appear only when they have data; the card needs coordinates.
        private fun updatePlaceView(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            val location = bellenor.location

            if (location != null) {
                binding.eventPlace.root.visibility = VISIBLE
                binding.eventPlace.placeTitleText.text = location.featureName
                if (TextUtils.isEmpty(location.addressLine)) {
                    binding.eventPlace.placeDetailText.visibility = GONE
                } else {
                    binding.eventPlace.placeDetailText.visibility = VISIBLE
                    binding.eventPlace.placeDetailText.text = location.addressLine
                }
                if (location.hasLatLon()) {
                    binding.eventPlace.locationCard.visibility = VISIBLE
                    binding.eventPlace.locationCard.updateLocation(location)
                } else {
                    binding.eventPlace.locationCard.visibility = GONE
                }
            } else {
                binding.eventPlace.root.visibility = GONE
            }
        }

        private fun updatePlayerOfMatch(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            // Needs match info on an invited event that is neither deleted nor cancelled.
            binding.playerOfMatch.visibility =
                if (bellenor.matchInfo == null || bellenor.isDeleted || bellenor.isCancelled || !bellenor.isInvited()) {
                    GONE
                } else {
                    VISIBLE
                }
        }

        // The label is always written. The price is appended only when a currency is given and its
        // formatted amount is non-empty, and the amount goes through toPresent before
        // simpleFormat. A null currency leaves the label alone.
        private fun updatePaymentView(
            binding: BellenorPageSummaryBinding,
            paymentTotal: Long,
            currency: Currency?,
        ) {
            var text = R.string.general_registration_fee.idToString()
            var price: String? = null
            currency?.let { price = it.simpleFormat(it.toPresent(paymentTotal)) }

            if (!TextUtils.isEmpty(price)) {
                text = ShapeAndStringUtils.appendDoubleStringBetween(text, ": ", price)
            }

            binding.payment.paymentFee.text = text
        }

        // The section needs a positive total and a non-empty currency code. The per-participant
        // line appears when the user answers for more than one respondent.
        private fun updatePaymentView(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            val total = bellenor.paymentTotal
            if (total > 0 && !TextUtils.isEmpty(bellenor.paymentCurrency)) {
                binding.payment.root.visibility = VISIBLE
                binding.payment.paymentPerParticipant.visibility =
                    if (bellenor.behalfOfs.size > 1) {
                        VISIBLE
                    } else {
                        GONE
                    }
                // The fee is drawn at once with the cached currency only when its code matches;
                // otherwise the label shows alone. A load starts only when the cached code does
                // not match this event's currency.
                updatePaymentView(binding, total, currency?.takeIf { TextUtils.equals(it.code, bellenor.paymentCurrency) })
                if (currency == null ||
                    !TextUtils.equals(currency!!.code, bellenor.paymentCurrency)
                ) {
                    CurrencyLoader
                        .instance
                        .load(bellenor.paymentCurrency)
                        .into(currencyTarget)
                }
            } else {
                binding.payment.root.visibility = GONE
            }
        }

        // The name comes from the linked group first and falls back to the embedded group. A club
        // event, or no name at all, hides the section.
        private fun updateGroupView(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            val groupName = bellenor.group?.group?.name ?: bellenor.embeddedGroup?.name

            if (groupName == null || bellenor.isClubEvent()) {
                binding.bellenorGroup.root.visibility = GONE
            } else {
                binding.bellenorGroup.root.visibility = VISIBLE
                val subgroupRelations = bellenor.embeddedGroup?.subgroups
                val embeddedGroup = bellenor.embeddedGroup
                val subgroups: MutableList<UiSubgroup> = ArrayList()
                // The embedded group's subgroup list is used when present. Otherwise the event's
                // own subgroup relations are used, skipping any whose subgroup is null.
                if (embeddedGroup != null && subgroupRelations != null) {
                    for (subgroupRelation in subgroupRelations) {
                        subgroups.add(UiSubgroup(subgroupRelation))
                    }
                } else {
                    val localSubgroupRelations = bellenor.subgroups
                    for (subgroupRelation in localSubgroupRelations) {
                        val it = subgroupRelation.subgroup
                        val localSubgroup =
                            when (it != null) {
                                true -> UiSubgroup(it)
                                false -> null
                            }
                        if (localSubgroup != null) {
                            subgroups.add(localSubgroup)
                        }
                    }
                }
                updateGroupView(binding, groupName, subgroups)
            }
        }

        private fun updateWaitingStatus(
            binding: BellenorPageSummaryBinding,
            bellenor: Bellenor,
        ) {
            val displayRespondents = bellenor.behalfOfs
            // A maxJoin of zero or less means the waiting-status section is not shown, and club
            // events never show it.
            if (bellenor.maxJoin <= 0 || bellenor.isClubEvent()) {
                binding.waitingStatus.root.visibility = GONE
            } else {
                binding.waitingStatus.root.visibility = VISIBLE
                var reference: BellenorRespondent? = null
                // Only a single behalf-of respondent is passed as the reference; zero or several
                // pass null.
                if (displayRespondents.size == 1) {
                    reference = displayRespondents[0]
                }
                binding.waitingStatus.root.setBellenor(bellenor, reference, false)
            }
        }

        fun bindBellenor(
            bellenor: Bellenor,
            mcRequest: MatchConfirmationRequest?,
            payoutAccount: PayoutAccount?,
            unableToReceiveFunds: Boolean,
        ) {
            // The fields are stored before any view update, so an async currency result from an
            // earlier bind renders against this bellenor.
            this.bellenor = bellenor
            this.mcRequest = mcRequest
            this.payoutAccount = payoutAccount
            this.unableToReceiveFunds = unableToReceiveFunds

            // Each update sets its own section's visibility, so a rebind fully redraws the view.
            // The exception is match confirmation while it is disabled.
            updateHeadTitle(binding, bellenor)
            updateWaitingStatus(binding, bellenor)

            updateMatchInfo(binding, bellenor)
            updateMatchConfirmation(binding, bellenor, mcRequest)

            updatePlayerOfMatch(binding, bellenor)

            updatePlaceView(binding, bellenor)

            updateGroupView(binding, bellenor)
            updatePaymentView(binding, bellenor)
            updateClubEventView(binding, bellenor)
            updateInviteesCountView(binding, bellenor)
            updateHostsCountView(binding, bellenor)
            updateDescription(binding, bellenor)
            updateAddPayoutAccount(binding, bellenor, payoutAccount, unableToReceiveFunds)

            // The availability-request link shows only when the event carries a non-empty request
            // id.
            binding.parentAr.visibility =
                if (bellenor.availabilityRequestId.isNullOrEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }

            // Minutes are turned into milliseconds: 30 meet-prior minutes give 1,800,000 ms.
            binding.eventDate.eventDatetime.bind(bellenor, bellenor.meetPriorMinutes * 60000L)
        }

        val locationCardView: LocationCardView
            get() = binding.eventPlace.locationCard

        fun setImageLoader(imageLoader: ImageLoader) {
            binding.eventPlace.locationCard.setImageLoader(imageLoader)
        }

        // When the plain title is hidden, the match rows are showing and the away row is returned.
        val visibleTitleView: View
            get() =
                if (binding.titleText.visibility == VISIBLE) {
                    binding.titleText
                } else {
                    binding.awayMatchTitle
                }

        // Listeners can be set before or after binding, and passing null removes the one set
        // before.
        fun setTitleNoteClickListener(listener: OnClickListener?) = binding.titleNote.setOnClickListener(listener)

        fun setParentArLinkClickListener(listener: OnClickListener?) = binding.parentArLink.setOnClickListener(listener)

        fun setEventPlaceClickListener(listener: OnClickListener?) = binding.eventPlace.root.setOnClickListener(listener)

        fun setBellenorGroupClickListener(listener: OnClickListener?) = binding.bellenorGroup.root.setOnClickListener(listener)

        fun setDefaultEllipsis() = binding.bellenorDescription.setDefaultEllipsis()

        fun setInviteesCountClickListener(listener: OnClickListener?) =
            binding.inviteesCount.setOnClickListener(listener)

        fun setHostsCountClickListener(listener: OnClickListener?) = binding.hostsCount.setOnClickListener(listener)

        fun setMatchConfirmationClickListener(listener: OnClickListener?) =
            binding.matchConfirmation.setOnClickListener(listener)

        fun setWaitingStatusClickListener(listener: OnClickListener?) =
            binding.waitingStatus.root.setOnClickListener(listener)

        // The units are read from the preference on every call. !isLight is passed to pick the
        // icon variant for dark conditions. Visibility is left to toggleWeatherItem.
        @SuppressLint("SetTextI18n")
        fun updateWeatherInfo(weather: Weather) {
            val temperatureUnit = WeatherForecastPreference.temperatureUnit
            val speedUnit = WeatherForecastPreference.speedUnit
            val eventPlace = binding.eventPlace
            val weatherIcon =
                WeatherUtil.getWeatherIconSymbolCode(
                    weather.weatherSymbolCode,
                    !weather.isLight,
                )
            eventPlace.weatherIcon.setImageDrawable(weatherIcon)
            eventPlace.windSpeed.text = WeatherUtil.formatWindSpeed(context, weather, speedUnit)
            eventPlace.temperature.text =
                WeatherUtil.formatTemperature(weather, temperatureUnit)
            eventPlace.temperature.setTextColor(
                WeatherUtil.getTemperatureColor(
                    context,
                    weather,
                    temperatureUnit,
                ),
            )
            eventPlace.weatherDesc.text =
                WeatherUtil.getWeatherTextBySymbolCode(weather.weatherSymbolCode)
        }

        fun setOnPlayerOfMatchClickListener(listener: OnClickListener?) =
            binding.playerOfMatch.setOnClickListener(listener)

        fun setEndMatchSwitchListener(listener: OnClickListener?) =
            binding.matchInfo.endMatchLayout.setOnClickListener(listener)

        fun setEditMatchScoreClickListener(listener: OnClickListener?) =
            binding.matchInfo.editMatchScore.setOnClickListener(listener)

        // The enabled and disabled share views get the same listener, so the caller also hears
        // taps on the disabled overlay.
        fun setShareMatchResultsListener(listener: OnClickListener?) {
            binding.matchInfo.shareMatchResult.setOnClickListener(listener)
            binding.matchInfo.shareMatchResultDisabled.setOnClickListener(listener)
        }

        // Showing sets VISIBLE and starts a 650 ms fade from 0 to 1 only if no fade is running.
        // After a fade ends, another call with true fades in again from 0. Hiding sets GONE
        // without stopping a running fade.
        fun toggleWeatherItem(display: Boolean) {
            if (display) {
                binding.eventPlace.weatherRoot.visibility = VISIBLE
                if (alphaAnimator == null) {
                    alphaAnimator =
                        ObjectAnimator.ofFloat(binding.eventPlace.weatherRoot, "alpha", 0f, 1f)
                    alphaAnimator!!.duration = 650L
                    alphaAnimator!!.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                alphaAnimator = null
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationRepeat(animation: Animator) = Unit
                        },
                    )
                    alphaAnimator!!.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) = Unit

                            // If the fade is cancelled, alpha is restored to 1, so the row is not
                            // left half transparent.
                            override fun onAnimationCancel(animation: Animator) {
                                binding.eventPlace.weatherRoot.alpha = 1f
                            }

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        },
                    )
                    alphaAnimator!!.start()
                    if (!showWeatherEventTracked) {
                        showWeatherEventTracked = true
                    }
                }
            } else {
                binding.eventPlace.weatherRoot.visibility = GONE
            }
        }

        fun setWeatherInfoClickListener(listener: OnClickListener?) =
            binding.eventPlace.weatherRoot.setOnClickListener(listener)

        fun setAddPayoutAccountDetailClickListener(listener: OnClickListener?) =
            binding.addPayoutAccountDetail.setOnClickListener(listener)
    }

/**
 * Passed by reference as the joinToString transform in updateGroupView.
 */
private fun subgroupName(subgroup: UiSubgroup): CharSequence = subgroup.name
