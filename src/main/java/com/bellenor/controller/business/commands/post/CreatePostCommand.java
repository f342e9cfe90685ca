/*
 * Creates a new post by sending its JSON form to "core/v1/posts". When the server's response saves
 * locally, the post is marked as seen by the current profile, a created event is dispatched, and
 * badge counts are raised for unhandled posts. The result then reports the gid and state from the
 * server's copy. Videos are always grouped into a pending bundle tied to the post.
 */
package com.bellenor.controller.business.commands.post;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPost;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.events.posts.PostCreatedEvent;
import com.bellenor.controller.results.CreatePostResult;
import com.bellenor.feature.media.model.VideoAttachedType;
import com.bellenor.feature.media.model.VideoBundleState;
import com.bellenor.feature.media.model.entities.VideoBundle;
import com.bellenor.model.Self;
import com.bellenor.model.entities.Post;
import com.bellenor.model.pojo.SeenDetail;
import com.bellenor.sdk.data.database.model.DbPostSeenBy;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;

/**
 * Command for creating post.
 */
public class CreatePostCommand extends ComposePostCommand<CreatePostResult> {

    /**
     * Used only to tag the dispatched PostCreatedEvent.
     */
    private final boolean forGroupFile;

    public CreatePostCommand(SessionController sessionController, Post post) {
        this(sessionController, post, false);
    }

    public CreatePostCommand(SessionController sessionController, Post post, boolean forGroupFile) {
        super(sessionController, post);
        this.forGroupFile = forGroupFile;
    }

    @Override
    protected HttpRequest buildRequest(Post post) {
        JsonObject requestData = JsonPost.toJsonObject(post);
        return httpPost("CreatePost", "core/v1/posts")
                .body(requestData)
                .build();
    }

    @Override
    protected VideoBundle createVideoBundle(Post post) {
        // Never returns null, so the base class always uploads videos through a bundle whose id
        // comes from the post gid.
        return new VideoBundle(
                VideoBundle.Companion.bundleIdForPost(post.getGid()),
                post.getGid(),
                VideoAttachedType.POST,
                post.getTimestamp(),
                VideoBundleState.PENDING);
    }

    @Override
    protected void handleResponse(HttpResponse response, Post post) {
        // If saving fails, the command fails, and no seen marks, event or badge changes are made.
        if (SavePostsProcess.smartSavePost(response.json())) {
            // Mark as read
            new SeenDetail(post.getGid(), System.currentTimeMillis(), new String[]{Self.getProfileGid()}).saveForPost();
            // The creator is marked as having already seen their own post.
            SavePostsProcess.getPostDao().upsertSeenBy(new DbPostSeenBy(post.getGid(), Self.getProfileGid()));

            // Dispatched after the local save so that listeners which reload the post from local
            // storage on this event can find it.
            dispatchEvent(new PostCreatedEvent(post, forGroupFile));

            // Only unhandled posts raise a badge count, and only for the PLAIN, POLL and PAYMENT
            // types.
            if (post.isUnhandled()) {
                switch (post.getType()) {
                    case PLAIN:
                        launch(UpdateBadgeCountsUseCase.increasePostsCount());
                        break;
                    case POLL:
                        launch(UpdateBadgeCountsUseCase.increasePollsCount());
                        break;
                    case PAYMENT:
                        launch(UpdateBadgeCountsUseCase.increasePaymentsCount());
                        break;
                    default:
                        break;
                }
            }

            // The gid and state come from the post parsed from the server's response.
            notifySuccess(new CreatePostResult(post.getGid(), post.getState()));
        } else {
            notifyFailure(8, "failed to save post: " + post);
        }
    }


}
