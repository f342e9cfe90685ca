package com.bellenor.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null-safe equality; null equals only null.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Null becomes "".
     */
    public static String notNull(String s) {
        return s != null ? s : "";
    }

    /**
     * "" becomes null, so an empty value is sent and stored as absent.
     */
    public static String notEmpty(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Null-safe trim: null stays null.
     */
    public static String trim(String s) {
        return s != null ? s.trim() : null;
    }

    /**
     * A trimmed, never null value for use as a key or a selection argument.
     */
    public static String normalize(String s) {
        return s != null ? s.trim() : "";
    }

    public static boolean isEmptyOrWs(CharSequence s) {
        return s == null || TextUtils.getTrimmedLength(s) == 0;
    }

    public static boolean isEmailAddress(CharSequence s) {
        return !TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /**
     * True when the pattern is found anywhere in the text.
     */
    public static boolean matchesPattern(Pattern pattern, CharSequence text) {
        return text != null && pattern.matcher(text).find();
    }

    /**
     * Case-insensitive comparison in which null sorts first.
     */
    public static int safeCompareIgnoreCase(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareToIgnoreCase(b);
    }

    /**
     * A new gid: 32 upper-case hex digits, as the server's ids.
     */
    public static String generateGid() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    /**
     * SHA-256 of the UTF-8 text as lower-case hex.
     */
    public static String hashString(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
