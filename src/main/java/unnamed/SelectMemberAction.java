/*
 * Binds a SelectMemberFromEventResponseActivity and a kind into a no-argument Function0, so each
 * of four activity actions can be handed out as a callback. invoke returns whatever the chosen
 * static method returns.
 */
package unnamed;

import com.bellenor.view.activities.SelectMemberFromEventResponseActivity;

import kotlin.jvm.functions.Function0;

public final class SelectMemberAction implements Function0 {
    public final int switching_field;
    public final SelectMemberFromEventResponseActivity activity;

    public SelectMemberAction(SelectMemberFromEventResponseActivity activity, int kind) {
        this.switching_field = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.switching_field;
        SelectMemberFromEventResponseActivity activity = this.activity;
        switch (kind) {
            case 0:
                return SelectMemberFromEventResponseActivity.onDone(activity);
            case 1:
                return SelectMemberFromEventResponseActivity.onSelectAll(activity);
            case 2:
                return SelectMemberFromEventResponseActivity.onClearSelection(activity);
            // Kind 3, and every kind other than 0, 1 or 2, runs onBack.
            default:
                return SelectMemberFromEventResponseActivity.onBack(activity);
        }
    }
}
