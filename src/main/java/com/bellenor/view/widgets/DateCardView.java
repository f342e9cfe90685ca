/*
 * Draws a compact date badge made of the abbreviated month name and the day-of-month number. Each
 * line is centered horizontally, one pinned to the top edge and the other to the bottom edge of
 * the padded area, with the month on top unless dayOnTop is set. Styled attributes fix the colors,
 * text sizes, boldness, capitalization and the margin used for the height. setDate formats both
 * strings and measures the wider one for onMeasure, while onSizeChanged stores the padded
 * rectangle that onDraw splits into two bands. The two formatters are static and shared by every
 * instance, and each non-preview constructor sets their time zone from Me.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateCardView extends View {

  /**
   * Shared by all instances; the locale is read once, when the class loads.
   */
  private static SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
  private static SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());

  private final Paint paint;
  private final Rect bounds;
  private final Rect boundsMonth;
  private final Rect boundsDay;

  private int monthTextColor;
  private int dayTextColor;
  private int monthTextSize;
  private int dayTextSize;
  private int textMargin;
  private boolean monthTextBold;
  private boolean dayTextBold;
  private boolean textCaps;
  private boolean dayOnTop;

  /**
   * Zero until setDate runs, so an undated view measures only its padding horizontally.
   */
  private int contentWidth;
  private int contentHeight;
  private String monthText;
  private String dayText;

  public DateCardView(Context context) {
    this(context, null);
  }

  public DateCardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new Rect();
    boundsMonth = new Rect();
    boundsDay = new Rect();

    if (!isInEditMode()) {
      // Skipped in the layout preview, where Me is not consulted, so preview dates use the
      // formatter's default zone.
      TimeZone tz = Me.getTimeZone();
      monthFormat.setTimeZone(tz);
      dayFormat.setTimeZone(tz);
    }

    // Ensures that onDraw is called for this view.
    setWillNotDraw(false);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DateCardView);
    try {
      monthTextColor = a.getColor(R.styleable.DateCardView_monthTextColor, Color.BLACK);
      dayTextColor = a.getColor(R.styleable.DateCardView_dayTextColor, Color.BLACK);
      monthTextSize = a.getDimensionPixelSize(R.styleable.DateCardView_monthTextSize, context.getResources().getDimensionPixelSize(R.dimen.font_time_card_small));
      dayTextSize = a.getDimensionPixelSize(R.styleable.DateCardView_dayTextSize, context.getResources().getDimensionPixelSize(R.dimen.font_time_card_large));
      textMargin = a.getDimensionPixelSize(R.styleable.DateCardView_textMargin, 0);
      monthTextBold = a.getBoolean(R.styleable.DateCardView_monthTextBold, false);
      dayTextBold = a.getBoolean(R.styleable.DateCardView_dayTextBold, true);
      textCaps = a.getBoolean(R.styleable.DateCardView_textCaps, true);
      dayOnTop = a.getBoolean(R.styleable.DateCardView_dayOnTop, false);
    } finally {
      a.recycle();
    }

    // Height of both lines plus the gap, for example 12 + 24 + 4 = 40 px before padding. The gap
    // is never drawn explicitly; it falls out of pinning the two lines to opposite edges.
    contentHeight = monthTextSize + dayTextSize + textMargin;

    if (isInEditMode()) {
      setDate(System.currentTimeMillis());
    }
  }

  public int getDayTextColor() {
    return dayTextColor;
  }

  public int getMonthTextColor() {
    return monthTextColor;
  }

  public void setDayTextColor(@ColorInt int dayTextColor) {
    this.dayTextColor = dayTextColor;
    invalidate();
  }

  public void setMonthTextColor(@ColorInt int monthTextColor) {
    this.monthTextColor = monthTextColor;
    invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // Any width not fixed by the parent, including AT_MOST, is replaced by the content size even
    // if it exceeds the limit. For example, contentWidth 30 with 4 px padding on each side
    // measures 38.
    if (widthMode != MeasureSpec.EXACTLY) {
      int desiredWidth = contentWidth + getPaddingLeft() + getPaddingRight();
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY);
    }
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    if (heightMode != MeasureSpec.EXACTLY) {
      int desiredHeight = contentHeight + getPaddingTop() + getPaddingBottom();
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH) {
    super.onSizeChanged(w, h, oldW, oldH);
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int right = w - getPaddingRight();
    int bottom = h - getPaddingBottom();
    // The padded content area that onDraw divides into a month band and a day band.
    bounds.set(left, top, right, bottom);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A line is skipped when its text is empty, as before setDate, or when its size is zero.
    if (!TextUtils.isEmpty(monthText) && monthTextSize > 0) {
      if (dayOnTop) {
        // Each band is exactly as tall as its text size, anchored to the bottom edge here and to
        // the top edge otherwise.
        boundsMonth.set(bounds.left, bounds.bottom - monthTextSize, bounds.right, bounds.bottom);
      } else {
        boundsMonth.set(bounds.left, bounds.top, bounds.right, bounds.top + monthTextSize);
      }
      drawText(canvas, monthText, Paint.Align.CENTER, monthTextBold, monthTextSize, monthTextColor, boundsMonth);
    }

    if (!TextUtils.isEmpty(dayText) && dayTextSize > 0) {
      if (dayOnTop) {
        boundsDay.set(bounds.left, bounds.top, bounds.right, bounds.top + dayTextSize);
      } else {
        boundsDay.set(bounds.left, bounds.bottom - dayTextSize, bounds.right, bounds.bottom);
      }
      drawText(canvas, dayText, Paint.Align.CENTER, dayTextBold, dayTextSize, dayTextColor, boundsDay);
    }
  }

  private void drawText(Canvas canvas, String text, Paint.Align align, boolean bold, int textSize, int color, Rect bounds) {
    int x;

    paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    paint.setTextSize(textSize);
    paint.setColor(color);

    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
    // Baseline math: for a band from 10 to 30 (height 20) with metrics top -22 and bottom 6, 20 -
    // 6 = 14 and (14 - 22) / 2 = -4, then -4 + 10 + 22 = 28. The glyph box from 28 + top to 28 +
    // bottom, that is 6..34, is then centered on the band's middle at 20.
    int lineCenterPosition = (bounds.bottom - bounds.top - fontMetrics.bottom);
    lineCenterPosition = (lineCenterPosition + fontMetrics.top) / 2;
    lineCenterPosition += bounds.top - fontMetrics.top;

    paint.setTextAlign(align);
    switch (align) {
      // default sits first and falls through to CENTER, so any other alignment is centered and x
      // is always assigned.
      default:
      case CENTER:
        x = bounds.centerX();
        break;
      case LEFT:
        x = bounds.left;
        break;
      case RIGHT:
        x = bounds.right;
        break;
    }

    canvas.drawText(text, x, lineCenterPosition, paint);
  }

  /**
   * Sums the per-character widths with each one rounded up, so the result is never below the
   * fractional total; for example, two glyphs of 7.2 px give 16. Null or empty text gives 0.
   */
  public static int getTextWidth(@NonNull Paint paint, String text) {
    int width = 0;
    if (text != null && text.length() > 0) {
      int len = text.length();
      float[] widths = new float[len];
      paint.getTextWidths(text, widths);
      for (int i = 0; i < len; i++) {
        width += (int) Math.ceil(widths[i]);
      }
    }
    return width;
  }

  public void setDate(long time) {
    Date date = new Date(time);
    monthText = monthFormat.format(date);
    if (textCaps) {
      // English casing rules give the same uppercase result whatever the device locale.
      monthText = monthText.toUpperCase(Locale.ENGLISH);
    }
    dayText = dayFormat.format(date);

    // The shared paint is resized for each string before measuring. drawText sets the size again
    // before drawing, so this leaves no lasting effect on rendering.
    paint.setTextSize(monthTextSize);
    int monthWidth = getTextWidth(paint, monthText);
    paint.setTextSize(dayTextSize);
    int dayWidth = getTextWidth(paint, dayText);

    // Width of the wider line, which onMeasure uses when the width is not exact.
    contentWidth = Math.max(monthWidth, dayWidth);

    // Layout is requested because the width may change with the new text, and invalidate redraws
    // even if the size stays the same.
    requestLayout();
    invalidate();
  }

}
