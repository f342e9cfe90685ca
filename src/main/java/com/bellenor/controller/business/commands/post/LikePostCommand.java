/*
 * Likes or unlikes a post optimistically, then sends the change to the server. onExecute records
 * the wanted state in PostMemoryChanges and dispatches PostChangedEvent at once. It then passes
 * the post gid to runInExecutor, whose work comes from createDelegateCommand. DelegateCommand
 * reads the pending state, sends PUT or DELETE, and after each reply sends again if the pending
 * state flipped meanwhile. finish then clears the pending state and dispatches the event again,
 * whether or not the request failed.
 */
package com.bellenor.controller.business.commands.post;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ExecutorCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.memory.PostMemoryChanges;

// PUT /core/v1/posts/{postGid}/like {}
// DELETE /core/v1/posts/{postGid}/like

public class LikePostCommand extends ExecutorCommand<String, Void> {

    private final String mPostGid;
    private final boolean mLike;

    public LikePostCommand(SessionController sessionController, String postGid, boolean like) {
        super(sessionController);
        mPostGid = postGid;
        mLike = like;
    }

    @Override
    protected void onExecute() {
        PostMemoryChanges memoryChanges = PostMemoryChanges.getInstance();
        Boolean memoryLike = memoryChanges.getLiking(mPostGid);
        // Repeating the change that is already pending succeeds without touching memory or the
        // server.
        if (memoryLike != null && memoryLike == mLike) {
            notifySuccess();
            return;
        }

        memoryChanges.like(mPostGid, mLike);
        dispatchEvent(new PostChangedEvent(mPostGid));
        // The post gid is the key, and createDelegateCommand builds the command that does the
        // server work for it.
        runInExecutor(mPostGid);
    }

    @Override
    protected BaseCommand<Void> createDelegateCommand(String key, Void param) {
        return new DelegateCommand(getController(), key);
    }

    private static class DelegateCommand extends BaseCommand<Void> {

        private final String mPostGid;
        private final PostMemoryChanges mMemoryChanges;

        public DelegateCommand(SessionController sessionController, String postGid) {
            super(sessionController);
            mPostGid = postGid;
            mMemoryChanges = PostMemoryChanges.getInstance();
        }

        @Override
        protected void onExecute() {
            // Sends the state pending at the moment the delegate runs, not the value given to
            // LikePostCommand. With nothing pending, it succeeds without a request.
            Boolean like = mMemoryChanges.getLiking(mPostGid);
            if (like != null) {
                postChange(like);
            } else {
                notifySuccess();
            }
        }

        /**
         * Clears the pending state after success and after failure alike, so the optimistic value
         * doesn't outlive the request.
         */
        private void finish(BellenorError error) {
            mMemoryChanges.like(mPostGid, null);
            dispatchEvent(new PostChangedEvent(mPostGid));
            if (error != null) {
                notifyFailure(error);
                return;
            }

            notifySuccess();
        }

        /**
         * Post likes are kept in no local table now: the SDK's posts (where posts are stored) carry
         * reactions and no likes, and the legacy schema has no post_likes table. The server holds the
         * like, so nothing is saved here and false is returned.
         */
        private boolean saveLike(boolean like) {
            return false;
        }

        private void postChange(final boolean like) {
            String url = "core/v1/posts/" + mPostGid + "/like";

            HttpRequest.Builder builder;
            // Liking sends PUT with an empty JSON object; unliking sends DELETE with no body.
            if (like) {
                builder = httpPut("LikePost", url);
                builder.body(new JsonObject());
            } else {
                builder = httpDelete("LikePost", url);
            }
            HttpRequest request = builder.build();

            new SessionTransaction(request) {
                @Override
                protected void onResponseOk(HttpResponse httpResponse) {
                    forwardSaveLike(DelegateCommand.this, like);

                    // If the pending state changed while the request was in flight, the opposite
                    // state is sent next. For example, true is sent and the pending state becomes
                    // false meanwhile, so a DELETE follows. When the DELETE returns and the state
                    // is still false, finish runs.
                    Boolean memoryLike = mMemoryChanges.getLiking(mPostGid);
                    if (memoryLike != null && memoryLike != like) {
                        forwardPostChange(DelegateCommand.this, !like);
                        return;
                    }

                    forwardFinish(DelegateCommand.this, null);
                }

                @Override
                protected void onResponseError(BellenorError error) {
                    // A failed request is not retried, even if the pending state changed
                    // meanwhile.
                    forwardFinish(DelegateCommand.this, error);
                }
            }.deliver();
        }

        static void forwardFinish(DelegateCommand command, BellenorError error) {
            command.finish(error);
        }

        static boolean forwardSaveLike(DelegateCommand command, boolean like) {
            return command.saveLike(like);
        }

        static void forwardPostChange(DelegateCommand command, boolean like) {
            command.postChange(like);
        }
    }
}
