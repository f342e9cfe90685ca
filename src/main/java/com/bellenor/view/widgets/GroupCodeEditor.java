/*
 * An EditText that draws its content itself: the width is split into codeCount equal columns, with
 * a dash in each empty column and the typed char centered in each filled one. init reads the
 * attributes first, because the length filter and the dash paint depend on codeCount, dashColor
 * and dashWidth. A TextWatcher calls checkCodeComplete after every text change, and it reports the
 * code to the listener once the length reaches codeCount.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bellenor.bellenor.R;

import java.util.Locale;

/**
 * Text editor for entering group codes. It shows a column for each char of the code. When empty,
 * the columns have dashes. When typed, the chars are displayed centered in the columns.
 * <p/>
 * Listen on text changes to notify callback listener when the full code is entered.
 */
public class GroupCodeEditor extends AppCompatEditText {

  public interface OnCodeCompleteListener {

    void onCodeComplete(String code);
  }

  /**
   * The default of 5 applies when there are no attrs or the attribute is absent.
   */
  private int codeCount = 5;
  private int dashColor;
  private int dashWidth;
  private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect boundsText = new Rect();
  private boolean uppercase;
  private OnCodeCompleteListener onCodeCompleteListener;

  public GroupCodeEditor(final Context context) {
    super(context);
    init(context, null);
  }

  public GroupCodeEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public GroupCodeEditor(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void checkCodeComplete() {
    if (onCodeCompleteListener == null) {
      return;
    }
    String code = getCode();
    // Fires after every change that leaves exactly codeCount chars, so setting a full code twice
    // reports it twice.
    if (code.length() == codeCount) {
      // Only the reported code is uppercased (Locale.US); the stored text keeps its typed case,
      // and onDraw uppercases separately for display.
      onCodeCompleteListener.onCodeComplete(uppercase ? code.toUpperCase(Locale.US) : code);
    }
  }

  private void drawText(final Canvas canvas, String text, Align align, final Rect bounds) {
    final Paint paint = getPaint();
    paint.setColor(getCurrentTextColor());
    final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
    // Centers the font's line box (metrics.top is negative) within bounds. Example: bounds 0..60,
    // top -30, bottom 10 gives (60-10-30)/2=10, so baseline = 0+10+30 = 40.
    final int baseline = bounds.top
        + (bounds.bottom - bounds.top - metrics.bottom + metrics.top) / 2
        - metrics.top;
    paint.setTextAlign(align);
    int x;
    // The x anchor follows the alignment, so the paint places the text at the matching edge or at
    // the center of bounds.
    switch (align) {
      case LEFT:
        x = bounds.left;
        break;
      case RIGHT:
        x = bounds.right;
        break;
      default:
        x = bounds.centerX();
        break;
    }
    canvas.drawText(text, x, baseline, paint);
  }

  private void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GroupCodeEditor);
      try {
        // Missing attributes fall back to 5 columns, color 0 (transparent), width 0 and no
        // uppercasing.
        codeCount = a.getInteger(R.styleable.GroupCodeEditor_code_count, 5);
        dashColor = a.getColor(R.styleable.GroupCodeEditor_dash_color, 0);
        dashWidth = a.getDimensionPixelSize(R.styleable.GroupCodeEditor_dash_width, 0);
        uppercase = a.getBoolean(R.styleable.GroupCodeEditor_uppercase, false);
      } finally {
        a.recycle();
      }
    }

    // setFilters replaces any existing input filters, including a maxLength set in XML, so input
    // is capped at codeCount.
    setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeCount)});

    dashPaint.setColor(dashColor);
    // With width 0 the paint keeps its default stroke width, which draws hairlines.
    if (dashWidth > 0) {
      dashPaint.setStrokeWidth(dashWidth);
    }
    addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        checkCodeComplete();
      }
    });
  }

  /**
   * Get text input.
   */
  public String getCode() {
    return getText().toString();
  }

  /**
   * Check if input has the full group code.
   *
   * @return true if code is complete.
   */
  public boolean isCodeComplete() {
    // Uses >= while checkCodeComplete uses ==; the length filter keeps the text at or below
    // codeCount.
    return getText().toString().length() >= codeCount;
  }

  /**
   * super.onDraw is not called, so EditText's own text and cursor are never drawn; everything
   * visible comes from this loop.
   */
  @Override
  protected void onDraw(final Canvas canvas) {
    int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    final String code = getText().toString();
    // Char box height is the smaller of column width and content height. Example: content 300x80
    // with 5 columns gives 60, so each char box spans y-30 to y+30.
    final int finalTextHeight = Math.min(contentWidth / codeCount, contentHeight);
    final int top = finalTextHeight / 2;
    int x = getPaddingLeft();
    // Vertical center of the whole view; the padding is not taken into account here.
    int y = getHeight() / 2;
    for (int i = 0; i < codeCount; i++) {
      final Character text;
      if (code.length() > i) {
        text = code.charAt(i);
      } else {
        text = null;
      }
      // Integer division, so leftover pixels stay blank at the right; 302/5 gives 60-pixel columns
      // and 2 unused pixels.
      int width = contentWidth / codeCount;
      if (text == null) {
        // The dash is inset by a sixth of the column on each side: a 60-pixel column draws from
        // x+10 to x+50.
        int padding = width / 6;
        canvas.drawLine(x + padding, y, x + width - padding, y, dashPaint);
      } else {
        String textString = text.toString();
        if (uppercase) {
          textString = textString.toUpperCase(Locale.US);
        }
        boundsText.set(x, y - top, x + width, y + top);
        drawText(canvas, textString, Align.CENTER, boundsText);
      }
      x += width;
    }
  }

  public void setCode(final String code) {
    setText(code);
  }

  public void setOnCodeCompleteListener(OnCodeCompleteListener onCodeCompleteListener) {
    this.onCodeCompleteListener = onCodeCompleteListener;
  }
}
