/*
 * Applies a mute or unmute to a post in two stages. First the requested value is recorded in the
 * shared PostMemoryChanges store and announced with a PostChangedEvent. Then runInExecutor hands
 * the post gid to a DelegateCommand, which sends the value to the server. The delegate reads the
 * latest pending value from that same store, not the value it was created with, so a toggle made
 * while a request is in flight is picked up and sent as well. After a successful response the
 * muted flag is saved through the post DAO, the pending entry is cleared and listeners are
 * notified again.
 */
package com.bellenor.controller.business.commands.post;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ExecutorCommand;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.memory.MuteMemoryChanges;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.utils.JsonUtils;

public class MutePostCommand extends ExecutorCommand<String,Void> {

    private final String mPostGid;
    private final boolean mMuted;

    public MutePostCommand(SessionController session, String postGid, boolean mute) {
        super(session);
        mPostGid = postGid;
        mMuted = mute;
    }

    @Override
    protected void onExecute() {
        MuteMemoryChanges memoryChanges = PostMemoryChanges.getInstance();
        Boolean isMutedInDb = memoryChanges.getMuting(mPostGid);
        // When the value held in memory already equals the requested one, nothing would change, so
        // the command succeeds without touching memory or the network.
        if (isMutedInDb != null && isMutedInDb == mMuted) {
            notifySuccess();

        } else {
            // Recording the value before dispatching the event lets listeners read the new state
            // at once, ahead of the server round trip.
            memoryChanges.mute(mPostGid, mMuted);
            dispatchEvent(new PostChangedEvent(mPostGid));
            runInExecutor(mPostGid);
        }
    }

    @Override
    protected BaseCommand<Void> createDelegateCommand(String key, Void data) {
        // The key is the post gid that onExecute passed to runInExecutor, so the delegate works on
        // that same post.
        return new DelegateCommand(getController(), key);
    }

    private static class DelegateCommand extends BaseCommand<Void> {

        private final String mPostGid;
        private final PostMemoryChanges mMemoryChanges;

        public DelegateCommand(SessionController session, String postGid) {
            super(session);
            mPostGid = postGid;
            mMemoryChanges = PostMemoryChanges.getInstance();
        }

        /**
         * Clears the pending value on both success and failure, so the post falls back to its
         * saved state, and dispatches the event before reporting the outcome.
         */
        private void finish(BellenorError error) {
            mMemoryChanges.mute(mPostGid, null);
            dispatchEvent(new PostChangedEvent(mPostGid));
            if (error != null) {
                notifyFailure(error);
            } else {
                notifySuccess();
            }
        }

        private void saveMute(boolean muted) {
            SavePostsProcess.getPostDao().updatePostMuted(mPostGid, muted);
        }

        private void postChange(final boolean muted) {
            HttpRequest request = httpPut("MutePost", "core/v1/posts/" + mPostGid + "/muted")
                    .body(JsonUtils.toJsonObject("value", muted))
                    .build();
            new SessionTransaction(request) {
                @Override
                protected void onResponseOk(HttpResponse response) {
                    saveMute(muted);
                    // Re-reads the pending value after saving. If the user toggled again while the
                    // request was in flight, the opposite value is sent before finishing. Example:
                    // a request is sent with true, and the user unmutes meanwhile so memory holds
                    // false; false differs from true, so postChange(false) follows.
                    Boolean mute = mMemoryChanges.getMuting(mPostGid);
                    if (mute == null || mute == muted) {
                        finish(null);
                    } else {
                        postChange(!muted);
                    }
                }

                @Override
                protected void onResponseError(BellenorError error) {
                    finish(error);
                }
            }.deliver();
        }

        @Override
        protected void onExecute() {
            // A null value means nothing is pending for this post, so the delegate succeeds
            // without sending a request.
            Boolean muted = mMemoryChanges.getMuting(mPostGid);
            if (muted != null) {
                postChange(muted);
            } else {
                notifySuccess();
            }
        }
    }
}
