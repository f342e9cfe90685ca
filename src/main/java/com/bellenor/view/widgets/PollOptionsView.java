/*
 * Shows a poll's options as a vertical list of option rows, optionally topped by an "on behalf of"
 * header, and collapses long expired polls to a few rows plus a "more options" row. bind stores
 * the poll, the on-behalf-of entry, the mode flag and the image loader, so the internal click
 * listener can rebind the same state when the user expands the collapsed list. Row views are
 * reused when the row count is unchanged and rebuilt otherwise. Every row's option clicks go first
 * to the internal listener, which either expands or forwards to the caller's listener; reset
 * prepares empty rows from counts alone, without a poll.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.poll.Poll;
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf;
import com.bellenor.sdk.domain.model.poll.PollOption;
import com.bellenor.sdk.domain.model.poll.PollType;
import com.bellenor.bellenor.R;

public class PollOptionsView extends ListLinearLayout<PollOptionView> {


  /**
   * Rows kept visible before the "more options" row on an expired poll; collapsing starts only
   * above this plus one.
   */
  private static final int DEFAULT_EXPIRED_VISIBLE_COUNT = 3;


  public interface OnBehalfHeaderClickListener {
    void onBehalfHeaderClick(PollOptionsView view);
  }


  private PollBehalfHeaderView behalfHeaderView;
  private PollOnBehalfOf behalfOf;
  /**
   * Stays true across rebinds of the same post; cleared when a different post id arrives or on
   * reset.
   */
  private boolean expiredOptionsExpanded;
  private ImageLoader imageLoader;
  private OnBehalfHeaderClickListener onBehalfHeaderClickListener;
  private PollOptionView.OnOptionClickListener onOptionClickListener;
  private PollOptionView.OnVotesClickListener onVotesClickListener;
  private Poll poll;
  private boolean simpleMode;

  private View.OnClickListener headerClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (onBehalfHeaderClickListener != null) {
        onBehalfHeaderClickListener.onBehalfHeaderClick(PollOptionsView.this);
      }
    }
  };
  /**
   * Installed on every row instead of the caller's listener, so clicks on the "more options" row
   * expand the list and never reach the caller.
   */
  private PollOptionView.OnOptionClickListener internalOptionClickListener = new PollOptionView.OnOptionClickListener() {
    @Override
    public void onOptionClick(PollOptionView view) {
      // A row with no option or with a positive collapsed count is the "more options" row.
      if (view.getOption() == null || view.getCollapsedOptionsCount() > 0) {
        // The "more options" item expands the collapsed list of an expired poll
        if (!expiredOptionsExpanded) {
          expiredOptionsExpanded = true;
          // Rebinds with the stored state; since the post id is unchanged, the expanded flag
          // survives and the full list is built.
          bind(poll, behalfOf, simpleMode, imageLoader);
        }
      } else {
        if (onOptionClickListener != null) {
          onOptionClickListener.onOptionClick(view);
        }
      }
    }
  };


  public PollOptionsView(Context context) {
    super(context);
    init(context, null);
  }


  public PollOptionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }


  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public PollOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }


  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public PollOptionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }


  public void bind(Poll poll, PollOnBehalfOf behalfOf, boolean simpleMode, ImageLoader imageLoader) {
    if (poll != null) {
      // A missing previous poll or a new post id collapses an expired poll again; rebinding the
      // same post keeps the user's expansion.
      if (this.poll == null || !TextUtils.equals(this.poll.getPostId(), poll.getPostId())) {
        expiredOptionsExpanded = false;
      }
      this.poll = poll;
      this.behalfOf = behalfOf;
      this.simpleMode = simpleMode;
      this.imageLoader = imageLoader;

      boolean isSelectMemberPoll = poll.getType() == PollType.SELECT_MEMBER;
      // The header is hidden when there is no on-behalf-of entry, or when the poll has exactly one
      // such entry and it is the user themself.
      if (behalfOf == null || (poll.getOnBehalfOfs().size() == 1 && behalfOf.isSelf())) {
        // With the header gone, the top padding is set to match the bottom padding; with it shown,
        // the top padding is zero.
        setPadding(getPaddingLeft(), getPaddingBottom(), getPaddingRight(), getPaddingBottom());
        behalfHeaderView.setVisibility(GONE);
      } else {
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        behalfHeaderView.setVisibility(VISIBLE);
        behalfHeaderView.update(behalfOf);
      }

      String membershipId = (behalfOf != null) ? behalfOf.getMembershipId() : null;
      int optionsCount = poll.getOptions().size();
      // Collapses only when it saves space: with 4 options all are shown, with 5 options rows 0 to
      // 2 are shown plus a "more" row counting 2.
      if (poll.isExpired() && optionsCount > DEFAULT_EXPIRED_VISIBLE_COUNT + 1 && !expiredOptionsExpanded) {
        int collapseTo = DEFAULT_EXPIRED_VISIBLE_COUNT;
        int countAfterCollapsed = optionsCount - collapseTo;
        // Four rows (three options plus "more") can be rebound in place; any other count clears
        // and adds rows.
        if (collapseTo + 1 != getItemViewCount()) {
          clearItemViews();
          for (int i = 0; i < collapseTo; i++) {
            addItemView().bind(poll, poll.getOptions().get(i), behalfOf, simpleMode, imageLoader);
          }
          addItemView().bind(!TextUtils.isEmpty(membershipId), countAfterCollapsed, simpleMode, isSelectMemberPoll);
        } else {
          for (int i = 0; i < collapseTo; i++) {
            getItemViewAt(i).bind(poll, poll.getOptions().get(i), behalfOf, simpleMode, imageLoader);
          }
          getItemViewAt(collapseTo).bind(!TextUtils.isEmpty(membershipId), countAfterCollapsed, simpleMode, isSelectMemberPoll);
        }
      } else {
        int childIndex = 0;
        // Same reuse rule as above: matching counts rebind existing rows by index, otherwise rows
        // are rebuilt in order.
        if (optionsCount != getItemViewCount()) {
          clearItemViews();
          for (PollOption option : poll.getOptions()) {
            addItemView().bind(poll, option, behalfOf, simpleMode, imageLoader);
          }
        } else {
          for (PollOption option : poll.getOptions()) {
            getItemViewAt(childIndex++).bind(poll, option, behalfOf, simpleMode, imageLoader);
          }
        }
      }
    }
  }


  public PollOnBehalfOf getBehalfOf() {
    return behalfOf;
  }


  @Override
  public int getItemResourceId() {
    return R.layout.poll_option_view;
  }


  public Poll getPoll() {
    return poll;
  }


  @SuppressWarnings("ConstantConditions")
  public void init(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    behalfHeaderView = (PollBehalfHeaderView)
        inflater.inflate(R.layout.poll_behalf_header, this, false);
    addHeaderView(behalfHeaderView);
    // Layout previews get two placeholder rows since no poll is bound there.
    if (isInEditMode()) {
      addItemView();
      addItemView();
    }
  }


  @Override
  public void initItemView(PollOptionView view) {
    view.setOnOptionClickListener(internalOptionClickListener);
    if (onVotesClickListener != null) {
      view.setOnVotesClickListener(onVotesClickListener);
    }
  }


  /**
   * Clears the bound poll and sizes rows from counts so the layout matches before data arrives;
   * the "more" row gets the remaining count.
   */
  public void reset(boolean hasBehalf, boolean expired, int optionsCount) {
    poll = null;
    behalfOf = null;
    expiredOptionsExpanded = false;
    if (hasBehalf) {
      setBehalfHeaderVisible(true);
      behalfHeaderView.reset();
    } else {
      setBehalfHeaderVisible(false);
    }
    if (expired && optionsCount > DEFAULT_EXPIRED_VISIBLE_COUNT + 1 && !expiredOptionsExpanded) {
      resetOptions(DEFAULT_EXPIRED_VISIBLE_COUNT + 1);
      getItemViewAt(DEFAULT_EXPIRED_VISIBLE_COUNT).bind(hasBehalf, optionsCount - DEFAULT_EXPIRED_VISIBLE_COUNT, true, false);
    } else {
      resetOptions(optionsCount);
    }
  }


  private void resetOptions(int optionsCount) {
    int childIndex = 0;
    if (optionsCount != getItemViewCount()) {
      clearItemViews();
      // Post-increment adds exactly optionsCount rows: for 3, the tests at 0, 1 and 2 pass and 3
      // stops.
      while (childIndex++ < optionsCount) {
        addItemView().reset();
      }
    } else {
      while (childIndex < optionsCount) {
        getItemViewAt(childIndex).reset();
        childIndex++;
      }
    }
  }


  private void setBehalfHeaderVisible(boolean visible) {
    if (visible) {
      setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
      behalfHeaderView.setVisibility(VISIBLE);
    } else {
      setPadding(getPaddingLeft(), getPaddingBottom(), getPaddingRight(), getPaddingBottom());
      behalfHeaderView.setVisibility(GONE);
    }
  }


  public void setOnBehalfHeaderClickListener(OnBehalfHeaderClickListener listener) {
    onBehalfHeaderClickListener = listener;
    if (behalfHeaderView != null) {
      if (listener != null) {
        behalfHeaderView.setOnClickListener(headerClickListener);
      } else {
        // Clearing the listener leaves the header clickable, so it is turned off explicitly.
        behalfHeaderView.setOnClickListener(null);
        behalfHeaderView.setClickable(false);
      }
    }
  }


  public void setOnOptionClickListener(PollOptionView.OnOptionClickListener listener) {
    onOptionClickListener = listener;
    int count = getItemViewCount();
    for (int i = 0; i < count; i++) {
      // The caller's listener is only stored; rows keep the internal one, which forwards to it.
      getItemViewAt(i).setOnOptionClickListener(internalOptionClickListener);
    }
    // Views from getCachedItemViews get the listener as well, so rows added later already have it.
    for (PollOptionView itemView : getCachedItemViews()) {
      itemView.setOnOptionClickListener(internalOptionClickListener);
    }
  }


  public void setOnVotesClickListener(PollOptionView.OnVotesClickListener listener) {
    onVotesClickListener = listener;
    int count = getItemViewCount();
    for (int i = 0; i < count; i++) {
      getItemViewAt(i).setOnVotesClickListener(listener);
    }
    for (PollOptionView itemView : getCachedItemViews()) {
      itemView.setOnVotesClickListener(listener);
    }
  }


}
