/*
 * Serves as the click listener for one of two option handlers on a MessageInviteesFlow1Activity,
 * passing the stored activity and the clicked view to the chosen handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.MessageInviteesFlow1Activity;

public final class MessageInviteesFlowClickListener implements View.OnClickListener {

    public final int switching_field;
    public final MessageInviteesFlow1Activity activity;

    public MessageInviteesFlowClickListener(MessageInviteesFlow1Activity messageInviteesFlow1Activity, int i) {
        this.switching_field = i;
        this.activity = messageInviteesFlow1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 picks the group option handler; every other value picks the separate option
        // handler, and neither path returns a value.
        switch (this.switching_field) {
            case 0:
                MessageInviteesFlow1Activity.handleGroupOptionClick$lambda$0(this.activity, view);
                break;
            default:
                MessageInviteesFlow1Activity.handleSeparateOptionClick$lambda$1(this.activity, view);
                break;
        }
    }
}
