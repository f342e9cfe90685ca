/*
 * A CatchingHandle failure callback that passes the error and two ChatMessagingActivity references
 * to either the post-click error handler or the bellenor-click error handler, chosen by mode.
 */
package com.bellenor.view.activities;

import com.bellenor.utils.CatchingHandle;

public final class ChatPostFailureCallback implements CatchingHandle.FailureCallback {

    public final int mode;
    public final ChatMessagingActivity activity;
    /**
     * Stored apart from activity and passed on as the second argument. Nothing here requires the
     * two references to differ.
     */
    public final ChatMessagingActivity otherActivity;

    public ChatPostFailureCallback(ChatMessagingActivity activity, ChatMessagingActivity otherActivity, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    @Override
    public final void invoke(Throwable p1) {
        // Mode 0 reports a post error; any other mode reports a bellenor error. Both activities are
        // passed through unchanged.
        switch (mode) {
            case 0:
                ChatMessagingActivity$onMessagePostClick$1.handlePostError(activity, otherActivity, p1);
                return;
            default:
                ChatMessagingActivity$onMessageBellenorClick$1.handleBellenorError(activity, otherActivity, p1);
                return;
        }
    }
}
