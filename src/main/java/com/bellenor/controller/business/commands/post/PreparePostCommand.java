/*
 * Readies a post's local media before the post is sent. Videos are prepared first, then images,
 * and the command succeeds only after both stages finish. The constructor sorts media whose URL
 * does not start with "http" into an image list and a video list, and leaves remote media
 * untouched. The video stage registers the URIs with VideoUploadManager, keeps the returned upload
 * info and copies each upload id onto its PostMedia. The image stage runs a PrepareImagesCommand
 * that rewrites each image's URL and size in place. An error from either stage ends the command
 * with that failure, and the image stage never starts after a video error.
 */
package com.bellenor.controller.business.commands.post;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.PrepareImagesCommand;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.feature.media.controller.VideoUploadManager;
import com.bellenor.feature.media.model.UploadInfo;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostMedia;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PreparePostCommand extends BaseCommand<Void> {

    private final List<PostMedia> images = new ArrayList<>();
    private final List<PostMedia> videos = new ArrayList<>();
    private final Map<Uri, UploadInfo> uploadInfoMap = new HashMap<>();

    private final String groupGid;

    public PreparePostCommand(SessionController session, Post post) {
        super(session);
        groupGid = post.getGroupGid();

        List<PostMedia> medias = post.getMedias();
        if (medias != null) {
            for (PostMedia media: medias) {
                // Media already at an "http" URL, and media of a type other than IMAGE or VIDEO,
                // is skipped and needs no preparation.
                if (!media.getUrl().startsWith("http")) {
                    if (media.getType() == PostMediaType.IMAGE) {
                        images.add(media);

                    } else if (media.getType() == PostMediaType.VIDEO) {
                        videos.add(media);
                    }
                }
            }
        }
    }

    /**
     * Filled only once the video stage reports ready. It stays empty before execution, when the
     * post has no local videos, or after a video failure.
     */
    @NotNull
    public Map<Uri, UploadInfo> getUploadInfoMap() {
        return uploadInfoMap;
    }

    private void prepareVideos() {

        // With no local videos, the chain goes straight to the image stage.
        if (videos.isEmpty()) {
            prepareImages();

        } else {

            // Each URL is parsed the same way again in onReady, so the Uri keys returned by the
            // manager can be matched back to their PostMedia.
            List<Uri> uris = new ArrayList<>();
            for (PostMedia video : videos) {
                uris.add(Uri.parse(video.getUrl()));
            }

            delegate(VideoUploadManager.INSTANCE.prepare(uris, groupGid, new VideoUploadManager.PrepareCallback() {
                @Override
                public void onReady(@NonNull Map<Uri, UploadInfo> infoMap) {

                    uploadInfoMap.putAll(infoMap);

                    for (PostMedia video: videos) {
                        UploadInfo info = infoMap.get(Uri.parse(video.getUrl()));
                        // A video with no matching entry in the returned map keeps its previous
                        // upload id.
                        if (info != null) {
                            video.setUploadId(info.getUploadId());
                        }
                    }

                    // Images are prepared only after video preparation succeeds, which keeps the
                    // two stages in order.
                    prepareImages();
                }

                @Override
                public void onError(@NonNull BellenorError error) {
                    notifyFailure(error);
                }
            }));
        }
    }

    private void prepareImages() {
        if (images.isEmpty()) {
            notifySuccess();

        } else {
            // The array keeps the list order, so the index reported to onImagePrepared points to
            // the same PostMedia in images.
            final String[] imageUrls = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                imageUrls[i] = images.get(i).getUrl();
            }

            final PrepareImagesCommand delegate = new PrepareImagesCommand(getController(), imageUrls,
                    StorageContext.group(groupGid), UploadType.IMAGE, UploadContext.GROUP, UploadUsage.POST_IMAGE) {
                @Override
                protected void onImagePrepared(int index, String uploadId, String url, int width, int height) {
                    PostMedia image = images.get(index);
                    image.setUrl(url);
                    image.setWidth(width);
                    image.setHeight(height);
                }
            };
            // Completing the image command completes this command, and its failure is passed
            // through unchanged.
            delegate.setCompletionCallback(new CompletionCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void data) {
                    notifySuccess();
                }

                @Override
                public void onFailure(@NonNull BellenorError error) {
                    notifyFailure(error);
                }
            });

            delegate(delegate);
        }
    }

    @Override
    protected void onExecute() {
        prepareVideos();
    }
}
