/*
 * A FrameLayout that inflates a title, a remove button and start/end time texts, then renders an
 * IBellenorDatetime into those texts. init connects clicks on the remove button and on the start
 * and end containers to the two listener interfaces. The listeners are read at click time, so they
 * can be set after construction. setDatetime stores the value and calls update, which chooses
 * strike-through styling and formats both timestamps. setStartInFuture only stores a flag, which
 * takes effect on the next update.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.model.IBellenorDatetime;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.Logger;

/**
 * View that is used to show a start and end datetime.
 */
public class ComposeDatetimeView extends FrameLayout {

  public interface OnDatetimeClickListener {

    void onStartDatetimeClick(ComposeDatetimeView datetimeView);

    void onEndDatetimeClick(ComposeDatetimeView datetimeView);
  }

  public interface OnRemoveClickListener {

    void onRemoveClick(ComposeDatetimeView datetimeView);
  }

  private IBellenorDatetime datetime;
  private OnDatetimeClickListener datetimeClickListener;
  private OnRemoveClickListener removeClickListener;
  /**
   * Paint flags of the end text read right after inflation, before any strike-through is applied;
   * update resets both start and end texts to these flags.
   */
  private int textDefaultFlags;
  private View titleView;
  private TextView titleTextView;
  private View removeButton;
  private TextView startTimeView;
  private TextView endTimeView;
  /**
   * When true, update strikes through a start time that has already passed.
   */
  private boolean startInFuture;

  public ComposeDatetimeView(Context context) {
    super(context);
    init(context, null);
  }

  public ComposeDatetimeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public ComposeDatetimeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ComposeDatetimeView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * Inflation into this view must come first, because every findViewById below looks up children
   * it creates.
   */
  private void init(Context context, AttributeSet attrs) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.compose_datetime_view, this);

    titleView = findViewById(R.id.title);
    titleTextView = (TextView) findViewById(R.id.title_text);
    removeButton = findViewById(R.id.remove);
    startTimeView = (TextView) findViewById(R.id.start_time_text);
    endTimeView = (TextView) findViewById(R.id.end_time_text);

    textDefaultFlags = endTimeView.getPaintFlags();

    removeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null listener makes the click a no-op, so clicks before setOnRemoveClickListener are
        // dropped.
        if (removeClickListener != null) {
          removeClickListener.onRemoveClick(ComposeDatetimeView.this);
        }
      }
    });
    findViewById(R.id.start_time_container).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (datetimeClickListener != null) {
          datetimeClickListener.onStartDatetimeClick(ComposeDatetimeView.this);
        }
      }
    });
    findViewById(R.id.end_time_container).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (datetimeClickListener != null) {
          datetimeClickListener.onEndDatetimeClick(ComposeDatetimeView.this);
        }
      }
    });

    // attrs is null for the one-argument constructor; the other constructors pass attrs through as
    // given.
    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComposeDatetimeView);
      final boolean titleVisible;
      final String titleText;
      final boolean removeButtonVisible;
      // recycle runs in finally even if a read throws. Title and remove button default to GONE
      // unless their attributes are true, and the values are applied only after recycling.
      try {
        titleVisible =
            a.getBoolean(R.styleable.ComposeDatetimeView_titleVisible, false);
        titleText = a.getString(R.styleable.ComposeDatetimeView_titleText);
        removeButtonVisible =
            a.getBoolean(R.styleable.ComposeDatetimeView_removeButtonVisible, false);
      } finally {
        a.recycle();
      }
      setTitleVisibility(titleVisible ? View.VISIBLE : View.GONE);
      setTitle(titleText);
      setRemoveButtonVisibility(removeButtonVisible ? View.VISIBLE : View.GONE);
    } else {
      // Only programmatic creation gets explicit params here; when inflated from XML, the parent
      // layout supplies them.
      setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  public IBellenorDatetime getDatetime() {
    return datetime;
  }

  /**
   * Set datetime to be displayed.
   */
  public void setDatetime(IBellenorDatetime datetime) {
    this.datetime = datetime;
    update();
  }

  public void setOnDatetimeClickListener(OnDatetimeClickListener datetimeClickListener) {
    this.datetimeClickListener = datetimeClickListener;
  }

  public void setOnRemoveClickListener(OnRemoveClickListener removeClickListener) {
    this.removeClickListener = removeClickListener;
  }

  public void setRemoveButtonVisibility(int visibility) {
    removeButton.setVisibility(visibility);
  }

  /**
   * Does not call update, so call it before setDatetime or call update afterwards.
   */
  public void setStartInFuture(boolean startInFuture) {
    this.startInFuture = startInFuture;
  }

  /**
   * Set datetime title text.
   */
  public void setTitle(String title) {
    titleTextView.setText(title);
  }

  /**
   * Make datetime title visible or gone.
   */
  public void setTitleVisibility(int visibility) {
    titleView.setVisibility(visibility);
  }

  /**
   * Update text displayed.
   */
  public void update() {
    // With no datetime, the texts and paint flags keep whatever they last showed.
    if (this.datetime == null) {
      Logger.logw(getClass().getSimpleName(), "datetime is null");
      return;
    }
    // A start of zero or less counts as unset and is never struck. Example: with startInFuture
    // true and a start one hour before now, the start text is struck through.
    if (startInFuture && datetime.getStartTimestamp() > 0
        && datetime.getStartTimestamp() < System.currentTimeMillis()) {
      // setFlags replaces every flag with strike-through alone, which clears anti-aliasing, so it
      // is switched back on next.
      startTimeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      startTimeView.getPaint().setAntiAlias(true);
    } else {
      startTimeView.getPaint().setFlags(textDefaultFlags);
    }
    // The end text stays plain when open-ended, or when a start is set and the end is strictly
    // later. Example: start 5000, end 5000 gives a struck end; end 6000 gives a plain one.
    if (datetime.isOpenEnded() || (datetime.getStartTimestamp() > 0
        && datetime.getEndTimestamp() > datetime.getStartTimestamp())) {
      endTimeView.getPaint().setFlags(textDefaultFlags);
    } else {
      endTimeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      endTimeView.getPaint().setAntiAlias(true);
    }

    final DatetimeFormatter formatter = DatetimeFormatter.getDefault();
    // An unset start (zero or less) shows empty text rather than a formatted epoch.
    if (datetime.getStartTimestamp() > 0) {
      startTimeView.setText(formatter.formatDateAndTime(datetime.getStartTimestamp(), true));
    } else {
      startTimeView.setText("");
    }
    if (!datetime.isOpenEnded()) {
      final long endTimestamp = datetime.getEndTimestamp();
      // Both timestamps become day numbers in the formatter's time zone. If start and end fall on
      // the same day, only the end time is shown; otherwise the end shows date and time.
      final long days = DateUtils.julianDay(formatter.getTimeZone(), datetime.getStartTimestamp());
      final long endDays = DateUtils.julianDay(formatter.getTimeZone(), endTimestamp);
      if (days == endDays) {
        endTimeView.setText(formatter.formatTime(endTimestamp));
      } else {
        endTimeView.setText(formatter.formatDateAndTime(endTimestamp, true));
      }
    } else {
      endTimeView.setText("");
    }
    // Requests a new layout pass after the text and paint flags have changed.
    startTimeView.requestLayout();
    endTimeView.requestLayout();
  }
}
