/*
 * A ListLinearLayout of PollOptionsView items: one per on-behalf-of entry of a poll, or a single
 * item when the poll has none. Both bind methods reuse the current item views when the needed
 * count matches and otherwise clear and re-add them. The listener setters only store their
 * listener, and initItemView copies the stored listeners into an item view. The header listener
 * setter also pushes the new listener to current and cached item views.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.poll.Poll;
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf;
import com.bellenor.bellenor.R;

public class BehalfOfPostPollView extends ListLinearLayout<PollOptionsView> {

	private PollOptionView.OnOptionClickListener onOptionClickListener;
	private PollOptionView.OnVotesClickListener onVotesClickListener;
	private PollOptionsView.OnBehalfHeaderClickListener onBehalfHeaderClickListener;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BehalfOfPostPollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BehalfOfPostPollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BehalfOfPostPollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BehalfOfPostPollView(Context context) {
		super(context);
	}

	@Override
	public int getItemResourceId() { return R.layout.poll_options_view; }

	public void bind(Poll poll, boolean isMyPoll, ImageLoader glideRequestManager) {
		// For example, 3 entries need 3 items, and 0 entries still need 1 item, bound with a null
		// entry.
		int onBehalfOfsCount = poll.getOnBehalfOfs().size();

		int itemsNeeded = Math.max(onBehalfOfsCount, 1);
		// A count change rebuilds every item, and an equal count rebinds the existing items in
		// place.
		if (itemsNeeded != getItemViewCount()) {
			// reset
			clearItemViews();
			if (onBehalfOfsCount <= 0) {
				PollOptionsView itemView = addItemView();
				itemView.bind(poll, null, isMyPoll, glideRequestManager);
			} else {
				for (PollOnBehalfOf onBehalfOf : poll.getOnBehalfOfs()) {
					PollOptionsView itemView = addItemView();
					itemView.bind(poll, onBehalfOf, isMyPoll, glideRequestManager);
				}
			}
		} else {
			// update
			for (int i = 0; i < itemsNeeded; i++) {
				PollOptionsView itemView = getItemViewAt(i);
				// A null entry is passed only when the poll has no entries, which here means index
				// 0 of the single item.
				itemView.bind(poll, i < onBehalfOfsCount ? poll.getOnBehalfOfs().get(i) : null, isMyPoll, glideRequestManager);
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// In a layout editor preview two empty items are added so the list has something to show.
		if (isInEditMode()) {
			addItemView();
			addItemView();
		}
	}

	@Override
	public void initItemView(PollOptionsView view) {
		view.setOnOptionClickListener(onOptionClickListener);
		view.setOnVotesClickListener(onVotesClickListener);
		if (onBehalfHeaderClickListener != null) {
			view.setOnBehalfHeaderClickListener(onBehalfHeaderClickListener);
		}
	}

	/**
	 * Only stored, so it reaches items only through initItemView, not items already set up.
	 */
	public void setOnOptionClickListener(PollOptionView.OnOptionClickListener listener) {
		onOptionClickListener = listener;
	}

	public void setOnVotesClickListener(PollOptionView.OnVotesClickListener listener) {
		onVotesClickListener = listener;
	}

	/**
	 * Unlike the other setters, this updates existing and cached items at once, and a null
	 * listener is passed on too.
	 */
	public void setOnBehalfHeaderClickListener(PollOptionsView.OnBehalfHeaderClickListener listener) {
		onBehalfHeaderClickListener = listener;
		for (int i = 0, size = getItemViewCount(); i < size; i++) {
			getItemViewAt(i).setOnBehalfHeaderClickListener(listener);
		}

		for (PollOptionsView view : getCachedItemViews()) {
			view.setOnBehalfHeaderClickListener(listener);
		}
	}

	/**
	 * Prepares items from an option count alone. As in the poll bind, a count of zero or less
	 * still yields one item, which is reset with isMyPoll forced to false.
	 */
	public void bind(int optionsCount, boolean isMyPoll, boolean isMultiSelect, int numMaxSelections) {
		int itemsNeeded = Math.max(optionsCount, 1);
		if (itemsNeeded != getItemViewCount()) {
			// reset
			clearItemViews();
			if (optionsCount <= 0) {
				PollOptionsView itemView = addItemView();
				itemView.reset(false, isMultiSelect, numMaxSelections);
			} else {
				for (int i = 0; i < optionsCount; i++) {
					PollOptionsView itemView = addItemView();
					itemView.reset(isMyPoll, isMultiSelect, numMaxSelections);
				}
			}
		} else {
			// update
			for (int i = 0; i < itemsNeeded; i++) {
				PollOptionsView itemView = getItemViewAt(i);
				itemView.reset(isMyPoll, isMultiSelect, numMaxSelections);
			}
		}
	}
}
