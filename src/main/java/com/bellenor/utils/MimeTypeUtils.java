package com.bellenor.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class MimeTypeUtils {

    private MimeTypeUtils() {
    }

    /**
     * The MIME type for a file extension ("pdf", "JPG"), or null when it is unknown.
     */
    public static String getMimeTypeFromExtension(String extension) {
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * Lower case, with the non-standard "image/jpg" written as "image/jpeg".
     */
    public static String correct(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String type = mimeType.trim().toLowerCase(Locale.ROOT);
        return "image/jpg".equals(type) ? "image/jpeg" : type;
    }
}
