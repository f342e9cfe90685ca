/*
 * Wraps a horizontal progress dialog around one file download or upload. A show overload hands a
 * listener from createDownloadListener or createUploadListener to the supplied downloader or
 * uploader, keeps the returned cancel handle, and shows the dialog only if a handle came back.
 * Progress callbacks feed updateProgress, which picks a byte, KB or MB scale from the first
 * positive total. The completed flag and the handle are shared by both paths: completion or
 * dismiss() clears the handle and marks the instance done, while any earlier dismissal cancels the
 * transfer through its handle.
 */
package com.bellenor.view.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.FileDownloadListener;
import com.bellenor.controller.FileUploadListener;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.UploadedFile;
import com.bellenor.utils.Logger;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class FileProgressDialog {

    /**
     * Decimal units: a kilobyte here is 1000 bytes and a megabyte 1,000,000 bytes, not powers of
     * 1024.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final long SPACE_KB = 1000;
    @SuppressWarnings("FieldCanBeLocal")
    private static final long SPACE_MB = 1000 * 1000;

    public interface FileDownloader {
        CancelHandle download(@NotNull FileDownloadListener listener);
    }

    public interface FileUploader {
        CancelHandle upload(@NotNull FileUploadListener listener);
    }

    public enum SpaceType {
        B, KB, MB
    }

    public interface OnDownloadCompleteListener {
        void onComplete(File file, BellenorError error);
    }

    public interface OnUploadCompleteListener {
        void onComplete(Uri uri, UploadedFile file, BellenorError error);
    }

    private final TwiceBackProgressDialog dialog;
    private long totalSize;
    private CancelHandle cancelHandle;

    /**
     * Chosen on the first positive total and kept afterwards; updateProgress divides every
     * progress value by this unit.
     */
    private SpaceType spaceType;
    /**
     * Set by completion, by dismiss() and by any dismissal; once true, the show overloads that
     * start a transfer return at once.
     */
    private boolean completed;

    public FileProgressDialog(Context context, String title, String msg) {
        dialog = new TwiceBackProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialog1 -> handleDismiss());
        // Placeholder scale with no number text until initSpace learns the total size.
        dialog.setMax(100);
        dialog.setProgressNumberFormat(null);
    }

    /**
     * Ignores totals below 1 and repeats of the stored total. A new total is stored, but unit, max
     * and number format are set only the first time. Thresholds are 100 units: 250,000,000 bytes
     * gives MB with max 250, 150,000 bytes gives KB with max 150, and 50,000 bytes gives bytes
     * with max 50,000.
     */
    private void initSpace(long tSize) {
        if (tSize < 1 || tSize == totalSize) {
            return;
        }
        totalSize = tSize;
        if (spaceType != null) {
            return;
        }

        int max;
        String progressNumberFormat;

        if (totalSize >= (100L * SPACE_MB)) {
            progressNumberFormat = "%1d MB/%2d MB";
            max = (int) (totalSize / SPACE_MB);
            spaceType = SpaceType.MB;
        } else if (totalSize >= (100L * SPACE_KB)) {
            progressNumberFormat = "%1d KB/%2d KB";
            max = (int) (totalSize / SPACE_KB);
            spaceType = SpaceType.KB;
        } else {
            progressNumberFormat = "%1d B/%2d B";
            max = (int) totalSize;
            spaceType = SpaceType.B;
        }

        dialog.setMax(max);
        dialog.setProgressNumberFormat(progressNumberFormat);
    }

    /**
     * Runs on every dismissal, including the back key; if the transfer had not completed and a
     * handle is held, the transfer is cancelled through it.
     */
    private void handleDismiss() {
        if (!completed && this.cancelHandle != null) {
            this.cancelHandle.cancel();
            this.cancelHandle = null;
        }
        completed = true;
    }

    public FileDownloadListener createDownloadListener(OnDownloadCompleteListener listener) {
        return new FileDownloadListener() {

            @Override
            public void onComplete(File file, BellenorError error) {
                // The caller's listener runs only while a handle is held and not cancelled, so a
                // result arriving after dismiss() cleared the handle is dropped; the dialog is
                // closed in every case.
                if (listener != null && FileProgressDialog.this.cancelHandle != null
                        && !FileProgressDialog.this.cancelHandle.isCancelled()) {
                    listener.onComplete(file, error);
                }
                FileProgressDialog.this.dismiss();
            }

            @Override
            public void onProgressUpdate(int transferred, int total) {
                // The int total is widened to long so both listener types share updateProgress.
                FileProgressDialog.this.updateProgress(transferred, (long) total);
            }

        };
    }

    public FileUploadListener createUploadListener(OnUploadCompleteListener listener) {
        return new FileUploadListener() {

            @Override
            public void onComplete(String remoteId, int id, @NonNull Uri localUri, UploadedFile file, BellenorError error) {
                if (listener != null && FileProgressDialog.this.cancelHandle != null
                        && !FileProgressDialog.this.cancelHandle.isCancelled()) {
                    listener.onComplete(localUri, file, error);
                }
                FileProgressDialog.this.dismiss();
            }

            @Override
            public void onProgressUpdate(String remoteId, long transferred, Long progress) {
                FileProgressDialog.this.updateProgress(transferred, progress);
            }

        };
    }

    /**
     * Clearing the handle and setting completed before closing keeps the dismiss listener from
     * cancelling a transfer that has already finished. Exceptions while closing are logged, not
     * thrown.
     */
    public void dismiss() {
        this.cancelHandle = null;
        this.completed = true;
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            Logger.getDefault().loge(ex);
        }
    }

    public boolean isCompleted() {
        return completed;
    }

    public void show(FileUploader uploader) {
        this.show(uploader, null);
    }

    public void show(FileDownloader downloader) {
        this.show(downloader, null);
    }

    /**
     * One instance runs one transfer: once completed it ignores further calls, and a null handle
     * leaves the dialog hidden.
     */
    public void show(FileDownloader downloader, OnDownloadCompleteListener listener) {
        if (isCompleted()) {
            return;
        }
        this.cancelHandle = downloader.download(createDownloadListener(listener));
        if (this.cancelHandle != null) {
            show();
        }
    }

    public void show(FileUploader uploader, OnUploadCompleteListener listener) {
        if (isCompleted()) {
            return;
        }
        this.cancelHandle = uploader.upload(createUploadListener(listener));
        if (this.cancelHandle != null) {
            show();
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Totals that are null or below 1 leave the bar unchanged. Progress is divided by the chosen
     * unit with truncation: 125,600,000 bytes on an MB scale shows 125.
     */
    public void updateProgress(long p, Long tSize) {
        if (tSize == null || tSize < 1) {
            return;
        }
        initSpace(tSize);
        long progress;
        switch (spaceType) {
            case MB:
                progress = p / SPACE_MB;
                break;

            case KB:
                progress = p / SPACE_KB;
                break;

            default:
                progress = p;
                break;
        }

        dialog.setProgress((int) progress);
    }
}
