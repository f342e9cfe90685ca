/*
 * Fetches one post with its comments from the server and reconciles the local store with the
 * answer. A 403 or 404 reply removes the stored post and its dirty mark, and a deletion is
 * announced only when a row was actually removed. A post that is not published goes to the
 * callback without being saved. A published post is saved through SavePostsProcess: the
 * before-save hook runs first, and the save is followed by badge and missing-profile syncs,
 * callback delivery and change events. Every path ends in either notifyFailure or notifySuccess.
 */
package com.bellenor.controller.business.commands.post;

import androidx.annotation.NonNull;

import com.bellenor.controller.business.commands.BaseFetcherCommand;
import com.bellenor.controller.business.json.JsonPost;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.controller.events.posts.PostDeletedEvent;
import com.bellenor.controller.events.posts.PostRetrievedEvent;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.model.entities.Post;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;

public class RetrievePostCommand extends BaseFetcherCommand<Post> {
    private final String mPostGid;
    /**
     * Optional hook; null means nothing extra runs before the save.
     */
    private final Runnable mCallBeforeSave;

    public RetrievePostCommand(String postGid, Runnable callBeforeSave) {
        mPostGid = postGid;
        mCallBeforeSave = callBeforeSave;
    }

    @Override
    protected void notifyBeforeSave() {
        // The base hook runs first, then the caller's hook, so both fire just before smartSavePost
        // writes the post.
        super.notifyBeforeSave();
        if (mCallBeforeSave != null) {
            mCallBeforeSave.run();
        }
    }

    @Override
    protected void onExecute() {
        enqueue(httpGet("GetPost", "core/v1/posts/" + mPostGid).param("includeComments", true).build(), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                // Other error codes leave the stored post and its dirty mark untouched and only
                // report the failure.
                if (error.getCode() == 403 || error.getCode() == 404) {
                    // The type is read before deleting because the row is gone afterwards and
                    // PostDeletedEvent needs it.
                    PostType type = SavePostsProcess.getPostDao().getPostType(mPostGid);
                    if (SavePostsProcess.getPostDao().deletePost(mPostGid) > 0) {
                        dispatchEvent(new PostDeletedEvent(mPostGid, type, false));
                    }
                    SavePostsProcess.getPostDao().deleteDirtyPostId(mPostGid);
                }
                notifyFailure(error);
            }

            @Override
            public void onResponse(@NonNull HttpResponse resp) {
                Post post = JsonPost.toEntity(resp.json());
                if (post == null) {
                    // Code 8 matches neither 403 nor 404, so routing through onFailure only
                    // reports the error and leaves the stored post alone.
                    onFailure(new BellenorError(8, "server response invalid post"));
                } else {
                    // Unpublished posts are not saved, but their dirty mark is still cleared and
                    // the parsed post still reaches the callback and notifySuccess.
                    if (post.getState() != EntityState.PUBLISHED) {
                        SavePostsProcess.getPostDao().deleteDirtyPostId(mPostGid);
                        notifyCallback(post);
                    } else {
                        // Read before saving, because the save replaces the stored state that this
                        // value is compared with below.
                        boolean prevUnhandled = SavePostsProcess.isUnengaged(mPostGid);
                        // Runs even if the save that follows fails.
                        notifyBeforeSave();
                        if (!SavePostsProcess.smartSavePost(resp.json())) {
                            onFailure(new BellenorError(8, "failed to save post: " + post));
                            // Returning skips notifySuccess, so only the failure is reported.
                            return;
                        } else {
                            SavePostsProcess.getPostDao().deleteDirtyPostId(mPostGid);
                            if (post.isUnhandled() != prevUnhandled) {
                                // Only a change in the unhandled flag triggers the badge sync,
                                // e.g. true before and false after; an unchanged flag triggers
                                // nothing.
                                SyncManager.trigger("SyncPostBadgeCounts");
                            }
                            SyncMissingProfilesUseCase syncProfilesUseCase = new SyncMissingProfilesUseCase();
                            // Marks the profiles the post refers to, and the use case is then
                            // launched to fetch them.
                            MarkDirtyProfilesProcess.mark(syncProfilesUseCase, post);
                            launch(syncProfilesUseCase);
                            // The stored post is the SDK's now, so the parsed post (with its comments)
                            // is handed on with the pending memory changes applied.
                            PostMemoryChanges.getInstance().apply(post);
                            notifyCallback(post);
                            dispatchEvent(new PostChangedEvent(mPostGid));
                            dispatchEvent(new PostRetrievedEvent(mPostGid));
                        }
                    }
                    notifySuccess(post);
                }
            }
        });
    }
}
