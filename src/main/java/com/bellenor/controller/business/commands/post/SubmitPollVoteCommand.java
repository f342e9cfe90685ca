/*
 * Records a member's poll vote in memory and pushes it to the server. The poll is looked up
 * locally first, and if it is missing the command fails with 404. The vote is applied to
 * PollMemoryChanges only when it differs from what is already recorded. In that case a
 * PostChangedEvent is dispatched and PushPollVotesCommand sends the votes, and its result decides
 * success or failure.
 */
package com.bellenor.controller.business.commands.post;

import android.text.TextUtils;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.model.memory.PollMemoryChanges;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.sdk.data.database.model.DbPoll;

public class SubmitPollVoteCommand extends BaseCommand<Void> {
    private final String mPollGid;
    private final String mMemberGid;
    private final String mOptionGid;
    private final boolean mVoted;

    /**
     * Fetched once at construction from the PostMemoryChanges singleton.
     */
    private final PollMemoryChanges mVoteChanges;

    public SubmitPollVoteCommand(SessionController controller, String pollGid, String memberGid, String optionGid, boolean voted) {
        super(controller);
        mPollGid = pollGid;
        mMemberGid = memberGid;
        mOptionGid = optionGid;
        mVoted = voted;

        mVoteChanges = PostMemoryChanges.getInstance().getPollMemoryChanges();
    }

    private boolean applyChanges(boolean isMulti) {
        PollMemoryChanges.Voting voting = mVoteChanges.getVoting(mPollGid, mMemberGid, mOptionGid);
        // Returns false when an entry already exists with the same voted flag, so repeating the
        // same vote changes nothing.
        if (voting == null || voting.isVoted() != mVoted) {
            if (TextUtils.isEmpty(mOptionGid)) {
                // An empty or null option gid records a blank vote; mVoted and isMulti are not
                // used in that case.
                mVoteChanges.voteBlank(mPollGid, mMemberGid);
            } else {
                mVoteChanges.voteOption(mPollGid, mMemberGid, mOptionGid, mVoted, isMulti);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onExecute() {
        DbPoll poll = SavePostsProcess.getPostDao().getPoll(mPollGid);
        if (poll == null) {
            notifyFailure(404, "poll not found");
            return;
        }

        if (applyChanges(poll.getMultipleChoice())) {
            // Dispatched before the push, so listeners see the local vote while the server call is
            // still pending.
            dispatchEvent(new PostChangedEvent(mPollGid));
            PushPollVotesCommand.execute(getController(), mPollGid, e -> {
                if (e != null) {
                    notifyFailure(e);
                } else {
                    notifySuccess();
                }
            });
        } else {
            // There is nothing to push, so success is reported without any network call.
            notifySuccess();
        }
    }
}
