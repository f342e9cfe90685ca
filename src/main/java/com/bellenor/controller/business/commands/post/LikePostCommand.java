package com.bellenor.controller.business.commands.post;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ExecutorCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.PostLike;
import com.bellenor.model.memory.PostMemoryChanges;

import java.util.List;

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
        PostMemoryChanges memoryChanges = DaoManager.getPostDao().getMemoryChanges();
        Boolean memoryLike = memoryChanges.getLiking(mPostGid);
        // A pending change already asking for the same state needs no new request.
        if (memoryLike != null && memoryLike == mLike) {
            notifySuccess();
            return;
        }

        memoryChanges.like(mPostGid, mLike);
        dispatchEvent(new PostChangedEvent(mPostGid));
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
            mMemoryChanges = DaoManager.getPostDao().getMemoryChanges();
        }

        @Override
        protected void onExecute() {
            // Null means no change is pending, for example because an earlier delegate already
            // finished, so nothing is sent.
            Boolean like = mMemoryChanges.getLiking(mPostGid);
            if (like != null) {
                postChange(like);
            } else {
                notifySuccess();
            }
        }

        /**
         * Clears the pending state on both success and failure, so the UI falls back to the stored
         * likes.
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
         * Returns false when there is no profile, when the like is already stored, or when nothing
         * was deleted. A new like gets the highest order index plus one; for example, existing
         * indexes 1 and 3 give 4, and no likes give 1.
         */
        private boolean saveLike(boolean like) {
            String profileGid = Self.getProfileGid();
            if (TextUtils.isEmpty(profileGid)) {
                return false;
            }

            if (like) {
                int maxOrderIndex = 0;
                List<PostLike> postLikeList = DaoManager.getPostLikeDao().query().selection("post_gid=?").selectionArgs(new String[]{mPostGid}).executeAsList();
                for (PostLike postLike : postLikeList) {
                    if (TextUtils.equals(profileGid, postLike.getProfileGid())) {
                        return false;
                    }

                    if (maxOrderIndex < postLike.getOrderIndex()) {
                        maxOrderIndex = postLike.getOrderIndex();
                    }
                }

                PostLike postLike = new PostLike();
                postLike.setPostGid(mPostGid);
                postLike.setProfileGid(Self.getProfileGid());
                postLike.setOrderIndex(maxOrderIndex + 1);
                return DaoManager.getPostLikeDao().create(postLike);
            }

            String[] args = {mPostGid, profileGid};
            return DaoManager.getPostLikeDao().delete("post_gid=? AND profile_gid=?", args) > 0;
        }

        private void postChange(final boolean like) {
            String url = "core/v1/posts/" + mPostGid + "/like";

            HttpRequest.Builder builder;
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
                    // The stored likes are updated only after the server accepts the change. The
                    // boolean result is not checked.
                    forwardSaveLike(DelegateCommand.this, like);

                    // If the user toggled again while the request was in flight, the opposite
                    // request is sent. The command finishes only once the server matches the
                    // latest wanted state.
                    Boolean memoryLike = mMemoryChanges.getLiking(mPostGid);
                    if (memoryLike != null && memoryLike != like) {
                        forwardPostChange(DelegateCommand.this, !like);
                        return;
                    }

                    forwardFinish(DelegateCommand.this, null);
                }

                @Override
                protected void onResponseError(BellenorError error) {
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
