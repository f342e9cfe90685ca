/*
 * A click listener bound to one PollOptionEditView. It forwards each click, with the clicked view,
 * to either the time-poll handler or the remove-button handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.PollOptionEditView;

public final class PollOptionClickListener implements View.OnClickListener {
    // Selects which target onClick() forwards to.
    public final int kind;
    public final PollOptionEditView optionView;

    public PollOptionClickListener(PollOptionEditView optionView, int kind) {
        this.kind = kind;
        this.optionView = optionView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 handles the time-poll click and every other value handles the removal click, so
        // two instances with different kinds can share one option view.
        switch (this.kind) {
            case 0:
                PollOptionEditView.onTimePollClicked(this.optionView, view);
                break;
            default:
                PollOptionEditView.onRemoveButtonClicked(this.optionView, view);
                break;
        }
    }
}
