/*
 * Records a profile's host answer for a bellenor in memory first and only then pushes it to the
 * server. The change event goes out before the push, so the UI shows the answer while the request
 * runs; the command's own outcome is the push's outcome. Nothing is pushed when the pending answer
 * already matches.
 */
package com.bellenor.controller.business.commands.bellenor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.memory.BellenorHostAnswerChanges;
import com.bellenor.utils.StringUtils;

public class CommitBellenorHostAnswerCommand extends BaseCommand<Void> {

    private final String mBellenorGid;
    private final String mProfileGid;
    private final boolean mAccepted;

    public CommitBellenorHostAnswerCommand(SessionController controller, String bellenorGid,
            String profileGid, boolean accepted) {
        super(controller);
        mBellenorGid = bellenorGid;
        mProfileGid = StringUtils.notNull(profileGid);
        mAccepted = accepted;
    }

    @Override
    protected void onExecute() {
        BellenorHostAnswerChanges hostAnswerChanges =
            DaoManager.getBellenorDao().getMemoryChanges().getHostAnswerChanges();
        // Null means no answer is pending for this bellenor and profile, which always leads to a
        // push.
        Boolean currentAnswering = hostAnswerChanges.isAnsweringAsAccepted(mBellenorGid, mProfileGid);
        // already responded to, no changes
        if (currentAnswering != null && currentAnswering == mAccepted) {
            notifySuccess();
            return;
        }

        // always apply changes and notify ui first
        hostAnswerChanges.putAnswering(mBellenorGid, mProfileGid, mAccepted);
        dispatchEvent(new BellenorChangedEvent(mBellenorGid));

        // A push failure becomes this command's failure; the in-memory answer set above is not
        // undone here.
        PushBellenorHostAnswerCommand.execute(getController(), mBellenorGid, e -> {
            if (e != null) {
                notifyFailure(e);
            } else {
                notifySuccess();
            }
        });
    }
}
