/*
 * Routes a view click to one of six static handlers on GroupTodoGuideDialog, passing the stored
 * dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.GroupTodoGuideDialog;

/**
 * Dispatcher for a click on the Group Todo guide.
 */
public final class GroupTodoGuideClickDispatcher implements View.OnClickListener {
    public final GroupTodoGuideDialog dialog;
    public final int methodId;

    public GroupTodoGuideClickDispatcher(GroupTodoGuideDialog dialog, int methodId) {
        this.methodId = methodId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 pick the setup, event, admin and member handlers, and 4 the positive feedback
        // one; any other id runs the negative feedback handler.
        switch(this.methodId) {
            case 0: GroupTodoGuideDialog.handleSetupClubStructureClick(dialog, view); break;
            case 1: GroupTodoGuideDialog.handleCreateEventClick(dialog, view); break;
            case 2: GroupTodoGuideDialog.handleInviteAdminClick(dialog, view); break;
            case 3: GroupTodoGuideDialog.handleInviteMemberClick(dialog, view); break;
            case 4: GroupTodoGuideDialog.handleFeedbackYes(dialog, view); break;
            default: GroupTodoGuideDialog.handleFeedbackNo(dialog, view); break;
        }
    }
}
