/*
 * Routes clicks from several chat settings views to the matching static handler on the activity,
 * passing the activity and the clicked View. The kind fixed at construction picks one of four
 * handlers.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ChatSettingsActivity;

public final class ChatSettingsClickListener implements View.OnClickListener {
    public final ChatSettingsActivity activity;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    public ChatSettingsClickListener(ChatSettingsActivity chatSettingsActivity, int kind) {
        this.switchingField = kind;
        this.activity = chatSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.switchingField;
        ChatSettingsActivity chatSettingsActivity = this.activity;
        // Kinds 0, 1 and 2 map to edit name, members and leave chat. Any value outside 0 to 2, not
        // just 3, lands on the notifications handler.
        switch (kind) {
            case 0:
                ChatSettingsActivity.onEditNameClick(chatSettingsActivity, view);
                return;
            case 1:
                ChatSettingsActivity.onMembersClick(chatSettingsActivity, view);
                return;
            case 2:
                ChatSettingsActivity.onLeaveChatClick(chatSettingsActivity, view);
                return;
            default:
                ChatSettingsActivity.onNotificationsClick(chatSettingsActivity, view);
                return;
        }
    }
}
