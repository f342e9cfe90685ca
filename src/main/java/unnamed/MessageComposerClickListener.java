/*
 * Routes a View click to one of three MessageComposerBar handlers and passes each the bar and the
 * clicked view: kind 0 goes to send, 1 to attach, and any other value to the camera handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.MessageComposerBar;

public final class MessageComposerClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageComposerBar composerBar;

    public MessageComposerClickListener(MessageComposerBar composerBar, int index) {
        this.kind = index;
        this.composerBar = composerBar;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right away, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                MessageComposerBar.onSendClick(this.composerBar, view);
                return;
            case 1:
                MessageComposerBar.onAttachClick(this.composerBar, view);
                return;
            default:
                MessageComposerBar.onCameraClick(this.composerBar, view);
                return;
        }
    }
}
