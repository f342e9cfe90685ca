/*
 * Forwards clicks to one of two static handlers on EditableAvatarView, passing the stored avatar
 * view and the clicked view. The int given at construction picks which handler runs.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.EditableAvatarView;

public final class AvatarClickListener implements View.OnClickListener {
    // Selects which avatar view handler onClick() calls.
    public final int kind;
    public final EditableAvatarView avatarView;

    public AvatarClickListener(EditableAvatarView editableAvatarView, int i) {
        this.kind = i;
        this.avatarView = editableAvatarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditableAvatarView.onAvatarClickBridge(this.avatarView, view);
                return;
            // Any kind other than 0, not just 1, goes to the corner icon handler.
            default:
                EditableAvatarView.onCornerIconClickBridge(this.avatarView, view);
                return;
        }
    }
}
