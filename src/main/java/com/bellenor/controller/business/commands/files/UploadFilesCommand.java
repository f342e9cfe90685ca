/*
 * Uploads one or more content URIs in a single multipart POST after checking each file's MIME type
 * and size locally. onExecute first loads a FileSummary for every URI and stops at the first bad
 * file: error 17 for an unsupported type, 18 for an oversize file, 8 for anything else. Only then
 * does it hand over to the inherited flow, which passes a group auth token to buildActionRequest.
 * Each file becomes a part with an optional per-URI filename override and progress listener. The
 * response must be a JSON array with one UploadedFile per URI, matched by position, and the upload
 * listener gets onComplete for every URI on both success and failure.
 */
package com.bellenor.controller.business.commands.files;

import android.net.Uri;
import android.text.TextUtils;

import com.bellenor.controller.FileUploadListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.HttpTimeout;
import com.bellenor.controller.engine.MultipartContent;
import com.bellenor.controller.engine.SizeProgressListener;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.GroupResourceType;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.model.persist.FileUploadRestrictions;
import com.bellenor.model.pojo.FileSummary;
import com.bellenor.model.pojo.UploadedFile;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class UploadFilesCommand extends GroupResourceAuthRequiredCommand<UploadedFile[]> {

    /**
     * Order matters: it sets the part order and is matched index by index against the response
     * array.
     */
    private final Uri[] uris;
    /**
     * Per-URI filename overrides; a missing or empty entry falls back to the filename from the
     * FileSummary.
     */
    private final Map<Uri, String> filenameMap;
    private final String folderGid;
    private final FileUploadListener uploadListener;
    private final HttpTimeout timeout;

    /**
     * Filled by buildFileSummaries in onExecute; buildActionRequest reads it, so validation must
     * run before the request is built.
     */
    private FileSummary[] fileSummaries;

    public UploadFilesCommand(SessionController controller, String groupGid, String folderGid,
            FileUploadListener listener, Uri[] uris, Map<Uri, String> filenameMap) {
        super(controller, groupGid);
        timeout = new HttpTimeout(30, 120, 120);
        this.folderGid = folderGid;
        uploadListener = listener;
        this.uris = uris;
        this.filenameMap = filenameMap;
    }

    /**
     * Each summary is stored at its URI's index before validation, so when a file fails, the slots
     * after it stay null and the command stops there.
     */
    private void buildFileSummaries() throws FileException {
        fileSummaries = new FileSummary[uris.length];
        for (int i = 0; i < uris.length; i++) {
            FileSummary summary;
            summary = FileSummary.load(com.bellenor.Runtime.getApplicationContext(), uris[i]);
            fileSummaries[i] = summary;
            if (Logger.isEnabled()) {
                logi("uri: " + summary.getUri() + ", mimeType: " + summary.getMimeType() + ", filename: "
                        + summary.getFilename() + ", size: " + summary.getFileSize());

            }
            // Type is checked before size, so a file that fails both checks is reported as
            // unsupported (17).
            if (!isMimeTypeSupported(summary.getMimeType())) {
                throw new UnsupportedMediaTypeException(summary.getMimeType());
            } else if (summary.getFileSize() > getMaxFileSize()) {
                throw new OverLimitException(summary.getUri(), summary.getFileSize());
            }
        }
    }

    @Override
    protected HttpRequest buildActionRequest(@NotNull String groupAuthToken) {
        HttpRequest.Builder requestBuilder = httpPost("UploadFiles", "storage/upload");
        // Without a group, the token goes in X-Bellenor-Remote-Authorization-Token. With a group, it
        // goes in "auth", and folderId is added only when it is set.
        if (TextUtils.isEmpty(getGroupGid())) {
            requestBuilder.header("X-Bellenor-Remote-Authorization-Token", groupAuthToken);
        } else {
            requestBuilder.header("auth", groupAuthToken);
            if (!TextUtils.isEmpty(folderGid)) {
                requestBuilder.header("folderId", folderGid);
            }
        }
        HttpRequest.MultipartBuilder multipartBuilder = new HttpRequest.MultipartBuilder();
        // Part names start at 1: three URIs give file1, file2 and file3.
        for (int i = 0; i < fileSummaries.length; i++) {
            FileSummary summary = fileSummaries[i];
            String filename = null;
            if (filenameMap != null) {
                filename = filenameMap.get(summary.getUri());
            }
            // An empty override is treated the same as no override.
            if (TextUtils.isEmpty(filename)) {
                filename = summary.getFilename();
            }
            // A progress listener is attached only when an upload listener was given; otherwise
            // null is passed for the part.
            UploadProgressListener progressListener = null;
            if (uploadListener != null) {
                progressListener = new UploadProgressListener(summary.getUri(), uploadListener);
            }
            multipartBuilder.part("file" + (i + 1), summary.getUri(),
                    new MultipartContent.ContentType(summary.getMimeType()), filename, progressListener);
        }

        requestBuilder.body(multipartBuilder.build());
        return requestBuilder.build();
    }

    @Override
    protected HttpTimeout getActionTimeout() {
        return timeout;
    }

    /**
     * Read from FileUploadRestrictions each time a file is validated; subclasses may override it.
     */
    protected long getMaxFileSize() {
        return FileUploadRestrictions.getMaxSize();
    }

    protected boolean isMimeTypeSupported(String mimeType) {
        // Without a group, attachment MIME rules apply; with a group, group resource rules apply,
        // matching the header choice in buildActionRequest.
        return TextUtils.isEmpty(getGroupGid()) ? BaseAttachment.isMimeTypeSupported(mimeType) : GroupResourceType
                .Companion.isMimeTypeSupported(mimeType);
    }

    @Override
    protected void onExecute() {
        // Validation failures are reported directly and return early, so no request is built or
        // sent.
        try {
            buildFileSummaries();
        } catch (UnsupportedMediaTypeException e) {
            notifyFailure(17, e.getMessage());
            return;
        } catch (OverLimitException e) {
            notifyFailure(18, e.getMessage());
            return;
        } catch (Exception e) {
            notifyFailure(8, "unknown error");
            return;
        }
        super.onExecute();
    }

    @Override
    protected void onFailed(BellenorError error) {
        // Every URI gets onComplete with a null file and the error, so listeners tracking
        // individual files are always closed out.
        super.onFailed(error);
        if (uploadListener != null) {
            for (Uri uri : uris) {
                uploadListener.onComplete(uri, null, error);
            }
        }
    }

    @Override
    protected UploadedFile[] handleActionResponse(@NotNull HttpResponse response) {
        UploadedFile[] files;
        try {
            // Any parse failure, including malformed JSON, is logged and treated as a null result.
            files = JsonUtils.gson().fromJson(response.json(), UploadedFile[].class);
        } catch (Throwable e) {
            files = null;
            loge("invalid json", e);
        }
        // The count must equal the URI count: two URIs with a one-element array throw "unexpected
        // result".
        if (files == null || files.length != uris.length) {
            throw new RuntimeException("unexpected result");
        } else {
            if (uploadListener != null) {
                // files[i] is paired with uris[i] purely by position.
                for (int i = 0; i < files.length; i++) {
                    uploadListener.onComplete(uris[i], files[i], null);
                }
            }
        }
        return files;
    }

    /**
     * Base type for validation failures; onExecute uses its message as the failure message.
     */
    static class FileException extends Exception {

        private static final long serialVersionUID = 6575867066234583269L;

        public FileException(String message) {
            super(message);
        }
    }

    static class UnsupportedMediaTypeException extends FileException {

        private static final long serialVersionUID = 1850789603410774396L;

        public UnsupportedMediaTypeException(String mimeType) {
            super("Unsupported mime type: " + mimeType);
        }
    }

    static class OverLimitException extends FileException {

        private static final long serialVersionUID = -8871884568791310723L;

        public OverLimitException(Uri uri, long size) {
            super(uri + " : " + size);
        }
    }

    static class UploadProgressListener implements SizeProgressListener {

        private final Uri uri;
        private final FileUploadListener uploadListener;

        UploadProgressListener(Uri uri, FileUploadListener listener) {
            this.uri = uri;
            this.uploadListener = listener;
        }

        @Override
        public void onProgress(long uploadedBytes, long totalBytes) {
            // Forwards byte progress for one part, tagged with that part's URI, narrowing both
            // counts to int.
            uploadListener.onProgressUpdate(uri, (int) uploadedBytes, (int) totalBytes);

        }

    }

    /**
     * Collects the URIs and optional settings; build passes its own filenameMap reference to the
     * command.
     */
    public static class Builder {

        private final Uri[] uris;
        private final Map<Uri, String> filenameMap = new HashMap<Uri, String>();
        private final SessionController controller;
        private FileUploadListener uploadListener;
        private String groupGid;
        private String folderGid;

        /**
         * A single URI is wrapped in a one-element array.
         */
        public Builder(SessionController controller, Uri uri) {
            this(controller, new Uri[] {
                uri
            });
        }

        public Builder(SessionController controller, Uri[] uris) {
            this.controller = controller;
            this.uris = uris;
        }

        public UploadFilesCommand build() {
            return new UploadFilesCommand(controller, groupGid, folderGid, uploadListener, uris, filenameMap);
        }

        /**
         * Calling this again for the same URI replaces the earlier filename, since the map holds
         * one value per key.
         */
        public Builder filename(Uri uri, String filename) {
            filenameMap.put(uri, filename);
            return this;
        }

        public Builder folderGid(String gid) {
            folderGid = gid;
            return this;
        }

        public Builder groupGid(String gid) {
            groupGid = gid;
            return this;
        }

        public Builder uploadListener(FileUploadListener listener) {
            uploadListener = listener;
            return this;
        }
    }

}
