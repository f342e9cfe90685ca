/*
 * Routes an ActivityResult to one of three static handlers on ChatMessagingActivity, picked by the
 * index given at construction, so one class serves all three result handlers.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.ChatMessagingActivity;

public final class ChatActivityResultCallback implements ActivityResultCallback {
    public final int switchIndex;
    public final ChatMessagingActivity activity;

    public ChatActivityResultCallback(ChatMessagingActivity chatMessagingActivity, int index) {
        this.switchIndex = index;
        this.activity = chatMessagingActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int index = this.switchIndex;
        ChatMessagingActivity chatMessagingActivity = this.activity;
        // The cast throws ClassCastException if the result is not an ActivityResult. A null result
        // passes the cast and reaches the handler as null.
        ActivityResult activityResult = (ActivityResult) result;
        // 0 goes to finishOnOkResult, 1 to onPickFileResult, and every other index, including
        // negatives, goes to onEditFileNameResult.
        switch (index) {
            case 0:
                ChatMessagingActivity.finishOnOkResult(chatMessagingActivity, activityResult);
                return;
            case 1:
                ChatMessagingActivity.onPickFileResult(chatMessagingActivity, activityResult);
                return;
            default:
                ChatMessagingActivity.onEditFileNameResult(chatMessagingActivity, activityResult);
                return;
        }
    }
}
