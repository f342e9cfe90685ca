/*
 * Stores a responder's accept or decline for a bellenor in the in-memory response changes, sends a
 * change event and pushes it with the given origin, passing the push result on as the command's
 * result. When the pending response already has the same accepted value, the command succeeds at
 * once without event or push.
 */
package com.bellenor.controller.business.commands.bellenor;

import androidx.annotation.Nullable;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.memory.BellenorResponseChanges;
import com.bellenor.model.pojo.RespondEventFrom;

public class CommitBellenorResponseCommand extends BaseCommand<Void> {

    private final String mBellenorGid;
    private final String mResponderGid;
    private final BellenorResponseChanges mResponseChanges;
    private final boolean mAccepted;
    private final String mMessage;
    private final RespondEventFrom from;

    public CommitBellenorResponseCommand(SessionController controller, String bellenorGid,
                                      String responderGid, boolean accepted, @Nullable String message, RespondEventFrom from) {
        super(controller);
        mBellenorGid = bellenorGid;
        mResponderGid = responderGid;
        // The memory changes store is fetched once at construction and used for both reading and
        // writing in applyChanges.
        mResponseChanges = DaoManager.getBellenorDao().getMemoryChanges().getResponseChanges();
        mAccepted = accepted;
        mMessage = message;
        this.from = from;
    }

    /**
     * Returns the new pending response, or null when nothing changed. Only the accepted flag is
     * compared, so a repeat with a different message counts as unchanged and the new message is
     * not stored.
     */
    @Nullable
    private BellenorResponseChanges.Responding applyChanges() {
        BellenorResponseChanges.Responding oldResponding = mResponseChanges.getResponding(mBellenorGid, mResponderGid);
        if (oldResponding != null && oldResponding.isAccepted() == mAccepted) {
            return null;
        }

        BellenorResponseChanges.Responding newResponding = new BellenorResponseChanges.Responding(mResponderGid, mAccepted,
                mMessage);
        mResponseChanges.putResponding(mBellenorGid, newResponding);
        return newResponding;
    }

    @Override
    protected void onExecute() {
        BellenorResponseChanges.Responding responding = applyChanges();
        if (responding != null) {
            dispatchEvent(new BellenorChangedEvent(mBellenorGid));

            PushBellenorResponseCommand.execute(getController(), mBellenorGid, from,e -> {
                if (e != null) {
                    notifyFailure(e);
                } else {
                    notifySuccess();
                }
            });
        } else {
            notifySuccess();
        }
    }
}
