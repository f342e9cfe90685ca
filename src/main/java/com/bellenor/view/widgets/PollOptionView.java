/*
 * Shows one row of a poll: either a real option with its label, member avatar or formatted time,
 * vote control and vote bar, or a collapsed row offering to show N more options. The five-argument
 * bind fills a real option and keeps its arguments so refreshView can redraw from them, while the
 * four-argument bind and reset null those fields. Child views are looked up in onFinishInflate,
 * which must run before bind, reset or setOnVotesClickListener. Listeners receive the view itself,
 * so callers read getPoll, getOption and getCollapsedOptionsCount to tell which kind of row was
 * tapped.
 */
package com.bellenor.view.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.poll.MemberPollOption;
import com.bellenor.sdk.domain.model.poll.Poll;
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf;
import com.bellenor.sdk.domain.model.poll.PollOption;
import com.bellenor.sdk.domain.model.poll.PollType;
import com.bellenor.sdk.domain.model.poll.TextPollOption;
import com.bellenor.sdk.domain.model.poll.TimePollOption;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;

import org.jetbrains.annotations.Nullable;

public class PollOptionView extends LinearLayout {

	public interface OnOptionClickListener {

		void onOptionClick(PollOptionView sender);

	}

	public interface OnVotesClickListener {

		void onVotesClick(PollOptionView sender);

	}

	private Poll poll;
	private PollOnBehalfOf behalfOf;
	private PollOption option;

	private ImageLoader imageLoader;

	/**
	 * Last target bar value from 0 to 100, kept so that a rebind with unchanged votes does not
	 * restart the bar.
	 */
	private int progress;
	/**
	 * Nonzero only for a collapsed row, and refreshView uses it to skip rebinding.
	 */
	private int collapsedOptionsCount;

	private boolean simpleMode;

	@Keep
	private OnOptionClickListener onOptionClickListener;
	@Keep
	private OnVotesClickListener onVotesClickListener;

	private ObjectAnimator progressAnimator;

	private ImageView avatar;
	private View voteStateView;
	private RadioView voteCheckIcon;
	private ProgressBar voteProgressBar;
	private TextView simpleTextView;
	private ProgressTextView progressTextView;
	private TextView votesCountView;

	public PollOptionView(Context context) {
		super(context);
	}

	public PollOptionView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public PollOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PollOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private void handleOptionClick(View view) {
		if (onOptionClickListener != null) {
			onOptionClickListener.onOptionClick(this);
		}
	}

	/**
	 * Collapsed rows have no poll or option, so taps on their vote count are dropped.
	 */
	private void handleVotesClick(View view) {
		if (onVotesClickListener != null && poll != null && option != null) {
			onVotesClickListener.onVotesClick(this);
		}
	}

	public void bind(
		Poll poll, PollOption pollOption, PollOnBehalfOf onBehalfOf, boolean simpleMode,
		ImageLoader imageLoader) {
		// Null input leaves the previous state and views untouched.
		if (poll == null || pollOption == null) {
			return;
		}
		this.poll = poll;
		option = pollOption;
		behalfOf = onBehalfOf;
		this.simpleMode = simpleMode;
		this.imageLoader = imageLoader;
		collapsedOptionsCount = 0;
		// With no member to vote for, the vote control is hidden and the row stops taking taps.
		if (onBehalfOf == null) {
			voteStateView.setVisibility(View.GONE);
			if (isClickable()) {
				setClickable(false);
			}
		} else {
			voteStateView.setVisibility(View.VISIBLE);
			boolean expired = poll.isExpired();
			// An expired poll keeps the control visible but dims it to 35% opacity.
			if (expired) {
				voteStateView.setAlpha(0.35f);
			} else {
				voteStateView.setAlpha(1.0f);
			}
			// While this option's id is listed in getVotingOptionIds, a spinner replaces the check
			// icon.
			if (onBehalfOf.getVotingOptionIds().contains(pollOption.getId())) {
				voteCheckIcon.setVisibility(View.GONE);
				voteProgressBar.setVisibility(View.VISIBLE);
			} else {
				voteProgressBar.setVisibility(View.GONE);
				voteCheckIcon.setVisibility(View.VISIBLE);
				voteCheckIcon.setChecked(pollOption.isVotedBy(onBehalfOf.getMembershipId()));
			}
			if (!isClickable()) {
				setClickable(true);
			}
		}
		String description;
		PollType type = poll.getType();
		if (type == PollType.SELECT_MEMBER) {
			avatar.setVisibility(View.VISIBLE);
			// The cast relies on the poll type matching the option class, so a mismatch throws
			// ClassCastException. imageLoader must be non-null for this type.
			MemberPollOption memberPollOption = (MemberPollOption) pollOption;
			imageLoader.load(memberPollOption.getAvatar()).into(avatar);
			description = memberPollOption.getDisplayName();
		} else {
			avatar.setVisibility(View.GONE);
			if (type == PollType.TIME) {
				TimePollOption timePollOption = (TimePollOption) pollOption;
				description =
					DatetimeFormatter.getDefault().formatDefault(timePollOption.getTimestamp().toEpochMilliseconds());
			} else if (type == PollType.TEXT) {
				TextPollOption textPollOption = (TextPollOption) pollOption;
				description = textPollOption.getText();
			} else {
				// Any other poll type shows an empty label.
				description = "";
			}
		}
		if (simpleMode) {
			simpleTextView.setVisibility(View.VISIBLE);
			simpleTextView.setText(description);
			progressTextView.setVisibility(View.GONE);
			votesCountView.setVisibility(View.GONE);
		} else {
			simpleTextView.setVisibility(View.GONE);
			int votes = pollOption.getVoters().size();
			int progressValue;
			// The bar is relative to the most-voted option, not to the total. For example, 3 votes
			// with a maximum of 8 gives 3*100/8 = 37 by integer division, and the leading option
			// shows 100. A maximum of 0 yields 0 instead of dividing by zero.
			if (votes > 0) {
				int maxVotes = poll.getMostVotesCount();
				progressValue = maxVotes > 0 ? (votes * 100 / maxVotes) : 0;
			} else {
				progressValue = 0;
			}
			if (progress != progressValue) {
				progress = progressValue;
				// A running animation is cancelled so it cannot overwrite the new value.
				if (progressAnimator != null) {
					progressAnimator.cancel();
					progressAnimator = null;
				}
				int currentProgress = progressTextView.getProgress();
				// The 300 ms animation runs only while poll.isVoting() is true and the shown value
				// differs. Otherwise the bar jumps straight to the value.
				if (poll.isVoting() && currentProgress != progressValue) {
					progressAnimator =
						ObjectAnimator.ofInt(progressTextView, "progress", currentProgress, progressValue);
					progressAnimator.setDuration(300l);
					progressAnimator.start();
				} else {
					progressTextView.setProgress(progressValue);
				}
			}
			progressTextView.setText(description);
			progressTextView.setVisibility(View.VISIBLE);

			votesCountView.setVisibility(View.VISIBLE);
			votesCountView.setText(String.valueOf(votes));
		}
	}

	public PollOnBehalfOf getBehalfOf() {
		return behalfOf;
	}

	public int getCollapsedOptionsCount() {
		return collapsedOptionsCount;
	}

	public PollOption getOption() {
		return option;
	}

	public Poll getPoll() {
		return poll;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		avatar = (ImageView) findViewById(R.id.avatar);
		voteStateView = findViewById(R.id.vote_state);
		voteCheckIcon = (RadioView) findViewById(R.id.icon_vote_check);
		voteProgressBar = (ProgressBar) findViewById(R.id.vote_progress);
		simpleTextView = (TextView) findViewById(R.id.option_simple_text);
		progressTextView = (ProgressTextView) findViewById(R.id.option_progress_text);
		votesCountView = (TextView) findViewById(R.id.votes_count);
	}

	public void refreshView() {
		// Only real options are rebound. Collapsed rows have a null poll and option, which bind
		// would ignore anyway.
		if (collapsedOptionsCount < 1) {
			// re-bind
			bind(poll, option, behalfOf, simpleMode, imageLoader);
		}
	}

	/**
	 * Returns the row to an empty, non-clickable state. Avatar visibility, the bar value and the
	 * listener fields are left as they are.
	 */
	public void reset() {
		poll = null;
		option = null;
		behalfOf = null;
		collapsedOptionsCount = 0;
		voteStateView.setVisibility(View.GONE);
		if (isClickable()) {
			setClickable(false);
		}
		simpleTextView.setVisibility(View.VISIBLE);
		simpleTextView.setText("");
		progressTextView.setVisibility(View.GONE);
		votesCountView.setVisibility(View.GONE);
	}

	public void setOnOptionClickListener(OnOptionClickListener listener) {
		this.onOptionClickListener = listener;
		if (listener != null) {
			// Android's setOnClickListener also makes the view clickable, and a later bind with no
			// member turns that off again.
			setOnClickListener(this::handleOptionClick);
		} else {
			setOnClickListener(null);
			setClickable(false);
		}
	}

	public void setOnVotesClickListener(OnVotesClickListener listener) {
		this.onVotesClickListener = listener;
		if (listener != null) {
			votesCountView.setOnClickListener(this::handleVotesClick);
		} else {
			votesCountView.setOnClickListener(null);
			votesCountView.setClickable(false);
		}
	}

	public void bind(
		boolean invisibleVoteState, int collapsedOptionsCount, boolean simpleMode, boolean invisibleAvatar) {
		// Use this function to bind a collapsed option view.
		poll = null;
		option = null;
		behalfOf = null;
		this.simpleMode = simpleMode;

		this.collapsedOptionsCount = collapsedOptionsCount;
		if (!isClickable()) {
			setClickable(true);
		}
		// INVISIBLE keeps the space so the label lines up with real option rows, while GONE
		// collapses it.
		if (invisibleVoteState) {
			voteStateView.setVisibility(View.INVISIBLE);
		} else {
			voteStateView.setVisibility(View.GONE);
		}
		if (invisibleAvatar) {
			avatar.setVisibility(View.INVISIBLE);
		} else {
			avatar.setVisibility(View.GONE);
		}
		// The count both picks the plural form and fills the placeholder.
		String description =
			getResources().getQuantityString(R.plurals.poll_show_x_more_options, collapsedOptionsCount,
				collapsedOptionsCount);
		if (simpleMode) {
			simpleTextView.setVisibility(View.VISIBLE);
			simpleTextView.setText(description);
			progressTextView.setVisibility(View.GONE);
			votesCountView.setVisibility(View.GONE);
		} else {
			simpleTextView.setVisibility(View.GONE);
			progressTextView.setVisibility(View.VISIBLE);
			if (progressAnimator != null) {
				progressAnimator.cancel();
				progressAnimator = null;
			}
			// The bar is zeroed without animation, and the vote count stays INVISIBLE so its space
			// is still reserved.
			progress = 0;
			progressTextView.setProgress(0);
			progressTextView.setText(description);
			votesCountView.setVisibility(View.INVISIBLE);
		}
	}
}
