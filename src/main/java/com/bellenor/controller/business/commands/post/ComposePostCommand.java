/*
 * Sends a composed post to the server. For post types other than poll and payment,
 * PreparePostCommand runs first, and its upload descriptions are collected by upload id. The
 * request itself is built by the subclass. Once the response parses into a post, each uploaded
 * video gets its remote URLs, a locally decoded frame is cached under the remote thumbnail URL,
 * and video uploads start before handleResponse runs. Parse failures and request failures are
 * reported through notifyFailure, and handleResponse is then skipped.
 */
package com.bellenor.controller.business.commands.post;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.app.glide.GlideDiskCache;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPost;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.feature.media.controller.VideoUploadManager;
import com.bellenor.feature.media.model.UploadInfo;
import com.bellenor.feature.media.model.VideoAttachedType;
import com.bellenor.feature.media.model.entities.VideoBundle;
import com.bellenor.feature.media.utils.VideoUtils;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostAttachment;
import com.bellenor.model.entities.PostMedia;
import com.bellenor.sdk.domain.model.post.PostType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class ComposePostCommand<T> extends BaseCommand<T> {
    private final HashMap<String, String> attachmentUrlMap = new HashMap<>();
    private final Post post;

    /**
     * Filled only after preparation succeeds; it stays empty for poll and payment posts, so those
     * never start video uploads.
     */
    private final Map<String, UploadInfo> uploadInfoMap = new HashMap<>();

    public ComposePostCommand(SessionController sessionController, Post post) {
        super(sessionController);

        this.post = (Post) post.clone();
        if (this.post.getAttachments() != null) {
            for (PostAttachment attachment : this.post.getAttachments()) {
                if (!TextUtils.isEmpty(attachment.getSourceUrl()) && !TextUtils.isEmpty(attachment.getMediaUrl())) {
                    attachmentUrlMap.put(attachment.getMediaUrl(), attachment.getSourceUrl());
                }
            }
        }
    }


    // store remote urls of uploaded videos and cache a local frame under the remote thumbnail url
    private void backupVideos(Post post) {
        if (post.getMedias() != null) {
            for (PostMedia postMedia : post.getMedias()) {
                if (postMedia.getType() == PostMediaType.VIDEO) {
                    String uploadId = postMedia.getUploadId();
                    if (!TextUtils.isEmpty(uploadId)) {
                        // Media whose upload id was not produced by preparation are skipped.
                        UploadInfo uploadInfo = uploadInfoMap.get(uploadId);
                        if (uploadInfo == null) {
                            continue;
                        }

                        // The remote URLs are set on the shared UploadInfo objects that
                        // uploadVideos passes to the upload manager.
                        uploadInfo.setRemoteMediaUrl(postMedia.getUrl());
                        String thumbnailUrl = postMedia.getThumbnailUrl();
                        uploadInfo.setRemoteThumbnailUrl(thumbnailUrl);

                        if (!TextUtils.isEmpty(thumbnailUrl)) {
                            Context context = com.bellenor.Runtime.getApplicationContext();
                            Bitmap bitmap = VideoUtils.INSTANCE.decodeFrame(context, Uri.parse(uploadInfo.getLocalMediaUri()));
                            // A failed frame decode only logs a warning; the upload still goes
                            // ahead.
                            if (bitmap != null) {
                                GlideDiskCache.put(thumbnailUrl, bitmap);
                            } else {
                                logw("fail to backup video thumbnail: " + uploadInfo.getLocalMediaUri());
                            }
                        }
                    }
                }
            }
        }
    }

    private void uploadVideos(Post post) {
        // Returns early when nothing was prepared, so createVideoBundle is not even called.
        if (uploadInfoMap.isEmpty()) {
            return;
        }
        VideoBundle bundle = createVideoBundle(post);
        ArrayList<UploadInfo> medias = new ArrayList<>(uploadInfoMap.values());
        // A null bundle from the subclass falls back to attaching the uploads directly to the post
        // gid as POST media.
        if (bundle != null) {
            VideoUploadManager.INSTANCE.upload(medias, post.getGroupGid(), bundle);
        } else {
            VideoUploadManager.INSTANCE.upload(medias, post.getGroupGid(), post.getGid(), VideoAttachedType.POST);
        }
    }

    public Post getPost() {
        return post;
    }

    @Override
    protected void onExecute() {
        // A post with no group gid fails before any preparation or network call.
        if (post == null || TextUtils.isEmpty(post.getGroupGid())) {
            notifyFailure(12, "invalid parameters");
            return;
        }

        // Poll and payment posts skip preparation and are sent straight away.
        if (post.getType() != PostType.POLL && post.getType() != PostType.PAYMENT) {
            PreparePostCommand preparePostCommand = new PreparePostCommand(getController(), post);
            preparePostCommand.setCompletionCallback(new CompletionCallback<Void>() {
                @Override
                public void onFailure(@NonNull BellenorError error) {
                    notifyFailure(error);
                }

                @Override
                public void onSuccess(Void result) {
                    // Reads the upload infos only on success, keyed by their own upload ids, which
                    // backupVideos later matches against each media's upload id.
                    for (UploadInfo uploadInfo : preparePostCommand.getUploadInfoMap().values()) {
                        uploadInfoMap.put(uploadInfo.getUploadId(), uploadInfo);
                    }
                    // Subclasses may override onPostPrepared to add steps between preparation and
                    // sending.
                    onPostPrepared();
                }
            });
            // Returns right after delegating; sending continues from the success callback.
            delegate(preparePostCommand);
            return;
        }

        sendRequest();
    }

    protected void onPostPrepared() {
        sendRequest();
    }

    protected void sendRequest() {
        enqueue(buildRequest(post), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                // The response is parsed on its own, and the parsed post, not the one that was
                // sent, is what the video steps and handleResponse receive.
                Post resPost = JsonPost.toEntity(response.json());
                if (resPost == null) {
                    notifyFailure(7, "server response invalid post");
                    return;
                }

                // Backup runs before upload so the upload infos already carry the remote URLs when
                // they are handed to the upload manager.
                backupVideos(resPost);
                uploadVideos(resPost);

                handleResponse(response, resPost);
            }
        });
    }

    protected abstract HttpRequest buildRequest(Post post);

    protected abstract void handleResponse(HttpResponse response, Post post);

    @Nullable
    protected abstract VideoBundle createVideoBundle(Post post);
}
