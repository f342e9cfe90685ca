/*
 * Sends every click it receives to one of ten static handlers on ComposeEventTitleView, chosen by
 * kind. Each handler gets both the owning title view captured at construction and the View that
 * was actually clicked, so one listener class can serve several child views of the same title.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.ComposeEventTitleView;

public final class EventTitleClickListener implements View.OnClickListener {
    public final int kind;
    public final ComposeEventTitleView view;

    /**
     * kind comes last in the parameter list. Each child view needs its own instance built with its
     * own kind.
     */
    public EventTitleClickListener(ComposeEventTitleView composeEventTitleView, int kind) {
        this.kind = kind;
        this.view = composeEventTitleView;
    }

    @Override
    public final void onClick(View view) {
        // kind never changes, so a given instance always calls the same handler, whichever view it
        // is attached to.
        switch (this.kind) {
            case 0:
                ComposeEventTitleView.onHomeTeamColorIconClick(this.view, view);
                return;
            case 1:
                ComposeEventTitleView.onHomeTeamColorClick(this.view, view);
                return;
            case 2:
                ComposeEventTitleView.onAwayTeamColorClick(this.view, view);
                return;
            case 3:
                ComposeEventTitleView.onEventRadioSelected(this.view, view);
                return;
            case 4:
                ComposeEventTitleView.onMatchRadioSelected(this.view, view);
                return;
            case 5:
                ComposeEventTitleView.onPhotoClearClick(this.view, view);
                return;
            case 6:
                ComposeEventTitleView.onAwayTeamColorIconClick(this.view, view);
                return;
            case 7:
                ComposeEventTitleView.onPhotoButtonRemoveClick(this.view, view);
                return;
            case 8:
                ComposeEventTitleView.onMatchTypeLayoutClick(this.view, view);
                return;
            // Kind 9 and any value outside 0 to 8 run onPhotoFrameTapped.
            default:
                ComposeEventTitleView.onPhotoFrameTapped(this.view, view);
                return;
        }
    }
}
