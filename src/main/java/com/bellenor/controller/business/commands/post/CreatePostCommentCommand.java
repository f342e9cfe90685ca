/*
 * Posts a comment or reply on a post and keeps an optimistic copy of it on screen while the
 * request runs. onExecute builds the local comment and registers it as sending in the shared
 * comments memory. It then either uploads a local image first through prepareImage or goes
 * straight to onImagePrepared, which sends the POST. The HTTP callbacks land in handleResponse,
 * which stores the server's comment and removes the sending copy, or in handleError, which only
 * removes the sending copy. Both paths fire a PostCommentsChangedEvent before reporting the
 * result.
 */
package com.bellenor.controller.business.commands.post;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.PrepareImagesCommand;
import com.bellenor.controller.business.json.JsonComment;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.comments.PostCommentsChangedEvent;
import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.model.Self;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.model.entities.PostComment;
import com.bellenor.model.memory.CommentsMemoryChanges;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.sdk.data.database.model.DbPostComment;
import com.bellenor.sdk.data.mapper.PostMapperKt;
import com.bellenor.sdk.data.network.model.comment.ApiComment;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.sdk.util.json.JsonKtKt;

import java.util.List;
import java.util.Locale;

public class CreatePostCommentCommand extends BaseCommand<PostComment> {

    private final String mPostGid;
    private final String mParentGid;
    private final String groupGid;
    private final String mText;
    private final List<Mention> mMentions;
    private final Boolean notifyHostsOnly;
    /**
     * Null for a text-only comment. When it is set and local, its file is uploaded before the
     * comment is posted.
     */
    private final MediaInfo mMediaInfo;

    /**
     * Per-post list of comments still being sent, taken from the PostMemoryChanges singleton.
     * Every way the command ends removes the comment that onExecute added here.
     */
    private final CommentsMemoryChanges mCommentsMemoryChanges;

    public CreatePostCommentCommand(SessionController sessionController, String postGid, String parentGid, String groupGid, String text, List<Mention> mentions, Boolean notifyHostsOnly, MediaInfo mediaInfo) {
        super(sessionController);
        mPostGid = postGid;
        mParentGid = parentGid;
        this.groupGid = groupGid;
        mText = text;
        mMentions = mentions;
        this.notifyHostsOnly = notifyHostsOnly;
        mMediaInfo = mediaInfo;
        mCommentsMemoryChanges = PostMemoryChanges.getInstance().getCommentsMemoryChanges();
    }

    /**
     * Gives the epoch millis of the post's newest stored comment, or Long.MIN_VALUE when the post
     * has no stored comments. The value is handed to addSendingComment together with the new
     * comment.
     */
    private long getLastCommentTimestamp() {
        // The SDK returns the post's comments oldest first.
        List<DbPostComment> comments = SavePostsProcess.getPostDao().getPostComments(mPostGid);
        return comments.isEmpty() ? Long.MIN_VALUE : comments.get(comments.size() - 1).getEpochMillis();
    }

    /**
     * Undoes the optimistic insert: the sending copy is removed and listeners refresh before the
     * caller hears of the failure.
     */
    private void handleError(PostComment comment, BellenorError error) {
        mCommentsMemoryChanges.removeSendingComment(mPostGid, comment);
        dispatchEvent(new PostCommentsChangedEvent(mPostGid));

        notifyFailure(error);
    }

    private void handleResponse(final PostComment comment, HttpResponse response) {
        // The response is read twice: once into the PostComment handed back to the caller, and
        // once below into the SDK's ApiComment for the database row. A response that yields no
        // PostComment fails with code 8, and nothing is stored.
        PostComment serverComment = JsonComment.toEntity(response.json(), PostComment.class);
        if (serverComment == null) {
            handleError(comment, new BellenorError(8, "server response invalid comment"));
            return;
        }

        // Post and parent ids come from the command's own values, replacing whatever toEntity
        // filled in.
        serverComment.setPostGid(mPostGid);
        serverComment.setParentGid(mParentGid);
        ApiComment apiComment = JsonKtKt.getJSON().decodeFromString(ApiComment.Companion.serializer(), response.json().toString());
        // The row is written before the sending copy is removed and the event fires. A listener
        // that reloads the post's comments then finds the stored comment in place of the sending
        // one.
        SavePostsProcess.getPostDao().upsertPostComment(PostMapperKt.toDbPostComment(apiComment, mPostGid, mParentGid));

        mCommentsMemoryChanges.removeSendingComment(mPostGid, comment);
        // The last sent time uses the server's timestamp, not the local one set in onExecute.
        mCommentsMemoryChanges.updateLastSentTime(mPostGid, serverComment.getTimestamp());
        dispatchEvent(new PostCommentsChangedEvent(mPostGid));

        notifySuccess(serverComment);
    }

    /**
     * Sends the comment once any image is ready. At this point getImageUrl() holds the upload
     * ticket for a local image, or the media's own URL for a remote one.
     */
    private void onImagePrepared(final PostComment comment) {
        final String commandName = "CreatePostComment";
        // An empty parent gid posts a top-level comment; otherwise the reply path is used. For
        // example, post "p1" with parent "c9" gives core/v1/posts/p1/comments/c9.
        final String urlPath = TextUtils.isEmpty(mParentGid) ?
                String.format(Locale.US, "core/v1/posts/%s/comments", mPostGid) :
                String.format(Locale.US, "core/v1/posts/%s/comments/%s", mPostGid, mParentGid);

        JsonObject body = new JsonObject();
        // Text and image are each left out when empty, so an image-only comment sends no text key.
        if (!TextUtils.isEmpty(mText)) {
            body.addProperty("text", mText);
        }

        if (!TextUtils.isEmpty(comment.getImageUrl())) {
            JsonObject image = new JsonObject();
            image.addProperty("url", comment.getImageUrl());
            image.addProperty("width", comment.getImageWidth());
            image.addProperty("height", comment.getImageHeight());
            body.add("image", image);
        }

        JsonComment.addNotifications(body, mMentions, notifyHostsOnly);

        // Both callbacks go through the static forwarders to handleResponse or handleError. They
        // pass the same comment object that was added as sending, so that object can be removed.
        enqueue(httpPost(commandName, urlPath).body(body).build(), new AsyncHttpSender.HttpCallback() {

            @Override
            public void onResponse(HttpResponse httpResponse) {
                forwardResponse(CreatePostCommentCommand.this, comment, httpResponse);
            }

            @Override
            public void onFailure(BellenorError error) {
                forwardError(CreatePostCommentCommand.this, comment, error);
            }
        });
    }

    /**
     * Precondition: mMediaInfo is non-null, because its URL is the single image uploaded. The
     * upload uses the group named by groupGid as its storage context.
     */
    private void prepareImage(@NonNull final PostComment comment) {
        PrepareImagesCommand cmd = new PrepareImagesCommand(getController(), new String[]{mMediaInfo.getUrl()}, StorageContext.group(groupGid), UploadType.IMAGE, UploadContext.GROUP, UploadUsage.COMMENT_IMAGE) {

            @Override
            protected void onImagePrepared(int i, String mediaUrl, String ticket, int width, int height) {
                // The ticket and the uploaded size replace the local values on the sending
                // comment. onImagePrepared(PostComment) later copies these fields into the request
                // body.
                comment.setImageUrl(ticket);
                comment.setImageWidth(width);
                comment.setImageHeight(height);
            }
        };

        launch(cmd, new CompletionCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                forwardImagePrepared(CreatePostCommentCommand.this, comment);
            }

            @Override
            public void onFailure(@NonNull BellenorError error) {
                // A failed upload ends the command the same way a failed request does: the sending
                // copy is removed.
                forwardError(CreatePostCommentCommand.this, comment, error);
            }
        });
    }

    @Override
    protected void onExecute() {
        PostComment comment = new PostComment();
        comment.setPostGid(mPostGid);
        comment.setParentGid(mParentGid);
        comment.setFromProfileGid(Self.getProfileGid());
        comment.setText(mText);
        comment.setTimestamp(com.bellenor.Runtime.serverTimeMillis());
        comment.setMentions(mMentions);
        // For a local image this first points the sending comment at the local file URL, which
        // prepareImage later swaps for the ticket.
        if (mMediaInfo != null) {
            comment.setImageUrl(mMediaInfo.getUrl());
            comment.setImageWidth(mMediaInfo.getWidth());
            comment.setImageHeight(mMediaInfo.getHeight());
        }
        mCommentsMemoryChanges.addSendingComment(mPostGid, comment, getLastCommentTimestamp());
        dispatchEvent(new PostCommentsChangedEvent(mPostGid));

        // Only a local image needs uploading; a remote image, or no image, goes straight to the
        // request.
        if (mMediaInfo != null && mMediaInfo.isLocal()) {
            prepareImage(comment);
        } else {
            onImagePrepared(comment);
        }
    }

    /**
     * These forwarders are how the anonymous callbacks above reach this command's private
     * handlers.
     */
    static void forwardError(CreatePostCommentCommand command, PostComment comment, BellenorError error) {
        command.handleError(comment, error);
    }

    static void forwardResponse(CreatePostCommentCommand command, PostComment comment, HttpResponse response) {
        command.handleResponse(comment, response);
    }

    static void forwardImagePrepared(CreatePostCommentCommand command, PostComment comment) {
        command.onImagePrepared(comment);
    }
}
