/*
 * Success callback for group-leave work, bound to one LeaveGroupAction. Variant 0 treats the
 * result as loaded GroupLeaveInfo, and any other variant treats it as Unit signalling that the
 * group was left. Both hand the result to a static handler on the action class.
 */
package unnamed;

import com.bellenor.sdk.domain.model.group.GroupLeaveInfo;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.LeaveGroupAction;

import kotlin.Unit;

public final class LeaveGroupCallback implements CatchingHandle.SuccessCallback {
    public final LeaveGroupAction action;
    public final int variant;

    public LeaveGroupCallback(LeaveGroupAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void invoke(Object result) {
        switch (this.variant) {
            case 0:
                LeaveGroupAction infoAction = this.action;
                GroupLeaveInfo leaveInfo = (GroupLeaveInfo) result;
                LeaveGroupAction.onLeaveInfoLoaded(infoAction, leaveInfo);
                break;
            default:
                LeaveGroupAction leftAction = this.action;
                Unit unit = (Unit) result;
                LeaveGroupAction.onGroupLeft(leftAction, unit);
                break;
        }
    }
}
