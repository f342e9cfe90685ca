/*
 * Serves as the checked-change listener for three switches of PollPostEditActivity, with the mode
 * fixed at construction choosing which one. Each callback passes the activity, the CompoundButton
 * and its new checked state to a static handler: mode 0 for multiple choice, mode 1 for hiding
 * votes and any other mode for comments.
 */
package unnamed;

import android.widget.CompoundButton;

import com.bellenor.view.activities.PollPostEditActivity;

public final class PollPostEditCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final PollPostEditActivity activity;
  public final int mode;

  public PollPostEditCheckListener(PollPostEditActivity pollPostEditActivity, int mode) {
    this.mode = mode;
    this.activity = pollPostEditActivity;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    int mode = this.mode;
    PollPostEditActivity pollPostEditActivity = this.activity;
    switch (mode) {
      case 0:
        PollPostEditActivity.onMultipleChoiceChanged(pollPostEditActivity, compoundButton, isChecked);
        return;
      case 1:
        PollPostEditActivity.onHideVotesChanged(pollPostEditActivity, compoundButton, isChecked);
        return;
      default:
        PollPostEditActivity.handleCommentsChanged(pollPostEditActivity, compoundButton, isChecked);
        return;
    }
  }
}
