/*
 * Turns string resources into styled text through com.bellenor.text.Html and wires click handling
 * into the resulting spans. Format arguments are escaped and formatted, and the string is parsed
 * with fromHtml. HighlightSpans then get a click listener and optionally a colour.
 * setHighlightText puts the text into a TextView with LinkMovementMethod so the spans receive
 * taps. customizeLinks does the same job for URLSpans, and draw centres one line of text in a
 * rectangle on a Canvas.
 */
package com.bellenor.view.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bellenor.text.Html;

public class TextHelper {

    /**
     * Receives the id of the HighlightSpan that was tapped.
     */
    public interface OnHighlightClickListener {
        void onHighlightClick(int spanId);
    }

    public interface OnLinkClickListener {
        void onClick(View widget, URLSpan urlSpan);
    }

    /**
     * Swaps each URLSpan for a ClickableSpan over the same range with the same flags. A tap then
     * goes to listener with the original URLSpan, or, without a listener, opens the URL with an
     * ACTION_VIEW intent. Text that is not Spannable comes back unchanged; Spannable text is
     * changed in place.
     */
    public static CharSequence customizeLinks(final Context context, CharSequence text, OnLinkClickListener listener) {
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            int length = spannable.length();
            URLSpan[] spans = spannable.getSpans(0, length, URLSpan.class);
            for (final URLSpan urlSpan : spans) {
                int start = spannable.getSpanStart(urlSpan);
                int end = spannable.getSpanEnd(urlSpan);
                int flags = spannable.getSpanFlags(urlSpan);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onClick(widget, urlSpan);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(urlSpan.getURL()));
                            try {
                                // Any failure to start an activity, such as no app handling the
                                // URL, is swallowed, so the tap does nothing.
                                context.startActivity(intent);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                };
                // The URLSpan is removed before the new span is set, so only the new span handles
                // the link.
                spannable.removeSpan(urlSpan);
                spannable.setSpan(clickableSpan, start, end, flags);
            }
            text = spannable;
        }
        return text;
    }

    public static void draw(Canvas canvas, Paint paint, String text, Paint.Align align,
                            int left, int top, int right, int bottom) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Centres the text box, from metrics.top (negative) to metrics.bottom, between top and
        // bottom. For top 0, bottom 100, metrics.top -40 and metrics.bottom 10: y = (100 - 10 -
        // 40)/2 + 40 = 65, so the glyphs span 25 to 75.
        int y = top + (bottom - top - metrics.bottom + metrics.top)/2 - metrics.top;

        paint.setTextAlign(align);
        int x;
        // The alignment is also set on the paint, so x is the left edge, the right edge or, for
        // CENTER, the midpoint of the rectangle.
        switch (align) {
            case LEFT:
                x = left;
                break;
            case RIGHT:
                x = right;
                break;
            default:
                x = (left + right) >> 1;
                break;
        }

        canvas.drawText(text, x, y, paint);
    }

    public static void draw(Canvas canvas, Paint paint, String text, Paint.Align align, Rect rect) {
        draw(canvas, paint, text, align, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Escapes CharSequence arguments so that their content is read as text, not markup, when the
     * formatted string is parsed; numbers and other objects pass through. The caller's varargs
     * array is overwritten in place and returned.
     */
    private static Object[] escapeFormatArgs(Object... formatArgs) {
        for (int i = 0; i < formatArgs.length; i++) {
            Object arg = formatArgs[i];
            if (arg instanceof CharSequence) {
                formatArgs[i] = Html.escapeHtml((CharSequence) arg);
            }
        }
        return formatArgs;
    }

    public static CharSequence getHighlightText(Resources resources, int capitalAndResId,
                                                OnHighlightClickListener listener) {
        CharSequence highlightText = getText(resources, capitalAndResId);
        // A null listener leaves the parsed spans as they are.
        if (listener != null) {
            setHighlightClickListener(highlightText, listener);
        }
        return highlightText;
    }

    public static CharSequence getHighlightText(Resources resources, int capitalAndResId, OnHighlightClickListener listener,
                                                Object... formatArgs) {
        CharSequence highlightText = getText(resources, capitalAndResId, formatArgs);
        if (listener != null) {
            setHighlightClickListener(highlightText, listener);
        }
        return highlightText;
    }

    /**
     * Same steps as the formatting getText overload, but the plural form is chosen by quantity.
     */
    public static CharSequence getQuantityText(Resources resource, int resId, int quantity,
                                               Object... formatArgs) {
        String text = resource.getQuantityString(resId, quantity, escapeFormatArgs(formatArgs));
        // Uses the same flag value as every getText overload, so plural strings are parsed like
        // plain ones.
        return Html.fromHtml(text, 12288);
    }

    public static CharSequence getText(Resources resource, int resId) {
        String text = resource.getString(resId);
        return Html.fromHtml(text, 12288);
    }

    public static CharSequence getText(Resources resources, int capitalAndResId, Object... formatArgs) {
        String text = resources.getString(capitalAndResId, escapeFormatArgs(formatArgs));
        return Html.fromHtml(text, 12288);
    }

    public static CharSequence getText(Context context, int capitalizeAndResId) {
        return getText(context.getResources(), capitalizeAndResId);
    }

    /**
     * Every HighlightSpan is changed in place: the value passed as additionalFlags goes to
     * setColor. The same object is returned, and text that is not Spanned is left alone.
     */
    public static CharSequence replaceHighlightColor(CharSequence text, int additionalFlags) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            int length = text.length();
            Html.HighlightSpan[] spans = spanned.getSpans(0, length, Html.HighlightSpan.class);
            if ((spans != null) && (spans.length > 0)) {
                for (Html.HighlightSpan span : spans) {
                    span.setColor(additionalFlags);
                }
            }
        }
        return text;
    }

    /**
     * Installs one shared adapter on every HighlightSpan, which forwards the span id to listener.
     * A null listener clears the listeners of all spans. The spans are changed in place and the
     * same text is returned.
     */
    public static CharSequence setHighlightClickListener(CharSequence text, final OnHighlightClickListener listener) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            int length = text.length();
            Html.HighlightSpan[] spans = spanned.getSpans(0, length, Html.HighlightSpan.class);
            if ((spans != null) && (spans.length > 0)) {
                Html.HighlightSpan.OnClickListener onClickListener;
                if (listener == null) {
                    onClickListener = null;
                } else {
                    onClickListener = new Html.HighlightSpan.OnClickListener() {
                        @Override
                        public void onClick(int spanId) {
                            listener.onHighlightClick(spanId);
                        }
                    };
                }
                for (Html.HighlightSpan span : spans) {
                    span.setOnClickListener(onClickListener);
                }
            }
        }
        return text;
    }

    /**
     * highlightColor may be null to keep the parsed colours. The listener is attached before the
     * text reaches the TextView.
     */
    public static void setHighlightQuantityText(TextView target, int resId, int quantity,
                                              Integer highlightColor, OnHighlightClickListener listener,
                                              Object... formatArgs) {
        CharSequence text = getQuantityText(target.getResources(), resId, quantity, formatArgs);
        if (listener != null) {
            setHighlightClickListener(text, listener);
        }
        setHighlightText(target, text, highlightColor);
    }

    public static void setHighlightQuantityText(TextView target, int resId, int quantity,
                                                OnHighlightClickListener listener, Object... formatArgs) {
        setHighlightQuantityText(target, resId, quantity, null, listener, formatArgs);
    }

    /**
     * LinkMovementMethod dispatches taps to clickable spans; without it the highlight listeners
     * would never fire.
     */
    private static void setHighlightText(TextView target, CharSequence text, Integer highlightColor) {
        if (highlightColor != null) {
            replaceHighlightColor(text, highlightColor);
        }
        target.setText(text);
        target.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the text from the resource, attaches listener if one is given, then applies the
     * colour and sets the text.
     */
    public static void setHighlightText(TextView target, int capitalizedAndResId, Integer highlightColor,
                                        OnHighlightClickListener listener) {
        setHighlightText(target, getHighlightText(target.getResources(), capitalizedAndResId, listener),
                highlightColor);
    }

    public static void setHighlightText(TextView target, int capitalizedAndResId, Integer highlightColor,
                                        OnHighlightClickListener listener, Object... formatArgs) {
        setHighlightText(target,
                getHighlightText(target.getResources(), capitalizedAndResId, listener, formatArgs),
                highlightColor);
    }

    /**
     * Passes a null highlightColor, so the colours from the parsed text are kept.
     */
    public static void setHighlightText(TextView target, int capitalizedAndResId,
                                        OnHighlightClickListener listener) {
        setHighlightText(target, capitalizedAndResId, null, listener);
    }

    public static void setHighlightText(TextView target, int capitalizedAndResId,
                                        OnHighlightClickListener listener, Object... formatArgs) {
        setHighlightText(target, capitalizedAndResId, null, listener, formatArgs);
    }
}
