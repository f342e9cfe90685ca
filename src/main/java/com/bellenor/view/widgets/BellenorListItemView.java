/*
 * Renders one event as a list card: either a full Bellenor, with image, date card, text lines,
 * host response counts and an optional match scoreboard, or a reduced BellenorBasic summary.
 * onFinishInflate looks up the child views by id, and both bind methods use them, so inflation
 * must finish before any bind. Fields with null checks are optional in the layout; the rest are
 * required. bind sets the unanswered and seenCheckRequired flags. draw reads unanswered to paint a
 * rounded side bar, and onDraw reads seenCheckRequired to report the card as seen when it is
 * mostly visible inside a ListView.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.BellenorSeenReporter;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.activities.BellenorPageActivity;
import com.bellenor.view.fragments.ShareMatchResultsFragment;
import com.bellenor.view.helper.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BellenorListItemView extends CardView {

	private int textColorWhite;
	private int textColorDark;
	private int textColorLight;
	private int textColorSuccess;
	private int textColorRed;
	/**
	 * Read from the XML attribute in init and changeable through setImageDisabled; it only takes
	 * effect on the next bind(ImageLoader, Bellenor), which then skips the image block entirely.
	 */
	private boolean imageDisabled;
	/**
	 * Set by each bind and read by onDraw; while true, every draw of a mostly visible card sends a
	 * seen report.
	 */
	private boolean seenCheckRequired;
	/**
	 * Changed only through setUnanswered so that a change triggers a redraw of the indicator bar
	 * in draw.
	 */
	private boolean unanswered;
	private int unansweredIndicatorWidth;
	private int unansweredIndicatorMargin;
	private final Paint unansweredIndicatorPaint = new Paint();
	/**
	 * The last Bellenor given to the full bind. setStatusText, onDraw and the share click listener
	 * read this field instead of taking a parameter; bind(BellenorBasic) resets it to null.
	 */
	private Bellenor bellenor;
	private ViewGroup contentRootView;
	private ViewGroup supportedContentView;
	private View unsupportedContentView;
	private TextView unsupportedTextView;
	private ImageView unsupportedIconView;

	private ImageView imageView;
	private DateCardView eventDateCard;
	private View typeAvailabilityRequestView;

	private TextView headingView;
	private TextView textLine1View;
	private TextView textLine2View;
	private TextView textLine3View;

	private View responseStatusView;
	private TextView acceptedCountView;
	private TextView waitingCountView;
	private TextView unansweredCountView;
	private TextView declinedCountView;
	private MatchScoreView homeTeamTitle;
	private MatchScoreView awayTeamTitle;
	private TextView matchType;
	private TextView matchStartTime;
	private TextView matchExtraLine;
	private View homeTeamNameLine;
	private View matchShareButton;

	public BellenorListItemView(Context context) {
		super(context);
		init(context, null);
	}

	public BellenorListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public BellenorListItemView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Shared by all three constructors. Colours and pixel sizes are resolved once here, so a theme
	 * or resource change needs a new view to take effect.
	 */
	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BellenorListItemView);
		try {
			imageDisabled = typedArray.getBoolean(R.styleable.BellenorListItemView_imageDisabled, false);
		} finally {
			// Recycled in finally so the TypedArray is returned even if reading the attribute
			// throws.
			typedArray.recycle();
		}

		Resources resources = context.getResources();
		textColorWhite = resources.getColor(R.color.text_on_foreground_primary);
		textColorDark = resources.getColor(R.color.text_primary);
		textColorLight = resources.getColor(R.color.text_tertiary);
		textColorSuccess = resources.getColor(R.color.md_theme_extended_success);
		textColorRed = resources.getColor(R.color.text_destructive);
		unansweredIndicatorWidth = resources.getDimensionPixelSize(R.dimen.unanswered_indicator_width);
		unansweredIndicatorMargin = resources.getDimensionPixelSize(R.dimen.unanswered_indicator_margin);
		unansweredIndicatorPaint.setColor(resources.getColor(R.color.md_theme_tertiaryContainer));
		// ViewGroups skip onDraw by default; this flag ensures onDraw runs, and the seen check
		// depends on it.
		setWillNotDraw(false);
	}

	/**
	 * Moves the match type label and the share button so they are vertically centred on the lowest
	 * visible text row. The list below is ordered top to bottom, and the loop scans it backwards.
	 * For example, if the response status row is GONE and the match extra line is VISIBLE, both
	 * views align to the extra line.
	 */
	private void resetMatchTypeAndShareButtonAlignTo() {
		List<View> views = new ArrayList<>();
		views.add(textLine1View);
		views.add(textLine2View);
		views.add(textLine3View);
		views.add(matchExtraLine);
		views.add(responseStatusView);

		// the last visible line is the one the match type and share button are aligned to
		View lowestElement = null;
		for (int i = views.size() - 1; i >= 0; --i) {
			View candidate = views.get(i);
			if (candidate != null && candidate.getVisibility() == View.VISIBLE) {
				lowestElement = candidate;
				break;
			}
		}

		// With no visible row, the existing constraints are left unchanged.
		if (lowestElement == null) return;
		if (matchType != null) {
			ConstraintLayout.LayoutParams params;
			// Existing layout params are cast to ConstraintLayout.LayoutParams, so both views must
			// sit directly in a ConstraintLayout.
			if (matchType.getLayoutParams() == null) {
				params = new ConstraintLayout.LayoutParams(
						ConstraintLayout.LayoutParams.MATCH_PARENT,
						ConstraintLayout.LayoutParams.MATCH_PARENT
				);

			} else {
				params = (ConstraintLayout.LayoutParams) matchType.getLayoutParams();
			}
			// Constraining top and bottom to the same view centres this view on that row; calling
			// setLayoutParams again requests a new layout.
			params.topToTop = lowestElement.getId();
			params.bottomToBottom = lowestElement.getId();
			params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
			matchType.setLayoutParams(params);
		}
		if (matchShareButton != null) {
			ConstraintLayout.LayoutParams params;

			if (matchShareButton.getLayoutParams() == null) {
				params = new ConstraintLayout.LayoutParams(
						ConstraintLayout.LayoutParams.MATCH_PARENT,
						ConstraintLayout.LayoutParams.MATCH_PARENT
				);
			} else {
				params = (ConstraintLayout.LayoutParams) matchShareButton.getLayoutParams();
			}
			params.topToTop = lowestElement.getId();
			params.bottomToBottom = lowestElement.getId();
			params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
			matchShareButton.setLayoutParams(params);
		}
	}

	/**
	 * Applies the alpha to every child of the content root; for the supported content container
	 * it is applied to the container's children instead of the container itself.
	 */
	private void setAlphaSeparately(float alpha) {
		int childCount = contentRootView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = contentRootView.getChildAt(i);
			if (child == supportedContentView) {
				int grandChildCount = supportedContentView.getChildCount();
				for (int g = 0; g < grandChildCount; g++) {
					supportedContentView.getChildAt(g).setAlpha(alpha);
				}
			} else {
				child.setAlpha(alpha);
			}
		}
	}

	/**
	 * Returns whether a name was shown, though bind ignores the result. Ad hoc events show the
	 * first host's display name, and only to a non-host when at least one host exists. Other
	 * events use SpannableGroupName. An empty result hides the view.
	 */
	private boolean setGroupName(TextView groupNameTextView, Bellenor bellenor) {
		if (groupNameTextView == null) {
			return false;
		}
		CharSequence groupName = null;
		if (bellenor.isAdhocBellenor()) {
			if (!bellenor.isHost() && bellenor.getHostsCount() > 0) {
				groupName = bellenor.getHosts().get(0).getDisplayName();
			}
		} else {
			groupName = SpannableGroupName.getForBellenor(getContext(), bellenor, true);
		}
		if (!TextUtils.isEmpty(groupName)) {
			groupNameTextView.setVisibility(View.VISIBLE);
			groupNameTextView.setText(groupName);
			return true;
		} else {
			groupNameTextView.setVisibility(View.GONE);
			return false;
		}
	}

	// falls back to the plain heading when the match views are not present in the layout
	private void setMatchInfo (Bellenor bellenor) {
		MatchInfo matchInfo = bellenor.getMatchInfo();

		// Only these three views are checked, but the setup methods below also use
		// homeTeamNameLine, matchStartTime and matchExtraLine without checks. Any layout that has
		// the three match views must therefore include those as well.
		if (homeTeamTitle == null || awayTeamTitle == null || matchType == null) {
			headingView.setVisibility(View.VISIBLE);
			headingView.setText(bellenor.getHeading());
			return;
		}

		headingView.setVisibility(View.GONE);

		setupScores(bellenor, matchInfo);
		setupMatchType(bellenor);
		setupMatchStartTime(bellenor);
		setupMatchExtraLine(bellenor);
		setupMatchShareButton(bellenor);
		// Runs last because it depends on the visibilities that the setup calls above have just
		// set.
		resetMatchTypeAndShareButtonAlignTo();
	}

	/**
	 * Returns whether text was set. On false, the view keeps its old text and colour, and bind
	 * hides it instead. Uninvited events show when the invitation goes out. Invited non-hosts with
	 * no accepted or declined answer see the deadline or spot status. All other cases get no text.
	 */
	private boolean setStatusText(TextView statusText, BellenorResponseType responseType, DatetimeFormatter formatter) {
		if (statusText == null) {
			return false;
		}
		String text = null;
		int textColor = textColorLight;
		// This reads the bound field, not a parameter, so bind must set this.bellenor before calling.
		if (!bellenor.isInvited()) {
			long eventStart = bellenor.getBeginTimestamp();
			long inviteMillis = bellenor.getInviteTimestamp();
			long nowMillis = System.currentTimeMillis();
			// Positive while the invitation is still pending. A negative delta falls into the
			// first branch and is clamped to one minute.
			long deltaMillis = inviteMillis - nowMillis;
			if (deltaMillis < DateUtils.HOUR_IN_MILLIS) {
				// Division truncates. A delta of 25.9 minutes shows 25, and 0 to 59 seconds
				// becomes 0 and is raised to 1.
				int minutes = (int)(deltaMillis / DateUtils.MINUTE_IN_MILLIS);
				if (minutes < 1) {
					minutes = 1;
				}
				String interval = getResources().getQuantityString(R.plurals.general_time_interval_minutes, minutes, minutes);
				text = getResources().getString(R.string.schedule_event_invitation_note_brief, interval);
				textColor = textColorSuccess;
			} else if (deltaMillis < DateUtils.DAY_IN_MILLIS) {
				// Truncates as well, so 3 h 50 min shows 3 hours.
				int hours = (int)(deltaMillis / DateUtils.HOUR_IN_MILLIS);
				String interval = getResources().getQuantityString(R.plurals.general_time_interval_hours, hours, hours);
				text = getResources().getString(R.string.schedule_event_invitation_note_brief, interval);
				textColor = textColorSuccess;
			} else {
				TimeZone tz = formatter.getTimeZone();
				int inviteJulianDay = DateUtils.julianDay(tz, inviteMillis);
				int eventJulianDay = DateUtils.julianDay(tz, eventStart);
				// Counts calendar days in the formatter's time zone, not 24-hour spans. An invite
				// on Monday evening for an event on Thursday morning gives 3.
				int days = eventJulianDay - inviteJulianDay;
				if (days <= 0) {
					// invitation is sent on the day of the event
					text = getResources().getString(R.string.schedule_event_invite_same_day);
				} else {
					String interval = getResources().getQuantityString(R.plurals.general_time_interval_days_before, days, days);
					text = getResources().getString(R.string.schedule_event_invitation_note_brief2, interval);
				}
			}
		} else if (bellenor.isInvited() && !bellenor.isHost() && responseType != BellenorResponseType.DECLINED &&
				!(responseType == BellenorResponseType.ACCEPTED_CONFIRMED || responseType == BellenorResponseType.ACCEPTED_WAITING)) {
			// An expired deadline takes priority over the given-spot and capacity texts.
			if (bellenor.isDeadlinePassed()) {
				text = getResources().getString(R.string.bellenor_deadline_expired);
			} else if (responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
				text = getResources().getString(R.string.bellenor_given_spot);
				textColor = textColorSuccess;
			} else {
				int maxJoinCount = bellenor.getMaxJoinCount();
				if (maxJoinCount > 0) {
					// The event counts as full when all accepted reach the limit. Otherwise the
					// plural is chosen by maxJoinCount, and the text receives the limit and then
					// confirmed plus unconfirmed. For example, a limit of 10 with 4 confirmed and
					// 2 unconfirmed passes 10 and 6.
					text = bellenor.getAllAcceptedCount() >= maxJoinCount
							? getResources().getString(R.string.bellenor_event_is_full)
							: getResources().getQuantityString(
							R.plurals.x_of_x_spots_taken, maxJoinCount,
							maxJoinCount, bellenor.getAcceptedConfirmedCount() + bellenor.getAcceptedUnconfirmedCount());
				} else if (bellenor.getDeadlineTimestamp() != null) {
					text = getResources().getString(R.string.bellenor_deadline_on, formatter.formatDefault(bellenor.getDeadlineTimestamp()));
					textColor = textColorRed;
				}
			}
		}
		if (!TextUtils.isEmpty(text)) {
			statusText.setTextColor(textColor);
			statusText.setText(text);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Hidden unless the event is invited, not cancelled and has match info. A final score shows
	 * the full-time label upper-cased in the default locale. Otherwise the start time appears here
	 * only when the top-right time is not used, so at most one of the two views shows the time.
	 */
	private void setupMatchExtraLine(Bellenor bellenor) {
		if (!bellenor.isInvited() || bellenor.isCancelled()) {
			matchExtraLine.setVisibility(View.GONE);
			return;
		}
		MatchInfo matchInfo = bellenor.getMatchInfo();
		if (matchInfo == null) {
			matchExtraLine.setVisibility(View.GONE);
			return;
		}

		if (matchInfo.getScoresFinal()) {
			matchExtraLine.setVisibility(View.VISIBLE);
			String label = getContext().getString(R.string.match_event_full_time).toUpperCase(Locale.getDefault());
			matchExtraLine.setText(label);
			return;
		}

		boolean shouldBeDisplayed = shouldDisplayMatchStartTimeTopRight(bellenor);
		matchExtraLine.setVisibility(!shouldBeDisplayed
				? View.VISIBLE
				: View.GONE);
		// The text is set even when the line is GONE, which keeps it current if the visibility
		// changes later.
		String matchStartTimeFormatted = formatMatchStartTime(bellenor.getBeginTimestamp());
		matchExtraLine.setText(matchStartTimeFormatted);
	}

	private void setupMatchShareButton(Bellenor bellenor) {
		if (matchShareButton == null) return;
		// setupMatchType hides the match type in the same case, so the share button and the type
		// label take turns at the same aligned spot.
		if (bellenor.canShareMatch()) {
			matchShareButton.setVisibility(View.VISIBLE);
		} else {
			matchShareButton.setVisibility(View.GONE);
		}
	}

	private void setupMatchStartTime(Bellenor bellenor) {
		if (shouldDisplayMatchStartTimeTopRight(bellenor)) {
			matchStartTime.setVisibility(View.VISIBLE);
			long matchStartTimestamp = bellenor.getBeginTimestamp();

			String matchStartTimeFormatted = formatMatchStartTime(matchStartTimestamp);

			matchStartTime.setText(matchStartTimeFormatted);
		} else {
			matchStartTime.setVisibility(View.GONE);
		}
	}

	/**
	 * Compares calendar days in the default formatter's time zone. The same day, the next day and
	 * any other day, including past days, each use a different formatter call. Julian day numbers
	 * make "today + 1" correct across month and year ends.
	 */
	private String formatMatchStartTime(long matchStartTimestamp) {
		DatetimeFormatter formatter = DatetimeFormatter.getDefault();
		String matchStartTimeFormatted;
		int beginDay = DateUtils.julianDay(formatter.getTimeZone(), matchStartTimestamp);
		int todayDay = DateUtils.julianDay(formatter.getTimeZone(), System.currentTimeMillis());
		if (beginDay == todayDay) {
			matchStartTimeFormatted = formatter.formatShort(matchStartTimestamp, false, true);
		} else if (beginDay == todayDay + 1){
			matchStartTimeFormatted = formatter.formatDefault(new Date(matchStartTimestamp), true, false);
		} else {
			matchStartTimeFormatted = formatter.formatShort(matchStartTimestamp, true, false);
		}
		return matchStartTimeFormatted;
	}

	/**
	 * When the match can be shared, the label is hidden. Any match type not listed in the switch
	 * leaves the label visible but empty.
	 */
	private void setupMatchType(Bellenor bellenor) {
		if (bellenor.canShareMatch()) {
			matchType.setVisibility(View.GONE);
			return;
		}
		MatchInfo matchInfo = bellenor.getMatchInfo();
		if (matchInfo == null) {
			return;
		}
		matchType.setVisibility(View.VISIBLE);

		String type = "";
		switch (matchInfo.getMatchType()) {
			case HOME:
				type = getContext().getString(R.string.match_event_type_home);
				break;
			case TOURNAMENT:
				type = getContext().getString(R.string.match_event_type_tournament);
				break;
			case FRIENDLY:
				type = getContext().getString(R.string.match_event_type_friendly);
				break;
			case AWAY:
				type = getContext().getString(R.string.match_event_type_away);
				break;
		}
		matchType.setText(type);
	}

	private void setupScores(Bellenor bellenor, MatchInfo matchInfo) {
		homeTeamNameLine.setVisibility(View.VISIBLE);
		homeTeamTitle.setVisibility(View.VISIBLE);
		awayTeamTitle.setVisibility(View.VISIBLE);
		matchType.setVisibility(View.VISIBLE);

		MatchScoreView localTeamView;
		MatchScoreView awayTeamView;
		// For away matches, the user's own team goes into the awayTeamTitle slot and the opponent
		// into homeTeamTitle, so the actual home side always occupies the home slot.
		if (matchInfo.getMatchType() == MatchInfo.Type.AWAY) {
			localTeamView = awayTeamTitle;
			awayTeamView = homeTeamTitle;
		} else {
			localTeamView = homeTeamTitle;
			awayTeamView = awayTeamTitle;
		}

		boolean isFinalScore = matchInfo.getScoresFinal();
		boolean localTeamWon = matchInfo.getTeamScore() > matchInfo.getOpponentScore();
		boolean awayTeamWon = (matchInfo.getTeamScore() < matchInfo.getOpponentScore());
		boolean isLocalShirtBlank = TextUtils.isEmpty(matchInfo.getTeamColour());
		boolean isAwayShirtBlank = TextUtils.isEmpty(matchInfo.getOpponentColour());

		localTeamView.setTeamText(matchInfo.getTeamName());
		// The first flag is false only for the loser of a final score; the second is true only for
		// the winner of a final score. For a final 2–1, the local side gets (true, true) and the
		// other (false, false). For a final 1–1, both get (true, false).
		localTeamView.setTextBold(!isFinalScore || !awayTeamWon, isFinalScore && localTeamWon);
		// A shirt with a colour is shown. A blank shirt is INVISIBLE when the other side has a
		// colour, which keeps the two rows aligned, and GONE when both are blank.
		localTeamView.setTeamShirtVisible(!isLocalShirtBlank
				? View.VISIBLE : !isAwayShirtBlank
				? View.INVISIBLE : View.GONE);
		localTeamView.setTeamShirtColor(matchInfo.getTeamColour());
		// Scores are shown only once they are set, and only to the owner unless the scores are
		// public.
		if (matchInfo.getScoresSet() && (bellenor.isOwner() || matchInfo.getScoresPublic())) {
			localTeamView.setScore(matchInfo.getTeamScore());
			localTeamView.setScoreVisible(true);
		} else {
			localTeamView.setScoreVisible(false);
		}

		awayTeamView.setTeamText(matchInfo.getOpponentName());
		awayTeamView.setTextBold(!isFinalScore || !localTeamWon, isFinalScore && awayTeamWon);
		awayTeamView.setTeamShirtVisible(!isAwayShirtBlank
				? View.VISIBLE : !isLocalShirtBlank
				? View.INVISIBLE : View.GONE);
		awayTeamView.setTeamShirtColor(matchInfo.getOpponentColour());
		if (matchInfo.getScoresSet() && (bellenor.isOwner() || matchInfo.getScoresPublic())) {
			awayTeamView.setScore(matchInfo.getOpponentScore());
			awayTeamView.setScoreVisible(true);
		} else {
			awayTeamView.setScoreVisible(false);
		}
	}

	/**
	 * True only for an uncancelled match with match info whose start time is still in the future
	 * and that has no scores set.
	 */
	private boolean shouldDisplayMatchStartTimeTopRight(Bellenor bellenor) {
		MatchInfo matchInfo = bellenor.getMatchInfo();
		if (matchInfo == null || bellenor.isCancelled()) {
			return false;
		}
		boolean matchStarted = System.currentTimeMillis() >= bellenor.getBeginTimestamp();
		if (matchStarted || matchInfo.getScoresSet()) {
			return false;
		}
		return true;
	}

	public void bind(ImageLoader imageLoader, Bellenor bellenor) {
		// A null bellenor leaves the previous content on screen.
		if (bellenor == null) {
			return;
		}

		// Stored before anything else because setStatusText reads the field, not a parameter.
		this.bellenor = bellenor;

		BellenorResponseType responseType = bellenor.getResponseType();
		BellenorResponseType adaptiveResponseType = bellenor.getAdaptiveResponseType();
		HostAnswerType answerAsHost = bellenor.getAnswerAsHost();
		HostAnswerType adaptiveHostAnswerType = bellenor.getAdaptiveHostAnswerType();
		BellenorTaskResponseType tasksResponseType = bellenor.getTasksResponseType();
		BellenorTaskResponseType adaptiveTasksResponseType = bellenor.getAdaptiveTasksResponseType();
		// The indicator uses the adaptive answer types and also counts a given but unconfirmed
		// spot as unanswered.
		setUnanswered(
			adaptiveResponseType == BellenorResponseType.UNANSWERED ||
			adaptiveResponseType == BellenorResponseType.ACCEPTED_UNCONFIRMED ||
			adaptiveHostAnswerType == HostAnswerType.UNANSWERED ||
			adaptiveTasksResponseType == BellenorTaskResponseType.UNANSWERED
		);
		// The seen check uses the raw answer types and applies only to invited, unexpired events
		// that this client can display.
		seenCheckRequired = !bellenor.isClientOutOfDate() && bellenor.isInvited() && !bellenor.isExpired() &&
				( responseType == BellenorResponseType.UNANSWERED ||
				  answerAsHost == HostAnswerType.UNANSWERED ||
				  tasksResponseType == BellenorTaskResponseType.UNANSWERED );

		DatetimeFormatter formatter = DatetimeFormatter.getDefault();

		// For events this client cannot display, only the unsupported block is shown. The image is
		// also cleared so that a recycled cell does not keep an earlier picture.
		if (bellenor.isClientOutOfDate()) {
			supportedContentView.setVisibility(View.GONE);
			eventDateCard.setVisibility(View.GONE);
			unsupportedContentView.setVisibility(View.VISIBLE);
			unsupportedIconView.setVisibility(View.VISIBLE);
			setAlphaSeparately(1.0f);

			if (imageView != null) {
				imageView.setVisibility(View.GONE);
				imageLoader.clear(imageView);
				imageView.setImageDrawable(null);
			}

			CharSequence text = TextHelper.getText(getResources(), R.string.unsupported_bellenor_cell_label, StringUtils.notNull(bellenor.getHeading()));
			unsupportedTextView.setText(text);

		} else {
			supportedContentView.setVisibility(View.VISIBLE);
			eventDateCard.setVisibility(View.VISIBLE);
			unsupportedContentView.setVisibility(View.GONE);
			unsupportedIconView.setVisibility(View.GONE);

			if (typeAvailabilityRequestView != null) {
				typeAvailabilityRequestView.setVisibility(bellenor.isAvailabilityRequest() ? View.VISIBLE : View.GONE);
			}

			boolean isCancelled = bellenor.isCancelled();
			boolean isNotDeclined = bellenor.isNotDeclined();
			// Cancelled or declined events are drawn at half opacity. Every other path resets the
			// opacity to full, because recycled cells keep their alpha.
			setAlphaSeparately(!isCancelled && isNotDeclined ? 1.0f : 0.5f);

			boolean imageShown = false;
			String imageUrl = bellenor.getImageUrl();

			// A non-empty URL loads the image. An empty URL clears a previously shown image, and a
			// cell that was not showing one is left as it is.
			if (imageView != null && !imageDisabled) {
				if (!TextUtils.isEmpty(imageUrl)) {
					imageView.setVisibility(View.VISIBLE);
					imageLoader.displayBellenorImage(imageView, imageUrl);
					imageShown = true;
				} else if (imageView.getVisibility() == View.VISIBLE) {
					imageView.setVisibility(View.GONE);
					imageLoader.clear(imageView);
					imageView.setImageDrawable(null);
				}
			}

			long beginTimestamp = bellenor.getBeginTimestamp();
			// The date text is white when an image is shown and dark otherwise.
			eventDateCard.setDayTextColor(imageShown ? textColorWhite : textColorDark);
			eventDateCard.setMonthTextColor(imageShown ? textColorWhite : textColorDark);
			eventDateCard.setDate(beginTimestamp);

			if (isCancelled) {

				if (textLine1View != null) {
					textLine1View.setText(null);
					textLine1View.setVisibility(View.GONE);
				}

				setGroupName(this.textLine2View, bellenor);

				if (textLine3View != null) {
					textLine3View.setVisibility(View.VISIBLE);
					// Colour and alpha are reset here because a previous bind may have set a
					// status colour, and setAlphaSeparately may have dimmed this view.
					textLine3View.setTextColor(getResources().getColor(R.color.text_tertiary));
					textLine3View.setAlpha(1.0f);
					textLine3View.setText(R.string.general_cancelled);
				}

				if (responseStatusView != null) {
					responseStatusView.setVisibility(View.GONE);
				}
			} else {
				// The bellenor was not cancelled:

				boolean isStarted = bellenor.getMatchInfo() != null
						&& (beginTimestamp < System.currentTimeMillis()
						|| bellenor.getMatchInfo().getScoresSet()
						|| bellenor.getMatchInfo().getScoresFinal());

				// A declined bellenor always shows the declined label first. Otherwise the start date
				// appears here only when the top-right time is not used and the match has not
				// started.
				if (!isNotDeclined) {
					// Unlike the cancelled branch, this path uses textLine1View without a null
					// check, so the full bind requires it.
					textLine1View.setVisibility(View.VISIBLE);
					textLine1View.setText(R.string.bellenor_you_declined);
				} else if (!shouldDisplayMatchStartTimeTopRight(bellenor) && !isStarted) {
					textLine1View.setVisibility(View.VISIBLE);
					textLine1View.setText(formatter.formatDefault(beginTimestamp));
				} else {
					textLine1View.setVisibility(View.GONE);
				}

				setGroupName(this.textLine2View, bellenor);

				boolean showStatusText = setStatusText(this.textLine3View, responseType, formatter);
				// The response status is only visible to event hosts:
				if (responseStatusView != null) {
					// Counts appear only when no status text was produced, the event is not
					// declined, the user is a host and the match has not started. The accepted
					// count combines confirmed and unconfirmed; the waiting count is hidden when
					// it is zero.
					if (!showStatusText && isNotDeclined && bellenor.isHost() && !isStarted) {
						responseStatusView.setVisibility(View.VISIBLE);
						acceptedCountView.setText(String.valueOf(bellenor.getAcceptedConfirmedCount() + bellenor.getAcceptedUnconfirmedCount()));
						declinedCountView.setText(String.valueOf(bellenor.getDeclinedCount()));
						unansweredCountView.setText(String.valueOf(bellenor.getUnanwseredCount()));
						int waitingCount = bellenor.getAcceptedWaitingCount();
						if (waitingCount > 0) {
							waitingCountView.setVisibility(View.VISIBLE);
							waitingCountView.setText(String.valueOf(waitingCount));
						} else {
							waitingCountView.setVisibility(View.GONE);
						}
					} else {
						responseStatusView.setVisibility(View.GONE);
					}
				}

				if (textLine3View != null) {
					// Uninvited matches use the smaller caption size. The size is read in pixels
					// and applied as COMPLEX_UNIT_PX so that it is not scaled a second time.
					float textSize = getContext().getResources().getDimensionPixelSize(bellenor.isMatch() && !bellenor.isInvited() ? R.dimen.font_caption :  R.dimen.font_body2);
					textLine3View.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					// This visibility also hides stale text left behind when setStatusText
					// returned false without clearing it.
					textLine3View.setVisibility(showStatusText ? View.VISIBLE : View.GONE);
				}
			}

			if (bellenor.isMatch()) {
				setMatchInfo(bellenor);
			} else {
				headingView.setVisibility(View.VISIBLE);
				headingView.setText(bellenor.getHeading());
				hideMatchViews();
			}
		}
	}

	/**
	 * Null-safe because layouts without a scoreboard omit these views.
	 */
	private void hideMatchViews() {
		if (homeTeamNameLine != null) homeTeamNameLine.setVisibility(View.GONE);
		if (homeTeamTitle != null) homeTeamTitle.setVisibility(View.GONE);
		if (awayTeamTitle != null) awayTeamTitle.setVisibility(View.GONE);
		if (matchType != null) matchType.setVisibility(View.GONE);
		if (matchStartTime != null) matchStartTime.setVisibility(View.GONE);
		if (matchExtraLine != null) matchExtraLine.setVisibility(View.GONE);
		if (matchShareButton != null) matchShareButton.setVisibility(View.GONE);
	}

	/**
	 * Shows only the heading and the availability marker. The text rows are made INVISIBLE rather
	 * than GONE, which keeps the card the same height as a full one.
	 */
	public void bind(BellenorBasic bellenor) {
		if (bellenor == null) {
			return;
		}

		// Clearing the bellenor makes getBellenor return null, turns the share button click into a no-op
		// and stops seen reporting.
		this.bellenor = null;
		// Uses the raw answer types only, so an accepted but unconfirmed spot does not light the
		// indicator here.
		setUnanswered(bellenor.getResponseType() == BellenorResponseType.UNANSWERED || bellenor.getAnswerAsHost() == HostAnswerType.UNANSWERED || bellenor.getTasksResponseType() == BellenorTaskResponseType.UNANSWERED);
		seenCheckRequired = false;

		supportedContentView.setVisibility(View.VISIBLE);
		unsupportedContentView.setVisibility(View.GONE);
		unsupportedIconView.setVisibility(View.GONE);

		eventDateCard.setVisibility(View.GONE);

		if (imageView != null) {
			imageView.setVisibility(View.GONE);
		}

		headingView.setVisibility(View.VISIBLE);
		headingView.setText(bellenor.getHeading());
		// Unlike the full bind, this method uses textLine1View and typeAvailabilityRequestView
		// without null checks, so the layout must include both.
		textLine1View.setText("");
		hideMatchViews();

		if (textLine2View != null) {
			textLine2View.setVisibility(View.INVISIBLE);
		}
		if (textLine3View != null) {
			textLine3View.setVisibility(View.INVISIBLE);
		}
		if (responseStatusView != null) {
			responseStatusView.setVisibility(View.INVISIBLE);
		}

		typeAvailabilityRequestView.setVisibility(bellenor.getType() == BellenorType.AVAILABILITY ? View.VISIBLE : View.GONE);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (unanswered) {
			int left = getPaddingLeft();
			int top = getPaddingTop();
			int bottom = getHeight() - getPaddingBottom();

			canvas.drawRoundRect(left + unansweredIndicatorMargin, top + unansweredIndicatorMargin, left + unansweredIndicatorMargin + unansweredIndicatorWidth, bottom - unansweredIndicatorMargin,
					unansweredIndicatorWidth / 2.0f, unansweredIndicatorWidth / 2.0f, unansweredIndicatorPaint);
		}
	}

	/**
	 * Returns null before the first full bind and after any bind(BellenorBasic).
	 */
	public Bellenor getBellenor() {
		return bellenor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (seenCheckRequired && bellenor != null) {
			final ViewParent parent = getParent();
			// Only a direct ListView parent is handled; inside any other container, no seen report
			// is sent. getTop and getBottom are relative to the parent, which is why they are
			// clamped to 0 and the list height.
			if (parent instanceof ListView) {
				final ListView listView = (ListView) parent;
				int listViewHeight = listView.getHeight();
				int top = getTop();
				int bottom = getBottom();
				if (bottom > listViewHeight) {
					bottom = listViewHeight;
				}
				if (top < 0) {
					top = 0;
				}
				// Reports the bellenor as seen only when more than two thirds of the card lies inside
				// the list's bounds. For example, a 90px card with top -40 and bottom 50 is
				// clamped to 0..50, and 50 is not more than 60, so nothing is reported. This runs
				// on every draw while the check is required.
				if (bottom - top > (getBottom() - getTop()) * 2 / 3) {
					BellenorSeenReporter.getInstance().report(bellenor.getGid());
				}
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		contentRootView = (ViewGroup) findViewById(R.id.content_root_view);

		supportedContentView = (ViewGroup) findViewById(R.id.supported_content);

		unsupportedContentView = findViewById(R.id.unsupported_content);
		unsupportedTextView = (TextView) findViewById(R.id.unsupported_text);
		unsupportedIconView = (ImageView) findViewById(R.id.unsupported_icon);

		imageView = (ImageView) findViewById(R.id.image);
		eventDateCard = (DateCardView) findViewById(R.id.event_date_card);
		typeAvailabilityRequestView = findViewById(R.id.type_availability_request);

		headingView = (TextView) findViewById(R.id.bellenor_heading);
		textLine1View = (TextView) findViewById(R.id.text_line1);
		textLine2View = (TextView) findViewById(R.id.text_line2);
		textLine3View = (TextView) findViewById(R.id.text_line3);

		responseStatusView = findViewById(R.id.response_status);
		acceptedCountView = (TextView) findViewById(R.id.accepted_count);
		waitingCountView = (TextView) findViewById(R.id.waiting_count);
		unansweredCountView = (TextView) findViewById(R.id.unanswered_count);
		declinedCountView = (TextView) findViewById(R.id.declined_count);
		homeTeamTitle = findViewById(R.id.home_team_title);
		awayTeamTitle = findViewById(R.id.away_team_title);
		matchType = findViewById(R.id.text_match_type);
		matchStartTime = findViewById(R.id.match_start_time);
		matchExtraLine = findViewById(R.id.match_extra_line);
		homeTeamNameLine = findViewById(R.id.home_team_name_line);
		matchShareButton = findViewById(R.id.button_share);

		if (matchShareButton != null) {
			matchShareButton.setOnClickListener(view -> {
				// Reads the bellenor at click time, so the click always follows the latest bind.
				if (bellenor == null) return;
				// Without match info, or for a cancelled bellenor, the click opens the bellenor page
				// instead of sharing.
				if (bellenor.getMatchInfo() == null || bellenor.isCancelled()) {
					//fallback to show bellenor
					Intent bellenorPage = BellenorPageActivity.createIntent(getContext(), bellenor.getGid(), null);
					getContext().startActivity(bellenorPage);
				} else {
					// Passes the event id and a fixed source label to the share screen.
					ShareMatchResultsFragment.launch(getContext(), bellenor.getGid(), "match_card_home_screen");
				}
			});
		}
	}

	/**
	 * Does not hide an image that is already displayed; the new value applies from the next full
	 * bind.
	 */
	public void setImageDisabled(boolean imageDisabled) {
		this.imageDisabled = imageDisabled;
	}

	/**
	 * Invalidates only when the value changes, so the side bar is redrawn without extra
	 * invalidations on repeated binds with the same state.
	 */
	protected void setUnanswered(boolean unanswered) {
		if (this.unanswered != unanswered) {
			this.unanswered = unanswered;
			invalidate();
		}
	}
}
