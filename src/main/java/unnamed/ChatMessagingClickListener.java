/*
 * Lets one listener class handle clicks for three views of ChatMessagingActivity: on each click it
 * forwards the stored activity and the clicked view to the static handler chosen by the selector.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ChatMessagingActivity;

public final class ChatMessagingClickListener implements View.OnClickListener {
    public final int index;
    public final ChatMessagingActivity activity;

    public ChatMessagingClickListener(ChatMessagingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any selector other than 0 or 1 runs the third handler.
        switch (index) {
            case 0:
                ChatMessagingActivity.onFirstViewClick(activity, view);
                return;
            case 1:
                ChatMessagingActivity.onSecondViewClick(activity, view);
                return;
            default:
                ChatMessagingActivity.onThirdViewClick(activity, view);
                return;
        }
    }
}
