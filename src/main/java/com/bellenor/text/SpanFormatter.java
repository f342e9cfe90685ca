/*
 * Formats a printf-style template into a SpannedString while keeping spans. Each sequence matched
 * by FORMAT_SEQUENCE is replaced in place inside a SpannableStringBuilder, so spans on the
 * surrounding template text survive. A Spanned argument for %s is inserted with its own spans, and
 * any other argument goes through String.format with the given locale. The two-argument overload
 * uses the default locale.
 */
package com.bellenor.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ShapeAndStringUtils;

public class SpanFormatter {
    /**
     * <code>%[argument_index$][flags][width][.precision][t]conversion</code>
     */
    public static final Pattern FORMAT_SEQUENCE = Pattern.compile(
            "%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {
    }

    public static SpannedString format(Locale locale, CharSequence format,
            Object... args) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(format);
        // Scanning resumes after the inserted text, so a '%' inside a substituted value is never
        // parsed again.
        int cursor = 0;
        // Starts at -1 so that the first sequential sequence takes index 0.
        int which = -1;
        while (cursor < ssb.length()) {
            // A new matcher is made on each pass because replace() has changed the builder.
            final Matcher m = FORMAT_SEQUENCE.matcher(ssb);
            if (!m.find(cursor)) {
                break;
            }
            final int start = m.start();
            final int end = m.end();

            final String argument = m.group(1);
            final String flags = m.group(2);
            final String substitute = m.group(3);
            CharSequence result = "%";

            if (!substitute.equals("%")) {
                if (substitute.equals("n")) {
                    result = "\n";
                } else {
                    int index;
                    // For "%s %2$s %<s %s" this gives indexes 0, 1, 0, 1; a leading "%<s" leaves
                    // the index at -1, and args[-1] throws.
                    if (argument.equals("")) {
                        index = ++which;
                    } else if (argument.equals("<")) {
                        // Keep "which" from previous iteration
                        index = which;
                    } else /* ends on $ */ {
                        // An explicit index does not move the sequential position
                        index = Integer.parseInt(argument.substring(0,
                                argument.length() - 1)) - 1;
                    }

                    Object arg = args[index];
                    // Only a Spanned argument for lowercase %s keeps its spans; any other value
                    // becomes a plain String.
                    if (substitute.equals("s") && arg instanceof Spanned) {
                        result = (Spanned) arg;
                    } else {
                        // Formats this one sequence on its own against its single argument, so the
                        // explicit index is not passed on.
                        String objectResult = String.format(locale,
                                ShapeAndStringUtils.appendDoubleStringBetween("%", flags, substitute), arg);
                        result = objectResult;
                    }
                }
            }
            ssb.replace(start, end, result);
            cursor = start + result.length();
        }
        return new SpannedString(ssb);
    }

    /**
     * Version of {@link String#format(String, Object...)} that works with Spanned.
     * <p>
     * Spanned arguments for "%s" are inserted with their spans kept.</p>
     */
    public static SpannedString format(CharSequence format, Object... args) {
        return format(Locale.getDefault(), format, args);
    }
}
