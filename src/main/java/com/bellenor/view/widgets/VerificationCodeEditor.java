/*
 * Draws a row of four circles in place of the normal text rendering, coloring a circle and
 * labelling it with its character once input reaches that position. Each constructor creates the
 * circle paint and then runs init, which loads sizes and colors, caps the length and registers a
 * text watcher. After each edit, typed or set through setCode, the watcher calls
 * checkCodeComplete, which notifies the listener at exactly four characters. onDraw reads the
 * current text on every pass, so the circles follow the contents without separate state.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bellenor.bellenor.R;

public class VerificationCodeEditor extends AppCompatEditText {
    /**
     * Sets both the input length limit and the number of circles drawn, so changing it changes
     * both together.
     */
    private static final int CIRCLE_COUNT = 4;
    private final Paint circlePaint;
    private int colorWithValue;
    private int colorWithoutValue;
    private final Rect boundsText = new Rect();
    /**
     * Stays null until setOnCodeCompleteListener is called, and checkCodeComplete does nothing
     * while it is null. A later call replaces any earlier listener.
     */
    private OnCodeCompleteListener onCodeCompleteListener = null;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize;

    public interface OnCodeCompleteListener {
        void onCodeComplete(String code);
    }

    public VerificationCodeEditor(Context context) {
        super(context);
        // Anti-aliasing gives the circles smooth edges.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint = paint;
        init(context);
    }

    private void checkCodeComplete() {
        if (this.onCodeCompleteListener != null) {
            String code = getCode();
            // Fires on every change that leaves exactly four characters, so replacing one
            // character of a full code notifies the listener again.
            if (code.length() == CIRCLE_COUNT) {
                this.onCodeCompleteListener.onCodeComplete(code);
            }
        }
    }

    private void drawText(Canvas canvas, String text, Paint.Align alignment, boolean bold, int fontSize, Rect rect) {
        this.textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        this.textPaint.setTextSize(fontSize);
        // With rect from 10 to 90 and metrics top -30 and bottom 8, the baseline is 10 + (80 - 8 -
        // 30) / 2 + 30 = 61. The glyph then spans 31 to 69, centered at 50.
        Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
        // Baseline that vertically centers the text inside rect
        int baseline = rect.top + ((((rect.bottom - rect.top) - fontMetrics.bottom) + fontMetrics.top) / 2) - fontMetrics.top;
        this.textPaint.setTextAlign(alignment);
        canvas.drawText(text, alignment == Paint.Align.LEFT ? rect.left : alignment == Paint.Align.RIGHT ? rect.right : rect.centerX(), baseline, this.textPaint);
    }

    private void init(Context context) {
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.font_body1);
        this.colorWithoutValue = context.getResources().getColor(R.color.background_secondary);
        this.colorWithValue = context.getResources().getColor(R.color.bellenor_cyan);
        // Caps input at CIRCLE_COUNT characters, one per circle.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CIRCLE_COUNT)});
        this.textPaint.setColor(context.getResources().getColor(R.color.text_on_foreground_primary));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                VerificationCodeEditor.this.checkCodeComplete();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public String getCode() {
        return getText().toString();
    }

    /**
     * Uses >= where checkCodeComplete uses ==; the length filter keeps both in agreement.
     */
    public boolean isCodeComplete() {
        return getText().toString().length() >= CIRCLE_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example: width 400 and height 100, with padding 20 left and right and 10 top and
        // bottom, give dispWidth 360, cellWidth 90 and dispHeight 80. The radius is min(90, 80) /
        // 2 = 40, and the centers fall at x 65, 155, 245 and 335.
        int dispWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int dispHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
        String text = getText().toString();
        int cellWidth = dispWidth / CIRCLE_COUNT;
        int radius = Math.min(cellWidth, dispHeight) / 2;
        int start = getPaddingLeft();
        // cy uses the full height rather than the padded area, so unequal top and bottom padding
        // does not shift the circles off the view's vertical middle.
        int cy = getHeight() / 2;
        for (int index = 0; index < CIRCLE_COUNT; index++) {
            // Positions past the current text length get null, which selects the empty color and
            // skips the label.
            Character character = text.length() > index ? Character.valueOf(text.charAt(index)) : null;
            if (character == null) {
                this.circlePaint.setColor(this.colorWithoutValue);
            } else {
                this.circlePaint.setColor(this.colorWithValue);
            }
            int cx = start + (cellWidth / 2);
            canvas.drawCircle(cx, cy, radius, this.circlePaint);
            if (character != null) {
                // The label is centered, bold and at the font_body1 size, inside the square that
                // bounds the circle.
                this.boundsText.set(cx - radius, cy - radius, cx + radius, cy + radius);
                drawText(canvas, character.toString(), Paint.Align.CENTER, true, this.textSize, this.boundsText);
            }
            start += cellWidth;
        }
    }

    public void setCode(String code) {
        // setText triggers the watcher, which tells the listener of a complete code once.
        setText(code);
    }

    public void setOnCodeCompleteListener(OnCodeCompleteListener onCodeCompleteListener) {
        this.onCodeCompleteListener = onCodeCompleteListener;
    }

    public VerificationCodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint = paint;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public VerificationCodeEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint = paint;
        init(context);
    }
}
