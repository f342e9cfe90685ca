/*
 * Caches upload results per source uri in a key-value store named reusable_files, so an already
 * uploaded file can be reused. putFile stores the url and media type together with a size and a
 * checksum computed from the uri. getFile returns the cached entry only while both values still
 * match a fresh computation, and otherwise deletes it. Entries are stored as JSON under the
 * reversed uri string, and the single instance is created lazily from the application context.
 */
package com.bellenor.model.storages;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.model.pojo.UploadedFile;
import com.bellenor.utils.SysUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import framework.core.AppContext;

import java.io.File;
import java.io.InputStream;
import java.util.zip.Adler32;

/**
 * Stores uploaded files keyed by their source uri.
 */
public class ReusableFileStorage extends KeyValueStorage {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ReusableFileStorage instance;
    
    private ReusableFileStorage(Context context) {
        super(context, "reusable_files");
    }

    /**
     * For content uris the whole stream is fed through an Adler32 in 4096-byte chunks; for file
     * uris the last-modified time stands in; other schemes and any failure yield 0.
     */
    @SuppressWarnings("all")
    private static long computeChecksum(Uri uri) {
        long result = 0;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            InputStream is = null;
            try {
                Context context = AppContext.getContext();
                is = context.getContentResolver().openInputStream(uri);
                
                Adler32 checksum = new Adler32();
                int read = 0;
                byte[] buffer = new byte[4096];
                while ((read = is.read(buffer)) != -1) {
                    checksum.update(buffer, 0, read);
                }
                result = checksum.getValue();

            } catch (Exception e) {
                Logger.logError("ReusableFileStorage", "failed to get file size: " + uri, e);
            } finally {
                SysUtils.closeSilently(is);
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            try {
                File file = new File(uri.getPath());
                if (file.exists() && file.isFile()) {
                    result = file.lastModified();
                }
            } catch (Exception e) {
                Logger.logError("ReusableFileStorage", "failed to get file checksum: " + uri, e);
            }
        }
        return result;
    }

    /**
     * Content uris read OpenableColumns.SIZE from the first row of a provider query, and file uris
     * use File.length(); an unknown scheme, a missing column or an error leaves -1.
     */
    private static long computeFileSize(Uri uri) {
        long result = -1;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                Context context = AppContext.getContext();
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (columnIndex >= 0) {
                        result = cursor.getLong(columnIndex);
                    }
                }
            } catch (Exception e) {
                Logger.logError("failed to get file size: " + uri, e);
            } finally {
                if (cursor != null) { cursor.close(); }
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            try {
                File file = new File(uri.getPath());
                if (file.exists() && file.isFile()) {
                    result = file.length();
                }
            } catch (Exception e) {
                Logger.logError("ReusableFileStorage", "failed to get file size: " + uri, e);
            }
        }
        return result;
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one, under the lock,
     * stops two threads from both constructing it.
     */
    public static ReusableFileStorage getInstance() {
        if (instance == null) {
            synchronized (ReusableFileStorage.class) {
                if (instance == null) {
                    Context appContext = AppContext.getContext();
                    instance = new ReusableFileStorage(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Reverses a string; the reversed uri is used as storage key.
     *
     * @param s
     *            Original string input.
     * @return Reversed string.
     */
    private static String reverseString(String s) {
        return (new StringBuffer(s)).reverse().toString();
    }

    public UploadedFile getFile(Uri uri) {
        UploadedFile result = null;
        if (uri != null) {
            String key = reverseString(uri.toString());
            String content = readValue(key, null);
            if (!TextUtils.isEmpty(content)) {
                try {
                    ReusableFile uploadedFile = JsonUtils.mapper().fromJson(content, ReusableFile.class);
                    if (uploadedFile != null) {
                        // Size and checksum are recomputed now, so a file that changed since
                        // putFile removes its entry and the caller gets null.
                        if (uploadedFile.fileSize == computeFileSize(uri)
                                && uploadedFile.checksum == computeChecksum(uri)) {
                            result = uploadedFile;
                        } else {
                            removeValue(key);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is logged and null is returned, but the unreadable entry
                    // stays stored.
                    Logger.logError("ReusableFileStorage", "invalid content: " + content, e);
                }
            }
        }
        return result;
    }

    public void putFile(Uri uri, UploadedFile uploadedFile) {
        if (uri != null) {
            String key = reverseString(uri.toString());
            // Passing a null file clears the cached entry for that uri.
            if (uploadedFile == null) {
                removeValue(key);
            } else {
                ReusableFile reusableFile = new ReusableFile();
                reusableFile.url = uploadedFile.url;
                reusableFile.mediaType = uploadedFile.mediaType;
                // Both values are captured at store time; getFile later compares fresh
                // computations against them.
                reusableFile.checksum = computeChecksum(uri);
                reusableFile.fileSize = computeFileSize(uri);
                String content = JsonUtils.mapper().toJson(reusableFile);
                writeValue(key, content);
            }
        }
    }

    @Keep
    private static class ReusableFile extends UploadedFile {
        public long checksum;
        public long fileSize;
    }
}
