/*
 * Routes clicks from seven controls of EventFilterBottomDialog through one View.OnClickListener
 * class, with the mode chosen at construction naming the control. Each click passes the dialog and
 * the clicked View to one static method: modes 0 and 1 dispatch the upcoming and past clicks,
 * modes 2 to 4 toggle the repeating, declined and availability switches, and mode 5 dispatches
 * reset.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.EventFilterBottomDialog;

public final class EventFilterClickListener implements View.OnClickListener {
  public final EventFilterBottomDialog dialog;
  public final int mode;

  public EventFilterClickListener(EventFilterBottomDialog eventFilterBottomDialog, int mode) {
    this.mode = mode;
    this.dialog = eventFilterBottomDialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int mode = this.mode;
    EventFilterBottomDialog eventFilterBottomDialog = this.dialog;
    switch (mode) {
      case 0:
        EventFilterBottomDialog.dispatchUpcomingClick(eventFilterBottomDialog, view);
        return;
      case 1:
        EventFilterBottomDialog.dispatchPastClick(eventFilterBottomDialog, view);
        return;
      case 2:
        EventFilterBottomDialog.toggleRepeatingSwitch(eventFilterBottomDialog, view);
        return;
      case 3:
        EventFilterBottomDialog.toggleDeclinedSwitch(eventFilterBottomDialog, view);
        return;
      case 4:
        EventFilterBottomDialog.toggleAvailabilitySwitch(eventFilterBottomDialog, view);
        return;
      case 5:
        EventFilterBottomDialog.dispatchResetClick(eventFilterBottomDialog, view);
        return;
      // Mode 6 and any other unlisted value dispatch the done click.
      default:
        EventFilterBottomDialog.dispatchDoneClick(eventFilterBottomDialog, view);
        return;
    }
  }
}
