/*
 * Sends a poll's pending member votes to the server one at a time, then clears them. execute runs
 * the command on a sync executor obtained for this class, keyed by the poll gid. It adapts the
 * CompletionListener to a callback, or passes null when no listener is given. Each step takes the
 * first pending Voting from PollMemoryChanges, sends it as a PUT, saves the returned post, removes
 * that voting and repeats until none remain. The run always ends in finish, which calls
 * clearVoting for the poll and dispatches a PostChangedEvent whether it succeeded or failed.
 */
package com.bellenor.controller.business.commands.post;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPost;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.entities.Post;
import com.bellenor.model.memory.PollMemoryChanges;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;

import java.util.Locale;

/**
 * Push a set of poll's member votes to the server.
 */
public class PushPollVotesCommand extends BaseCommand<Void> {

    private final String mPollGid;
    private final PollMemoryChanges mVoteChanges;

    public static void execute(final SessionController controller, final String pollGid, final CompletionListener listener) {
        // Both callback paths lead to the same listener method, where a null error means success.
        controller.getWorkExecutor().<String, Void>getSyncExecutor(PushPollVotesCommand.class).execute(pollGid, listener != null ? new CompletionCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                listener.onCompleted(null);
            }

            @Override
            public void onFailure(@NonNull BellenorError error) {
                listener.onCompleted(error);
            }
        } : null, () -> new PushPollVotesCommand(controller, pollGid));
    }

    private PushPollVotesCommand(SessionController session, String pollGid) {
        super(session);
        mPollGid = pollGid;
        mVoteChanges = PostMemoryChanges.getInstance().getPollMemoryChanges();
    }

    /**
     * Clearing also runs on failure, which drops any votes not yet sent instead of leaving them
     * pending in memory.
     */
    private void finish(BellenorError error) {
        mVoteChanges.clearVoting(mPollGid);
        dispatchEvent(new PostChangedEvent(mPollGid));
        if (error != null) {
            notifyFailure(error);
        } else {
            notifySuccess();
        }
    }

    private HttpRequest buildRequest(String memberGid, String optionGid, boolean vote) {
        String url;
        // An empty or null option gid selects the blank-vote endpoint, which has no option
        // segment. Example: poll p1, member m1 and option o2 give
        // core/v1/posts/p1/poll/vote/o2/m1; with no option the URL is
        // core/v1/posts/p1/poll/vote/blank/m1.
        if (TextUtils.isEmpty(optionGid)) {
            url = String.format(Locale.US, "core/v1/posts/%s/poll/vote/blank/%s", mPollGid, memberGid);
        } else {
            url = String.format(Locale.US, "core/v1/posts/%s/poll/vote/%s/%s", mPollGid, optionGid, memberGid);
        }

        JsonObject object = new JsonObject();
        // The value field carries the voting's voted flag, so the same endpoint both casts a vote
        // and withdraws one.
        object.addProperty("value", vote);

        HttpRequest.Builder builder = httpPut("VotePoll", url);
        builder.body(object);
        return builder.build();
    }

    private void saveResponse(HttpResponse response) {
        Post updatedPost = JsonPost.toEntity(response.json());
        if (updatedPost != null) {
            // The unengaged state is read before saving, because the save below may change it.
            boolean wasUnhandled = SavePostsProcess.isUnengaged(mPollGid);

            if (SavePostsProcess.smartSavePost(response.json())) {
                dispatchEvent(new PostChangedEvent(updatedPost.getGid()));

                // The polls badge count drops only when the poll was unengaged before the save and
                // the returned post is no longer unhandled.
                if (wasUnhandled && !updatedPost.isUnhandled()) {
                    launch(UpdateBadgeCountsUseCase.decreasePollsCount());
                }
            }
        }
    }

    private void postChanges() {
        PollMemoryChanges.Voting voting = mVoteChanges.getFirstVoting(mPollGid);
        if (voting == null) {
            finish(null);
        } else {
            postChanges(voting);
        }
    }

    private void postChanges(final PollMemoryChanges.Voting voting) {

        new SessionTransaction(buildRequest(voting.getMemberGid(), voting.getOptionGid(), voting.isVoted())) {
            @Override
            protected void onResponseError(BellenorError error) {
                finish(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                saveResponse(response);
                // The voting is removed only after a successful response, so the next
                // getFirstVoting returns the following vote. An error instead stops the loop, and
                // finish clears whatever remains.
                mVoteChanges.removeVoting(mPollGid, voting);
                postChanges();
            }
        }.deliver();
    }

    @Override
    protected void onExecute() {
        postChanges();
    }
}
