/*
 * Describes one part of a multipart upload: a MIME type, a content object, and an optional file
 * name with path and quote characters replaced. The content may be a Uri, a byte array, or any
 * other object, which is measured by its UTF-8 toString(). getContentLength measures the content
 * on first call and caches the result in contentLength. For a Uri, it asks the content provider
 * for a size or reads the file length, and if neither works, it counts bytes by reading the whole
 * stream. toString gives a short log form, with a hex tail for byte content.
 */
package com.bellenor.controller.engine;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MultipartContent {
    public static class ContentType {
        public static final ContentType TEXT = new ContentType("text/plain");
        public static final ContentType BINARY = new ContentType("application/octet-stream");
        public static final ContentType IMAGE_JPEG = new ContentType("image/jpeg");

        private final String mimeType;

        public ContentType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }

        @Override
        public String toString() {
            return mimeType;
        }
    }

    private final ContentType contentType;
    private final Object content;
    private final String filename;
    /**
     * -1 means "not yet measured"; getContentLength recomputes only while this is negative.
     */
    private long contentLength = -1;

    public MultipartContent(ContentType contentType, Object content) {
        this(contentType, content, null);
    }

    public MultipartContent(ContentType contentType, Object content, String filename) {
        this.contentType = contentType;
        this.content = content;
        // Backslash, slash, double and single quotes each become an underscore, so a/b"c.jpg turns
        // into a_b_c.jpg; null or empty names are stored as given.
        if (!TextUtils.isEmpty(filename)) {
            filename = filename.replaceAll("[\\\\/\"']", "_");
        }
        this.filename = filename;
    }

    private static long getFileSize(Uri fileUri) throws IOException {
        ContentResolver contentResolver = com.bellenor.Runtime.getContentResolver();
        String scheme = fileUri.getScheme();
        // For content: URIs the provider's SIZE column is used; any exception is logged and
        // control falls through to the byte count below.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = contentResolver.query(fileUri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    // getColumnIndex gives -1 when the provider lacks a SIZE column, and then the
                    // stream is read instead.
                    if (columnIndex >= 0) {
                        return cursor.getLong(columnIndex);
                    }
                }
            } catch (Exception e) {
                Log.e("http-multipart", "failed to get file size: " + fileUri, e);
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            File file = new File(fileUri.getPath());
            // A file: URI that names an existing regular file uses File.length(); otherwise it
            // falls through to the stream read.
            if (file.exists() && file.isFile()) {
                return file.length();
            }
        }
        // The fallback reads the whole stream in 4 KB chunks and sums the counts, so reads of
        // 4096, 4096 and 1808 bytes give 10,000; IOExceptions from opening or reading propagate.
        long fileSize = 0;
        try (InputStream in = contentResolver.openInputStream(fileUri)) {
            byte[] buffer = new byte[4096];
            int len;
            while (-1 != (len = in.read(buffer))) {
                fileSize += len;
            }
        }
        return fileSize;
    }

    public Object getContent() {
        return content;
    }

    public long getContentLength() throws IOException {
        // A measured length of 0 is not negative, so empty content is measured only once.
        if (0 > contentLength) {
            if (content instanceof Uri) {
                contentLength = getFileSize((Uri) content);
            } else if (content instanceof byte[]) {
                contentLength = ((byte[]) content).length;
            } else {
                // Counts the UTF-8 encoded bytes of toString().
                contentLength = content.toString().getBytes(StandardCharsets.UTF_8).length;
            }
        }
        return contentLength;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (null != contentType) {
            sb.append(contentType.toString());
        }
        if (null != filename) {
            sb.append('<');
            sb.append(filename);
            sb.append('>');
        }
        if (null != content) {
            sb.append(": ");
            if (content instanceof byte[]) {
                byte[] data = (byte[]) content;
                sb.append(data.length);
                sb.append(" bytes");
                // At most the last 32 bytes are printed in hex, after "..." when the array is
                // longer; a 40-byte array prints "40 bytes..." followed by bytes 8 through 39.
                int n = Math.min(data.length, 32);
                if (n < data.length) {
                    sb.append("...");
                }
                for (int i = data.length - n; i < data.length; i++) {
                    sb.append(String.format("%02x", data[i]));
                }
            } else {
                sb.append(content.toString());
            }
        }
        return sb.toString();
    }
}
