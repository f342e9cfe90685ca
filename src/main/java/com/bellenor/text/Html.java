/*
 * Parses HTML into a Spanned with the platform parser and hands each highlight tag to a tag
 * handler, which turns the tag's text into a HighlightSpan. Each fromHtml call gets a fresh
 * handler, so the counter is kept per text and ids start at 0 in each one. Color and click
 * listener are set on the spans after parsing; a click passes the span's id to its listener.
 */
package com.bellenor.text;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

/**
 * The app's HTML for texts from resources and the server: android.text.Html plus the
 * &lt;highlight&gt; tag, which marks a HighlightSpan (colored, clickable text). The highlights of
 * one text are numbered 0, 1, 2, ... in order; a click reports that number.
 */
public final class Html {

    private static final String TAG_HIGHLIGHT = "highlight";

    private Html() {
    }

    public static Spanned fromHtml(String source) {
        return fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtml(String source, int flags) {
        // A null source gives an empty Spanned instead of reaching the platform parser.
        return android.text.Html.fromHtml(source != null ? source : "", flags, null, new HighlightTagHandler());
    }

    public static String escapeHtml(CharSequence text) {
        return android.text.Html.escapeHtml(text);
    }

    private static final class HighlightTagHandler implements android.text.Html.TagHandler {
        /**
         * Advanced on every opening tag, including one whose highlight later turns out empty.
         */
        private int nextId;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!TAG_HIGHLIGHT.equalsIgnoreCase(tag)) {
                return;
            }
            int length = output.length();
            if (opening) {
                // A zero-length SPAN_MARK_MARK span stays at its offset while the tag's text is
                // appended after it, so on the closing tag its start still marks where the
                // highlight began.
                output.setSpan(new HighlightSpan(nextId++), length, length, Spanned.SPAN_MARK_MARK);
                return;
            }
            // Spans still flagged SPAN_MARK_MARK are open highlights, while closed ones carry
            // SPAN_EXCLUSIVE_EXCLUSIVE. The loop closes only the last open span that getSpans
            // returns.
            HighlightSpan[] spans = output.getSpans(0, length, HighlightSpan.class);
            for (int i = spans.length - 1; i >= 0; i--) {
                HighlightSpan span = spans[i];
                if (output.getSpanFlags(span) == Spanned.SPAN_MARK_MARK) {
                    int start = output.getSpanStart(span);
                    output.removeSpan(span);
                    // An empty highlight is removed and not re-added, yet its id is used up:
                    // "<highlight></highlight><highlight>x</highlight>" yields one span, with id
                    // 1.
                    if (start < length) {
                        output.setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return;
                }
            }
        }
    }

    public static class HighlightSpan extends ClickableSpan {

        public interface OnClickListener {
            void onClick(int spanId);
        }

        private final int spanId;
        private Integer color;
        private OnClickListener onClickListener;

        public HighlightSpan(int spanId) {
            this.spanId = spanId;
        }

        public int getSpanId() {
            return spanId;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View widget) {
            if (onClickListener != null) {
                onClickListener.onClick(spanId);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (color != null) {
                ds.setColor(color);
            } else {
                // Without setColor the text takes the paint's link color; the underline is turned
                // off in both cases.
                ds.setColor(ds.linkColor);
            }
            ds.setUnderlineText(false);
        }
    }
}
