/*
 * A click listener that holds a ChatSettingsGroupActivity and, when clicked, forwards the activity
 * and the clicked view to onNameGroupClick, onAddParticipantsClick or onLeaveGroupClick, as
 * selected by the integer passed to the constructor.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ChatSettingsGroupActivity;

public final class ChatSettingsGroupClickListener implements View.OnClickListener {
    // Selects which target onClick forwards to.
    public final int kind;
    public final ChatSettingsGroupActivity activity;

    public ChatSettingsGroupClickListener(ChatSettingsGroupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly; any other kind, such as 2, triggers
        // onLeaveGroupClick.
        switch (this.kind) {
            case 0:
                ChatSettingsGroupActivity.onNameGroupClick(this.activity, view);
                return;
            case 1:
                ChatSettingsGroupActivity.onAddParticipantsClick(this.activity, view);
                return;
            default:
                ChatSettingsGroupActivity.onLeaveGroupClick(this.activity, view);
                return;
        }
    }
}
