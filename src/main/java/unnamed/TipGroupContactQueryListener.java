/*
 * Receives the result of a single-object query and hands it, together with a captured
 * AsyncAction.Callback, to a static handler on TipGroupContactPersonAction. The constructor index
 * decides whether the result is handled as a Profile or a Membership. The listener therefore has
 * to be built with the index that matches the query it is attached to.
 */
package unnamed;

import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.orm.query.SingleQueryListener;
import com.bellenor.view.actions.AsyncAction;
import com.bellenor.view.actions.TipGroupContactPersonAction;

public final class TipGroupContactQueryListener implements SingleQueryListener {
    public final int dispatchIndex;
    public final TipGroupContactPersonAction action;
    public final AsyncAction.Callback callback;

    public TipGroupContactQueryListener(TipGroupContactPersonAction action, AsyncAction.Callback callback, int index) {
        this.dispatchIndex = index;
        this.action = action;
        this.callback = callback;
    }

    @Override // com.bellenor.model.orm.query.SingleQueryListener
    public final void onQueried(Object object) {
        int i = this.dispatchIndex;
        AsyncAction.Callback actionCallback = this.callback;
        TipGroupContactPersonAction tipGroupContactPersonAction = this.action;
        // Index 0 casts to Profile, and any other value casts to Membership, so a Profile
        // delivered to a non-zero index throws ClassCastException. A null result passes either
        // cast unchanged.
        switch (i) {
            case 0:
                TipGroupContactPersonAction.onProfileLoaded(tipGroupContactPersonAction, actionCallback, (Profile)object);
                return;
            default:
                TipGroupContactPersonAction.onMembershipLoaded(tipGroupContactPersonAction, actionCallback, (Membership)object);
                return;
        }
    }
}
