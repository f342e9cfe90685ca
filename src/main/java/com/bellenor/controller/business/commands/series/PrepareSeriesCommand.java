/*
 * Uploads a series image before the series is used when its image URL is set but does not start
 * with "http". It then replaces the URL with the uploaded one and reports success; otherwise it
 * succeeds at once.
 */
package com.bellenor.controller.business.commands.series;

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
import com.bellenor.model.entities.Series;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;

import java.util.List;

/**
 * Prepare (upload image) where needed.
 */
public class PrepareSeriesCommand extends BaseCommand<Void> {

    /**
     * The series is changed in place through setImageUrl, so the caller's object carries the
     * uploaded URL afterwards.
     */
    private final Series series;

    public PrepareSeriesCommand(@NonNull SessionController controller, @NonNull Series series) {
        super(controller);
        this.series = series;
    }

    private void onImagePrepared() {
        notifySuccess();
    }

    private void postImage() {
        // The image is limited to the series' maximum picture size and stored in the series' group
        // storage context.
        final UploadImagesCommand2 command = new UploadImagesCommand2.Builder(getController(), Uri.parse(series.getImageUrl()))
                .limit(Series.MAX_PICTURE_WIDTH, Series.MAX_PICTURE_HEIGHT)
                .uploadType(UploadType.IMAGE)
                .uploadContext(UploadContext.GROUP)
                .uploadUsage(UploadUsage.EVENT_IMAGE)
                .storageContext(StorageContext.group(series.getGroupGid()))
                .autoBackup(true)
                .build();
        delegate(command, new CompletionCallback<List<? extends UploadedImage>>() {
            @Override
            public void onSuccess(@Nullable List<? extends UploadedImage> data) {
                // If the upload returns no images, the series image URL becomes null.
                String imageUrl = null;
                if (data != null && !data.isEmpty()) {
                    imageUrl = data.get(0).url;
                }
                series.setImageUrl(imageUrl);
                onImagePrepared();
            }

            @Override
            public void onFailure(@NonNull BellenorError error) {
                // On an upload failure the command fails and the series keeps its original URL.
                notifyFailure(error);
            }
        });
    }

    private void prepareImage() {
        if (!TextUtils.isEmpty(series.getImageUrl()) && !series.getImageUrl().startsWith("http")) {
            postImage();
        } else {
            onImagePrepared();
        }
    }

    @Override
    protected void onExecute() {
        prepareImage();
    }
}
