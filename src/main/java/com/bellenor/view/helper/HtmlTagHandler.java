/*
 * Adds ul, li and del support to Html.fromHtml. Each opening tag places a zero-width mark span at
 * the end of the output, and the matching closing tag replaces that mark with real formatting.
 * Block elements pad the text with newlines before and after, list items become BulletSpan ranges,
 * and del becomes StrikethroughSpan. A closing tag is matched to the last mark of its class that
 * getSpans returns. Any other tag is ignored.
 */
package com.bellenor.view.helper;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Counts the newlines already at the end and appends only the shortfall. For example, text
     * ending in "a\n" with minNewLines 2 gets one more. Empty text is left alone, so a block at
     * the very start adds no leading blank lines.
     */
    private static void appendNewlines(Editable text, int minNewLines) {
        int len = text.length();
        if (len != 0) {
            int existingNewlines = 0;
            int i = len - 1;
            while (i >= 0 && text.charAt(i) == '\n') {
                existingNewlines++;
                i--;
            }

            while (existingNewlines < minNewLines) {
                text.append("\n");
                existingNewlines++;
            }
        }
    }

    /**
     * Closes the latest open mark of the class. If none is open, for example after a stray closing
     * tag, nothing happens.
     */
    private static void end(Editable text, Class kind, Object repl) {
        Object obj = getLast(text, kind);
        if (obj != null) {
            setSpanFromMark(text, obj, repl);
        }
    }

    /**
     * Pads to the newline count stored in the open Newline mark, then removes the mark.
     */
    private static void endBlockElement(Editable text) {
        Newline n = getLast(text, Newline.class);
        if (n != null) {
            appendNewlines(text, Newline.getNumNewlines(n));
            text.removeSpan(n);
        }
    }

    /**
     * Returns the last span getSpans reports for the type, or null when there is none.
     */
    private static <T> T getLast(Spanned text, Class<T> kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        }
        return (T) objs[objs.length - 1];
    }

    /**
     * Replaces the mark with each span from the mark's start to the current end. An empty element
     * gets no span.
     */
    private static void setSpanFromMark(Spannable text, Object mark, Object... spans) {
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);
        int len = text.length();
        // Example: a mark at 5 with a text length of 12 gives spans over 5 to 12. If the length is
        // still 5, no span is set.
        if (where != len) {
            for (Object span : spans) {
                text.setSpan(span, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static void start(Editable text, Object mark) {
        int len = text.length();
        // With SPAN_MARK_MARK the zero-width mark stays at the element's start while text is
        // appended after it.
        text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }

    private static void startBlockElement(Editable text) {
        // Ensures two trailing newlines before the element, then records that two more are owed
        // when it closes.
        appendNewlines(text, 2);
        start(text, new Newline(2));
    }

    private void startLi(Editable text) {
        startBlockElement(text);
        // The Newline mark goes in before the Bullet mark. Because endLi pads newlines before it
        // closes the bullet, the bullet span also covers the trailing newlines.
        start(text, new Bullet(0));
    }

    private void endLi(Editable text) {
        endBlockElement(text);
        end(text, Bullet.class, new BulletSpan());
    }

    private void handleEndTag(String tag, Editable output) {
        if (tag.equalsIgnoreCase("ul")) {
            endBlockElement(output);
        } else if (tag.equalsIgnoreCase("li")) {
            endLi(output);
        } else if (tag.equalsIgnoreCase("del")) {
            end(output, Strikethrough.class, new StrikethroughSpan());
        }
    }

    private void handleStartTag(String tag, Editable output) {
        if (tag.equalsIgnoreCase("ul")) {
            startBlockElement(output);
        } else if (tag.equalsIgnoreCase("li")) {
            startLi(output);
        } else if (tag.equalsIgnoreCase("del")) {
            start(output, new Strikethrough(0));
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            handleStartTag(tag, output);
        } else {
            handleEndTag(tag, output);
        }
    }

    /**
     * Mark span that stores how many newlines its block element needs when it closes.
     */
    public static class Newline {
        private int mNumNewlines;

        public Newline(int numNewlines) {
            this.mNumNewlines = numNewlines;
        }

        public static int getNumNewlines(Newline newline) {
            return newline.mNumNewlines;
        }
    }

    /**
     * Bullet and Strikethrough only identify open li and del elements for getLast; the int
     * argument is not stored.
     */
    public static class Bullet {
        public Bullet(int ignored) {
            this();
        }

        private Bullet() {}
    }

    public static class Strikethrough {
        public Strikethrough(int ignored) {
            this();
        }

        private Strikethrough() {}
    }
}
