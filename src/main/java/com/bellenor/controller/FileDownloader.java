/*
 * Downloads an HTTP response body into a file inside a given folder and reports progress and
 * completion to a FileDownloadListener. The public download methods build a GET request, or a POST
 * when a JSON body is given, and the shared private download enqueues it on the HttpClient
 * singleton. It hands back a CancelHandle tied to that call. Each response goes to a new
 * ResponseHandler, which picks a filename, streams the body into a temporary file and renames it
 * into place. Listener callbacks go through a DownloadListenerDelegate, so they run on the
 * dispatcher given to the constructor.
 */
package com.bellenor.controller;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.bellenor.controller.engine.HttpClient;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.HttpTimeout;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.BellenorException;
import com.bellenor.controller.engine.ThreadDispatcher;
import com.bellenor.controller.engine.UrlBuilder;
import com.bellenor.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FileDownloader {
    private static final String TAG = "FileDownloader";

    private static final String TEMP_FILE_POSTFIX = ".tmp";
    private static final int DEFAULT_BUFFER_SIZE = 32 * 1024;

    /**
     * Every download wraps its listener in a new DownloadListenerDelegate bound to this
     * dispatcher, so one dispatcher serves all downloads from this instance.
     */
    private final ThreadDispatcher listenerDispather;
    private final HttpTimeout timeout = new HttpTimeout(30, 120, 120);

    /**
     * Moves listener callbacks onto the dispatcher and cuts progress calls down to one per
     * whole-percent change.
     */
    public static class DownloadListenerDelegate implements FileDownloadListener {
        private final FileDownloadListener delegatee;
        private final ThreadDispatcher dispatcher;

        /**
         * Last percent posted. It starts at 0, so an update that works out to 0% is never
         * forwarded.
         */
        private volatile int progress = 0;

        public DownloadListenerDelegate(FileDownloadListener delegatee, ThreadDispatcher
                dispatcher) {
            this.delegatee = delegatee;
            this.dispatcher = dispatcher;
        }

        @Override
        public void onComplete(final File file, final BellenorError error) {
            dispatcher.post(() -> delegatee.onComplete(file, error));
        }

        @Override
        public void onProgressUpdate(final int count, final int total) {
            // An unknown length, such as a content length of -1 or 0, sends no progress at all.
            // Otherwise 16384 of 65536 bytes gives 25, and it is posted only if the last value
            // differs.
            if (total > 0) {
                int newProgress = (int) ((double) count / (double) total * 100.0D);
                if (progress != newProgress) {
                    progress = newProgress;
                    dispatcher.post(() -> delegatee.onProgressUpdate(count, total));
                }
            }
        }
    }

    /**
     * Handles one HTTP response for one call. It writes the body to disk, polls the call for
     * cancellation after each chunk and reports the resulting file and error to the listener.
     */
    public static class ResponseHandler {
        private final HttpClient.Call httpCall;
        private final File folder;
        private final String defaultFilename;
        private final FileDownloadListener listener;

        public ResponseHandler(HttpClient.Call httpCall, File folder, String defaultFilename,
                               FileDownloadListener listener) {
            this.httpCall = httpCall;
            this.folder = folder;
            this.defaultFilename = defaultFilename;
            this.listener = listener;
        }

        private static void closeSilently(Closeable closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }

        /**
         * Returns true only if the stream was read to its end. It returns false as soon as the
         * call is cancelled, and then skips the flush. The count parameter is the expected total
         * length, passed on for progress.
         */
        private boolean copyStream(InputStream inputStream, OutputStream outputStream, int count,
                                   int bufferSize) throws IOException {
            byte[] buffer = new byte[bufferSize];
            int totalBytesRead = 0;
            // Checks once before the first read, so a call cancelled before the body arrives
            // writes nothing, and progress starts at 0 bytes.
            if (!shouldStopLoading(totalBytesRead, count)) {
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer, 0, bufferSize)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    totalBytesRead += bytesRead;
                    if (shouldStopLoading(totalBytesRead, count)) {
                        return false;
                    }
                }
                outputStream.flush();
                return true;
            }
            return false;
        }

        @NotNull
        private String getSafeFilename(String filename, String filenameParsed) {
            // A non-empty default name takes priority over the header name. "unknown_file" is used
            // only when both are empty.
            if ((TextUtils.isEmpty(filename) && !TextUtils.isEmpty(filenameParsed)) || TextUtils
                    .isEmpty(filename)) {
                return !TextUtils.isEmpty(filenameParsed) ? filenameParsed : "unknown_file";
            }
            return filename;
        }

        /**
         * For "attachment; filename=\"report.pdf\"" this returns report.pdf. It returns null when
         * the header is absent, has no filename part or names only a directory reference.
         */
        private String parseFilename(HttpResponse response) {
            String contentDisposition = response.header("Content-Disposition");
            if (TextUtils.isEmpty(contentDisposition)) {
                return null;
            }
            String[] splits = contentDisposition.split(";");
            for (String split : splits) {
                split = split.trim();
                if (split.startsWith("filename")) {
                    int index = split.indexOf("=");
                    if (index > 0) {
                        String name = split.substring(index + 1).trim().replaceAll("\"", "");
                        // Backslashes, slashes and apostrophes become underscores, so the name
                        // cannot point outside the target folder.
                        name = name.replaceAll("[\\\\/']", "_");
                        if (name.equals(".") || name.equals("..")) {
                            return null;
                        }
                        return name;
                    }
                }
            }
            return null;
        }

        /**
         * Always returns the final path, paired with a null error on success. A cancelled copy
         * gives error 15 and a failed rename gives error 8. An IOException from the copy
         * propagates after the finally block has run.
         */
        private Pair<File, BellenorError> saveFile(InputStream inputStream, int length,
                                                String filename) throws IOException {
            if (TextUtils.isEmpty(filename)) {
                filename = defaultFilename;
            }
            File outputFile = new File(folder, filename);
            // Any existing file of the same name is removed before downloading, so it is lost even
            // if the download later fails.
            if (outputFile.exists()) {
                outputFile.delete();
            } else if (!folder.exists()) {
                folder.mkdirs();
            }

            boolean succeed = false;
            BellenorError error = null;
            // The body goes first to name + ".tmp", so the final file only ever appears in
            // complete form through the rename.
            File tmpFile = new File(outputFile.getAbsolutePath() + TEMP_FILE_POSTFIX);
            try {
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(tmpFile),
                        DEFAULT_BUFFER_SIZE);
                try {
                    succeed = copyStream(inputStream, outputStream, length, DEFAULT_BUFFER_SIZE);
                } finally {
                    closeSilently(outputStream);
                }
            } finally {
                closeSilently(inputStream);
                // Here succeed is still false when the copy threw, so that case also deletes the
                // partial temp file.
                if (!succeed) {
                    error = new BellenorError(15, "cancelled");
                } else if (!tmpFile.renameTo(outputFile)) {
                    error = new BellenorError(8, "unknown error");
                }
                // the temp file is left behind only when it was moved into place
                if (error != null) {
                    tmpFile.delete();
                }
            }

            return new Pair<>(outputFile, error);
        }

        /**
         * Also serves as the progress hook: each check that does not stop reports the bytes read
         * so far against the expected length.
         */
        private boolean shouldStopLoading(int count, int length) {
            if (httpCall.isCanceled()) {
                return true;
            } else if (listener != null) {
                listener.onProgressUpdate(count, length);
            }
            return false;
        }

        /**
         * Every exception, including the too-large case, is reported as error 8 on the
         * default-named file. The response is always closed last.
         */
        public void handle(HttpResponse response) {
            try {
                HttpResponse.ByteStreamBody body = (HttpResponse.ByteStreamBody) response.body();
                File outputFile;
                BellenorError error;
                String parsedFilename = parseFilename(response);
                String safeFilename = getSafeFilename(defaultFilename, parsedFilename);
                try (InputStream inputStream = body.getByteStream()) {
                    Pair<File, BellenorError> pair;
                    // The length has to fit in an int for saveFile and progress. Larger bodies
                    // throw here, and the catch below reports the exception message "file too
                    // large".
                    if (body.getContentLength() > Integer.MAX_VALUE) {
                        throw new UnsupportedOperationException("file too large");
                    }
                    pair = saveFile(inputStream, (int) body.getContentLength(), safeFilename);
                    outputFile = pair.first;
                    error = pair.second;
                }
                if (listener != null) {
                    listener.onComplete(outputFile, error);
                }
            } catch (Throwable t) {
                // Logs the exception and, when a listener is set, reports error 8 on the
                // default-named file with the exception's message.
                Logger.loge(TAG, "ERROR", t);
                if (listener != null) {
                    File file = new File(folder, defaultFilename);
                    BellenorError error = new BellenorError(8, t.getMessage());
                    listener.onComplete(file, error);
                }
            } finally {
                // The response is closed whether saving succeeded or threw.
                response.close();
            }
        }
    }

    public FileDownloader(ThreadDispatcher listenerDispather) {
        this.listenerDispather = listenerDispather;
    }

    /**
     * Replaces backslashes, slashes, double quotes and apostrophes with underscores. For example
     * "a/b.txt" becomes "a_b.txt", and an empty name becomes "unknown".
     */
    private static String getSafeFilename(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "unknown";
        }
        return filename.replaceAll("[\\\\/\"']", "_");
    }

    /**
     * Uses GET when bodyElement is null and POST with that JSON body otherwise. Each additional
     * header is added to the request before it is sent.
     */
    public CancelHandle download(@NotNull UrlBuilder urlBuilder, Map<String, String> additionalHeaders,
                                 JsonElement bodyElement, File folder, String filename, FileDownloadListener listener) {
        HttpRequest.Builder requestBuilder;
        if (bodyElement == null) {
            requestBuilder = HttpRequest.Builder.get("file-downloader");
        } else {
            requestBuilder = HttpRequest.Builder.post("file-downloader").body(bodyElement);
        }
        requestBuilder.urlBuilder(urlBuilder);
        if (additionalHeaders != null) {
            for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        return download(requestBuilder, folder, filename, listener);
    }

    public CancelHandle download(@NotNull String url, File folder, String filename, FileDownloadListener listener) {
        HttpRequest.Builder requestBuilder = HttpRequest.Builder.get("file-downloader").url(url);
        return download(requestBuilder, folder, filename, listener);
    }

    /**
     * Requests a byte-stream response and keeps the Content-Disposition header so the handler can
     * read a filename from it. The sanitized filename is used both as the failure path and as the
     * handler's default name.
     */
    private CancelHandle download(@NotNull HttpRequest.Builder requestBuilder, File folder, String filename,
                                  FileDownloadListener listener) {
        requestBuilder.expectResponseHeader("Content-Disposition");
        requestBuilder.expectResponseType(HttpRequest.ExpectedResponseType.BYTE_STREAM);
        requestBuilder.timeout(timeout);
        final DownloadListenerDelegate listenerDelegate = new DownloadListenerDelegate(listener, listenerDispather);
        final String safeFilename = getSafeFilename(filename);
        HttpRequest request = requestBuilder.build();
        HttpClient.Call call = HttpClient.getInstance().newCall(request);
        call.enqueue(new HttpClient.Callback() {
            @Override
            public void onFailure(@NotNull HttpClient.Call call, @NotNull BellenorException e) {
                // A transport failure reports the intended path with the client's error, posted
                // through the delegate like every other callback.
                File file = new File(folder, safeFilename);
                listenerDelegate.onComplete(file, e.getBellenorError());
            }

            @Override
            public void onResponse(@NotNull HttpClient.Call call, @NotNull HttpResponse response) {
                // The handler gets the delegate, not the raw listener, so progress and completion
                // from this callback thread are moved onto the dispatcher.
                ResponseHandler handler = new ResponseHandler(call, folder, safeFilename, listenerDelegate);
                handler.handle(response);
            }
        });
        // Cancelling the call stops saving at the next chunk check in copyStream, which then
        // reports error 15.
        return new CancelHandle() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isCancelled() {
                return call.isCanceled();
            }
        };
    }

}
