/*
 * Bridges two callback interfaces to static handlers on ConfirmGroupInviteActivity. A date pick
 * always goes to onDateSelected, while a success result is routed by id to the confirm handler or
 * the update handler.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ConfirmGroupInviteActivity;
import com.bellenor.view.dialogs.DatePickerDialog;

import kotlin.Unit;

public final class ConfirmGroupInviteCallback implements CatchingHandle.SuccessCallback, DatePickerDialog.OnDateSetListener {
    public final int id;
    public final ConfirmGroupInviteActivity activity;

    @Override
    public void onDateSet(long l, int n, int n2, int n3) {
        ConfirmGroupInviteActivity.onDateSelected(this.activity, l, n, n2, n3);
    }

    @Override
    public void invoke(Object object) {
        // The result must be a Unit; any other type throws ClassCastException before the switch.
        Unit unit = (Unit)object;
        switch (this.id) {
            case 0: {
                ConfirmGroupInviteActivity.onConfirmSuccess(this.activity, unit);
                break;
            }
            default: {
                ConfirmGroupInviteActivity.onUpdateSuccess(this.activity, unit);
            }
        }
    }

    public ConfirmGroupInviteCallback(ConfirmGroupInviteActivity confirmGroupInviteActivity, int n) {
        this.id = n;
        this.activity = confirmGroupInviteActivity;
    }
}
