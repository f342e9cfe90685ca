/*
 * Binds a ChatMessagingActivity into a no-argument function whose result comes from one of three
 * static activity methods, chosen by the selector passed to the constructor.
 */
package unnamed;

import com.bellenor.view.activities.ChatMessagingActivity;

import kotlin.jvm.functions.Function0;

public final class ChatMessagingFunction0
implements Function0 {
    // selects which activity member is produced
    public final int classId;
    public final ChatMessagingActivity activity;

    public ChatMessagingFunction0(ChatMessagingActivity chatMessagingActivity, int classId) {
        this.classId = classId;
        this.activity = chatMessagingActivity;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        ChatMessagingActivity chatMessagingActivity = this.activity;
        // Selector 0 ends the switch through its empty case and calls createImageLoader. 1 calls
        // toolbarManager_delegate$lambda$8, and anything else calls refreshMessagesIfStarted.
        switch (classId) {
            default: {
                return ChatMessagingActivity.refreshMessagesIfStarted(chatMessagingActivity);
            }
            case 1: {
                return ChatMessagingActivity.toolbarManager_delegate$lambda$8(chatMessagingActivity);
            }
            case 0: 
        }
        return ChatMessagingActivity.createImageLoader(chatMessagingActivity);
    }
}
