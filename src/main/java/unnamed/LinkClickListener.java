/*
 * Handles clicks on annotated text links. It forwards the clicked LinkAnnotation, together with a
 * captured target, to one of three static onLinkClick handlers chosen by caseIndex. Two of the
 * handlers belong to screen composables and take a State; the third belongs to an activity.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity;

public final class LinkClickListener implements LinkInteractionListener {
public final int caseIndex;
/**
 * Its runtime type must match caseIndex. Indexes 0 and 1 need a State, and any other index needs a
 * CreateEventFlowSelectBellenorTypeActivity.
 */
public final Object target;

public LinkClickListener(Object target, int caseIndex) {
this.caseIndex = caseIndex;
this.target = target;
}

@Override
public final void onClick(LinkAnnotation annotation) {
int caseIndex = this.caseIndex;
Object target = this.target;
// Only 0 and 1 reach the State handlers. For example, caseIndex 2 or 9 both go to the activity
// handler, so the target must then be that activity.
switch(caseIndex) {
case 0:
// The State object itself is passed, not a value read from it, so any reading of it happens inside
// the handler.
DeleteGroupConfirmationScreenKt.onLinkClick((State)target, annotation);
break;
case 1:
ViewGroupRolePermissionScreenKt.onLinkClick((State)target, annotation);
break;
default:
CreateEventFlowSelectBellenorTypeActivity.onLinkClick((CreateEventFlowSelectBellenorTypeActivity)target, annotation);
}

}
}
