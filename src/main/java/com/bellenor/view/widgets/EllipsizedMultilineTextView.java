/*
 * Shows text cut to a maximum line count, ending in a configurable ellipsis while keeping the
 * spans of both the text and the ellipsis. Every text passes through the overridden setText: when
 * a positive, finite line limit and a positive outer width are both set, the full text is stored
 * and a shortened copy is measured with StaticLayout and displayed. Changing the line limit, the
 * outer width or the link setting re-runs setText on the stored full text. The underlying TextView
 * is kept unlimited and un-ellipsized, so all truncation comes from this class.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.bellenor.R;

import unnamed.MiscHelpers;

/**
 * TextView that ellipsizes its text properly when multiple lines are used, appending a configurable ellipsis
 * and keeping the spans of both the text and the ellipsis.
 */
public class EllipsizedMultilineTextView extends AutoLinkTextView {

    /**
     * True only after the last setText call actually shortened the text; the ellipsize callback
     * sets it.
     */
    private boolean mEllipsized;
    /**
     * Width in pixels used to lay out the text; zero until set, which turns ellipsizing off.
     */
    private int mOuterWidth;
    /**
     * Line limit read from the maxLines attribute; zero, negative or Integer.MAX_VALUE turns
     * ellipsizing off.
     */
    private int mMaxLines = Integer.MAX_VALUE;
    /**
     * Text as given to setText before shortening; it is compared against new text so that the same
     * text is not ellipsized twice.
     */
    private CharSequence mFullText;
    private CharSequence mEllipsis;
    /**
     * When true, a shortened text is shown with auto-linking turned off.
     */
    private boolean ellipsizedLinksDisabled = true;

    public EllipsizedMultilineTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EllipsizedMultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EllipsizedMultilineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The base TextView is forced to wrap freely with no line limit or ellipsize mode, so it
        // never cuts the already shortened text again.
        super.setSingleLine(false);
        super.setMaxLines(Integer.MAX_VALUE);
        super.setEllipsize(null);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{ android.R.attr.maxLines });
            // Without the attribute this becomes -1, so a view built from XML without maxLines
            // does not ellipsize until setMaxLines is called.
            this.mMaxLines = a.getInt(0, -1);
            a.recycle();
        }
    }

    public static CharSequence getDefaultEllipsis(Context context) {
        final Resources resources = context.getResources();
        // The ellipsis is a horizontal ellipsis character, a space, then the localized read-more
        // label.
        String etc = "\u2026 " + resources.getString(R.string.general_action_read_more);
        SpannableString etcSpanned = new SpannableString(etc);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                // Lifting the limit to Integer.MAX_VALUE makes setMaxLines reset the stored full
                // text, and ellipsize returns it unchanged.
                if (v instanceof EllipsizedMultilineTextView) {
                    ((EllipsizedMultilineTextView) v).setMaxLines(Integer.MAX_VALUE);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The label is drawn without an underline, in the brand color.
                ds.setUnderlineText(false);
                ds.setColor(resources.getColor(R.color.brand_color));
            }
        };
        // Starting at index 2 skips the ellipsis character and the space, so only the label is
        // clickable.
        etcSpanned.setSpan(span, 2, etcSpanned.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return etcSpanned;
    }

    public void setDefaultEllipsis() {
        mEllipsis = getDefaultEllipsis(getContext());
    }

    public void setEllipsis(CharSequence ellipsis) {
        mEllipsis = ellipsis;
    }

    /**
     * Arguments are ignored; being called at all means the text was shortened.
     */
    private TextUtils.EllipsizeCallback ellipsizeCallback = new TextUtils.EllipsizeCallback() {
        @Override
        public void ellipsized(int start, int end) {
            mEllipsized = true;
        }
    };

    /**
     * Lays out the text at the given width with normal alignment and no extra line spacing, so
     * that its line count can be compared with the limit.
     */
    private static Layout createStaticLayout(CharSequence text, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0.0f, 1.0f)
                .build();
    }

    /**
     * Ellipsizes the text to fit into maxLines lines of the given width and preserves spans.
     *
     * @return new text or the same, if the text did not need to ellipsize
     */
    private static CharSequence ellipsize(CharSequence text, TextPaint paint, int width, int maxLines,
                                          CharSequence ellipsis, TextUtils.EllipsizeCallback callback) {
        // An empty text, a width of zero or less, or a disabled line limit returns the input as
        // is.
        if (TextUtils.isEmpty(text) || width <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return text;
        }

        CharSequence dest = text;

        final String fullText = text.toString();
        final String ellipsizeText = (ellipsis == null ? null : ellipsis.toString());

        Layout staticLayout = createStaticLayout(dest, paint, width);

        // The full text already fits, so the original object is returned with its spans and the
        // callback is not called.
        if (staticLayout.getLineCount() <= maxLines) { // fits
            return dest;
        }

        // Example: maxLines 2 with a four-line layout keeps the characters up to the end of line
        // index 1 as a first guess, before the ellipsis is added.
        int lastLineTextEnd = staticLayout.getLineEnd(maxLines - 1);
        String ellipsizedText = fullText.substring(0, lastLineTextEnd);

        while (true) {
            // Only the plain strings are measured, so spans that change glyph size are not taken
            // into account.
            staticLayout = createStaticLayout(MiscHelpers.concatTwoStrings(ellipsizedText, ellipsizeText), paint, width);
            // Keeps cutting until prefix plus ellipsis fit in maxLines lines; stops once the
            // prefix is shorter than 2 characters, even if it still does not fit.
            if (staticLayout.getLineCount() > maxLines && ellipsizedText.length() >= 2) {
                ellipsizedText = shiftText(ellipsizedText);
            } else {
                break;
            }
        }

        if (callback != null) {
            callback.ellipsized(0, ellipsizedText.length());
        }

        // restore/preserve spans
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(ellipsizedText);
        if (dest instanceof Spanned) {
            final Spanned spanned = (Spanned) dest;
            final Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            final int ellipsizedTextEnd = sb.length();
            for (Object span : spans) {
                final int start = spanned.getSpanStart(span);
                final int end = spanned.getSpanEnd(span);
                final int flags = spanned.getSpanFlags(span);
                // Spans starting after the cut are dropped; those that cross it are clipped to the
                // end of the kept prefix.
                if (start <= ellipsizedTextEnd) {
                    sb.setSpan(span, start, (Math.min(end, ellipsizedTextEnd)), flags);
                }
            }
        }
        if (!TextUtils.isEmpty(ellipsizeText)) {
            // restore/preserve spans of the ellipsis
            final int offset = sb.length();
            sb.append(ellipsizeText);
            if (ellipsis instanceof Spanned) {
                final Spanned spanned = (Spanned) ellipsis;
                final Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
                final int end = ellipsizeText.length();
                for (Object span : spans) {
                    final int start = spanned.getSpanStart(span);
                    final int end1 = spanned.getSpanEnd(span);
                    final int flags = spanned.getSpanFlags(span);
                    // Example: a prefix of 40 characters with the default ellipsis puts the click
                    // span on 42 to 40 plus the ellipsis length.
                    sb.setSpan(span, start + offset, (Math.min(end1, end)) + offset, flags);
                }
            }
        }
        dest = sb;

        return dest;
    }

    /**
     * Cuts the text back to the last space within its final 11 characters, or else drops its last character.
     */
    private static String shiftText(String text) {
        // Example: for "hello world foo" (length 15) indices 14 down to 4 are scanned, the space
        // at 11 is found, and "hello world" is returned.
        final int beginIndex = text.length() - 1;
        int endIndex = text.length() - 11;
        if (endIndex < 0) {
            endIndex = 0;
        }
        for (int i = beginIndex; i >= endIndex; --i) {
            if (Character.isSpaceChar(text.charAt(i))) {
                return text.substring(0, i);
            }
        }
        // If no space is in the window, one character is dropped; a single-character text is
        // returned unchanged.
        if (beginIndex > 0) {
            return text.substring(0, beginIndex);
        }
        return text;
    }

    private void updateText() {
        if (!TextUtils.isEmpty(mFullText)) {
            final CharSequence src = mFullText;
            // Without this, the TextUtils.equals check in setText would find the same text and
            // skip the new calculation.
            mFullText = null; // in order to re-calculate it's inevitable to "cleanup" mFullText
            setText(src);
        }
    }

    @Override
    public int getMaxLines() {
        return mMaxLines;
    }

    @Override
    public void setMaxLines(int maxLines) {
        if (maxLines != mMaxLines) {
            mMaxLines = maxLines;
            updateText();
        }
    }

    public int getOuterWidth() {
        return mOuterWidth;
    }

    public void setOuterWidth(int outerWidth) {
        if (mOuterWidth != outerWidth) {
            mOuterWidth = outerWidth;
            updateText();
        }
    }

    public boolean isEllipsizeEnabled() {
        // Matches the line-limit condition used in setText.
        return mMaxLines > 0 && mMaxLines < Integer.MAX_VALUE;
    }

    public boolean isEllipsized() {
        return mEllipsized;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // ignored, ellipsizing is done by this view itself
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The outer width is the screen width minus this view's and its parent's horizontal
        // padding; without a parent the width stays as it was.
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            final Resources resources = getResources();
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            final int outerWidth = displayMetrics.widthPixels
                    - getPaddingLeft() - getPaddingRight()
                    - parent.getPaddingLeft() - parent.getPaddingRight();
            setOuterWidth(outerWidth);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (mMaxLines > 0 && mMaxLines < Integer.MAX_VALUE && mOuterWidth > 0) {
            // Skips work when the same full text is set again, which updateText avoids by clearing
            // mFullText first.
            if (TextUtils.equals(text, mFullText)) {
                return; // do nothing here
            }
            // Reset for every new text. Only the callback inside ellipsize sets it again.
            mEllipsized = false;
            mFullText = text;
            text = ellipsize(mFullText, getPaint(), mOuterWidth, mMaxLines, mEllipsis, ellipsizeCallback);
        } else {
            mEllipsized = false;
            // The full text is still stored so a later setMaxLines or setOuterWidth can shorten
            // it.
            mFullText = text;
            // do not calculate
        }
        // Auto-linking is turned off only when the text was actually shortened and
        // ellipsizedLinksDisabled is true.
        setBetterAutoLinkDisabled(ellipsizedLinksDisabled && mEllipsized);
        super.setText(text, type);
    }

    public void setEllipsizedLinksDisabled(boolean disabled) {
        ellipsizedLinksDisabled = disabled;
        // Applies the new setting at once by setting the stored text again.
        updateText();
    }

}
