/*
 * Click listener tied to one PickEmojiDialog that sends each click, with the clicked view, either
 * to the emoji-item handler (id 0) or to the show-all handler (any other id).
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.PickEmojiDialog;

public final class PickEmojiClickListener implements View.OnClickListener {
    // Selects which dialog handler receives the click
    public final int classId;
    public final PickEmojiDialog dialog;

    public PickEmojiClickListener(PickEmojiDialog pickEmojiDialog, int i) {
        this.classId = i;
        this.dialog = pickEmojiDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                PickEmojiDialog.onEmojiItemClick(this.dialog, view);
                return;
            // Any id except 0 lands here.
            default:
                PickEmojiDialog.onShowAllClick(this.dialog, view);
                return;
        }
    }
}
