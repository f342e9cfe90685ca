/*
 * Implements ActivityResultCallback bound to one ChatSettingsGroupActivity, forwarding each
 * delivered result with the activity to one of two static handlers picked by id.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.ChatSettingsGroupActivity;

public final class ChatSettingsResultCallback implements ActivityResultCallback {
    public final int id;
    public final ChatSettingsGroupActivity activity;

    public ChatSettingsResultCallback(ChatSettingsGroupActivity chatSettingsGroupActivity, int id) {
        this.id = id;
        this.activity = chatSettingsGroupActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Only id 0 reaches the name handler; every other id, negatives included, goes to the
        // participants handler, and both cast the result to ActivityResult.
        switch (this.id) {
            case 0:
                ChatSettingsGroupActivity.onNameResultReceived(this.activity, (ActivityResult) result);
                break;
            default:
                ChatSettingsGroupActivity.onShowAllParticipantsResult(this.activity, (ActivityResult) result);
                break;
        }
    }
}
