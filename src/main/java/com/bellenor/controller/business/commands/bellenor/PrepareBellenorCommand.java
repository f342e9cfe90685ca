/*
 * Readies a bellenor before it is sent. If its image URL is set and does not start with "http",
 * the URL is taken as a local image and uploaded through UploadImagesCommand2 as a group event
 * image. The bellenor's URL is then replaced with the first uploaded URL. An empty URL, or one
 * already starting with "http", skips the upload. The bellenor object passed in is changed in
 * place.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.feature.media.controller.commands.UploadImagesCommand2;
import com.bellenor.feature.media.model.UploadedImage;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;

import java.util.List;

/**
 * Uploads a bellenor's local image, if it has one, and replaces the image URL with the uploaded one
 * before reporting success.
 */
public class PrepareBellenorCommand extends BaseCommand<Void> {

    private final Bellenor bellenor;

    public PrepareBellenorCommand(SessionController controller, Bellenor bellenor) {
        super(controller);
        this.bellenor = bellenor;
    }

    private void onImagePrepared() {
        notifySuccess();
    }

    private void postImage() {
        // The upload is limited to the bellenor's maximum picture size and stored in the
        // bellenor's group context. An upload failure is passed on as this command's failure.
        delegate(new UploadImagesCommand2.Builder(getController(), Uri.parse(bellenor.getImageUrl()))
                .limit(Bellenor.MAX_PICTURE_WIDTH, Bellenor.MAX_PICTURE_HEIGHT)
                .uploadType(UploadType.IMAGE)
                .uploadContext(UploadContext.GROUP)
                .uploadUsage(UploadUsage.EVENT_IMAGE)
                .storageContext(StorageContext.group(bellenor.getGroupGid()))
                .autoBackup(true)
                .build(), new CompletionCallback<List<? extends UploadedImage>>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(List<? extends UploadedImage> uploadedImages) {
                // A null or empty upload list sets the image URL to null rather than keeping the
                // local path.
                String imageUrl = uploadedImages != null && !uploadedImages.isEmpty() ? uploadedImages.get(0).url : null;
                bellenor.setImageUrl(imageUrl);
                onImagePrepared();
            }
        });
    }

    private void prepareImage() {
        // This is a plain prefix test, so "http" and "https" URLs both count as already uploaded,
        // while a "content:" URI, for example, is uploaded.
        if (!TextUtils.isEmpty(bellenor.getImageUrl()) && !bellenor.getImageUrl().startsWith("http")) {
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
