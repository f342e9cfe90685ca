/*
 * One click listener class serves two controls of a chat menu dialog; the kind given at
 * construction routes each click, with the clicked View, to either the dialog's single-emoji
 * handler or its show-all-emojis handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.ChatMenuDialog;

public final class ChatMenuClickListener implements View.OnClickListener {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final ChatMenuDialog dialog;

    public ChatMenuClickListener(ChatMenuDialog chatMenuDialog, int kind) {
        this.switchingField = kind;
        this.dialog = chatMenuDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.switchingField;
        ChatMenuDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                // Only kind 0 reaches onInternalEmojiClick; any other kind reaches
                // onShowAllEmojisClick.
                ChatMenuDialog.onInternalEmojiClick(dialog, view);
                return;
            default:
                ChatMenuDialog.onShowAllEmojisClick(dialog, view);
                return;
        }
    }
}
