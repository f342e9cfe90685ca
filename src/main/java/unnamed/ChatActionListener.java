/*
 * Routes three kinds of chat dialog callbacks for one message back to static handlers on the chat
 * messaging activity, passing the stored activity and message with each event. Error-option clicks
 * and menu-item clicks ignore kind. Only emoji picks branch on it, so one instance can serve the
 * menu, the emoji sheet and the context menu for the same message.
 */
package unnamed;

import com.bellenor.sdk.domain.model.chat.ChatMessage;
import com.bellenor.view.activities.ChatMessagingActivity;
import com.bellenor.view.dialogs.BaseEmojiBottomSheetDialog;
import com.bellenor.view.dialogs.ChatMenuDialog;
import com.bellenor.view.dialogs.ContextMenuDialog;

public final class ChatActionListener implements ChatMenuDialog.OnMenuItemClickListener,
        BaseEmojiBottomSheetDialog.OnEmojiPickedListener, ContextMenuDialog.OnClickListener {
    /**
     * Kind 1 sends emoji picks to onReactionEmojiPicked. Every other value, including the 0 set by
     * the two-argument constructor, sends them to onAddReactionEmojiPicked.
     */
    public final int kind;
    public final ChatMessage message;
    public final ChatMessagingActivity activity;

    public ChatActionListener(ChatMessage chatMessage, ChatMessagingActivity chatMessagingActivity) {
        this.kind = 0;
        this.message = chatMessage;
        this.activity = chatMessagingActivity;
    }

    @Override
    public void onClick(int which) {
        ChatMessagingActivity.onMessageErrorOptionSelected(this.activity, this.message, which);
    }

    @Override
    public void onEmojiPicked(String str, boolean z) {
        int i2 = this.kind;
        ChatMessage chatMessage = this.message;
        ChatMessagingActivity chatMessagingActivity = this.activity;
        switch (i2) {
            case 1:
                ChatMessagingActivity.onReactionEmojiPicked(chatMessagingActivity, chatMessage, str, z);
                break;
            default:
                ChatMessagingActivity.onAddReactionEmojiPicked(chatMessagingActivity, chatMessage, str, z);
                break;
        }
    }

    @Override
    public void onMenuItemClick(ChatMenuDialog.MenuId menuId) {
        // Unlike the other two handlers, onMessageMenuItemSelected takes the message before the
        // activity.
        ChatMessagingActivity.onMessageMenuItemSelected(this.message, this.activity, menuId);
    }

    /**
     * Use this constructor with kind 1 when emoji picks must reach onReactionEmojiPicked.
     */
    public ChatActionListener(ChatMessagingActivity chatMessagingActivity, ChatMessage chatMessage, int i2) {
        this.kind = i2;
        this.activity = chatMessagingActivity;
        this.message = chatMessage;
    }
}
