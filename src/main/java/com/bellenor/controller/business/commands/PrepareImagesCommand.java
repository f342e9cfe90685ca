/*
 * Makes every image URL of a command remote before it goes on. Entries not starting with http are
 * taken as local, uploaded in one batch, and reported to subclasses with their new URL and size.
 * onExecute filters the input, uploadImages runs the upload as a delegated command, and
 * onImagePrepared gets each result with its position in the original array. onImagesPrepared marks
 * completion and by default succeeds the command. Entries that already start with http never reach
 * onImagePrepared.
 */
package com.bellenor.controller.business.commands;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.feature.media.controller.commands.UploadImagesCommand2;
import com.bellenor.feature.media.model.UploadedImage;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;

import java.util.ArrayList;
import java.util.List;

public abstract class PrepareImagesCommand extends BaseCommand<Void> {

    @Nullable
    private final String[] urls;

    @NonNull
    private StorageContext storageContext;

    @NonNull
    private UploadType uploadType;

    @NonNull
    private UploadContext uploadContext;

    @Nullable
    private UploadUsage usage;

    public PrepareImagesCommand(@NonNull SessionController c, @Nullable String[] urls, @NonNull StorageContext storageContext, @NonNull UploadType uploadType,
                                @NonNull UploadContext uploadContext, @Nullable UploadUsage usage) {
        super(c);

        this.urls = urls;
        this.uploadContext = uploadContext;
        this.uploadType = uploadType;
        this.usage = usage;
        this.storageContext = storageContext;
    }

    /**
     * Builds uris in the same order as pendingUrls, so upload result i maps back to both its Uri
     * and its original array index.
     */
    private void uploadImages(@NonNull ArrayList<SourceUrl> pendingUrls) {
        int count = pendingUrls.size();
        Uri[] uris = new Uri[count];
        for (int i = 0; i < count; ++i) {
            SourceUrl pendingUrl = pendingUrls.get(i);
            uris[i] = Uri.parse(pendingUrl.url);
        }

        // autoBackup is always on; the remaining upload settings come from the constructor.
        UploadImagesCommand2 command = new UploadImagesCommand2
                .Builder(getController(), uris)
                .autoBackup(true)
                .storageContext(storageContext)
                .uploadType(uploadType)
                .uploadUsage(usage)
                .uploadContext(uploadContext)
                .build();
        delegate(command, new CompletionCallback<List<? extends UploadedImage>>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                PrepareImagesCommand.this.notifyFailure(error);
            }

            @Override
            public void onSuccess(List<? extends UploadedImage> uploadedImages) {
                // Results are paired by position. For example, an input of one http URL followed
                // by two local paths gives pending indices 1 and 2, so result 0 is reported with
                // index 1 and result 1 with index 2.
                for (int i = 0; i < uploadedImages.size(); ++i) {
                    UploadedImage uploadedImage = uploadedImages.get(i);
                    Uri uri = uris[i];
                    // Runs before onImagePrepared for the same image, and receives the local Uri.
                    PrepareImagesCommand.this.onImageUploaded(uri, uploadedImage);

                    SourceUrl pendingUrl = pendingUrls.get(i);
                    PrepareImagesCommand.this.onImagePrepared(pendingUrl.index, pendingUrl.url, uploadedImage.url, uploadedImage.width, uploadedImage.height);
                }

                PrepareImagesCommand.this.onImagesPrepared();
            }
        });
    }

    @Override
    protected void onExecute() {
        // Null or empty input completes at once without uploading.
        if (urls == null || urls.length < 1) {
            this.onImagesPrepared();
            return;
        }

        ArrayList<SourceUrl> pendingUrls = new ArrayList<SourceUrl>();
        for (int i = 0; i < urls.length; ++i) {
            String url = urls[i];
            // A single empty entry fails the whole command before anything is uploaded.
            if (TextUtils.isEmpty(url)) {
                notifyFailure(new BellenorError(12, "null image url"));
                return;
            }

            // The prefix test also matches https, so those URLs are left as they are.
            if (!url.startsWith("http")) {
                pendingUrls.add(new SourceUrl(i, url));
            }
        }

        // When every entry is already remote, the command completes without an upload.
        if (pendingUrls.isEmpty()) {
            this.onImagesPrepared();
        } else {
            uploadImages(pendingUrls);
        }
    }

    /**
     * A subclass can override this to finish its own work; unless it calls super, the command must
     * be completed some other way.
     */
    protected void onImagesPrepared() {
        this.notifySuccess();
    }

    protected void onImageUploaded(Uri uri, UploadedImage uploadedImage) {
    }

    protected abstract void onImagePrepared(int index, String sourceUrl, String url, int width, int height);

    /**
     * Pairs a local URL with its index in the input array.
     */
    private static class SourceUrl {

        int index;

        String url;

        SourceUrl(int index, String url) {
            this.index = index;
            this.url = url;
        }
    }
}
