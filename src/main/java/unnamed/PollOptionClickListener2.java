/*
 * Forwards clicks to a captured PollOptionView. caseIndex 0 calls dispatchVotesClick and any other
 * index calls dispatchOptionClick, each given the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.PollOptionView;

public final class PollOptionClickListener2 implements View.OnClickListener {
public final int caseIndex;
public final PollOptionView pollOptionView;

public PollOptionClickListener2(PollOptionView pollOptionView, int caseIndex) {
this.caseIndex = caseIndex;
this.pollOptionView = pollOptionView;
}

@Override
public final void onClick(View view) {
int caseIndex = this.caseIndex;
PollOptionView pollOptionView = this.pollOptionView;
switch(caseIndex) {
case 0:
// The View passed along is the one that was clicked, which need not be the PollOptionView itself.
PollOptionView.dispatchVotesClick(pollOptionView, view);
break;
default:
PollOptionView.dispatchOptionClick(pollOptionView, view);
}

}
}
