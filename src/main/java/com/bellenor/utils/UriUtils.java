package com.bellenor.utils;

import android.net.Uri;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The decoded value of the first query parameter of this name, or null when it is missing or
     * the uri has no query (opaque uris included).
     */
    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            return uri.getQueryParameter(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getQueryParameter(String uri, String name) {
        return uri == null ? null : getQueryParameter(Uri.parse(uri), name);
    }
}
