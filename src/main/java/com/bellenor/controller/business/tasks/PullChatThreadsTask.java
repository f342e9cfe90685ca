/*
 * Runs one PullChatThreadsCommand and ends the workflow step with its result. cmdListener turns a
 * null error into notifySuccess and any other error into notifyFailure. RetrieveChatThreadsTask
 * reuses this onExecute.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.WorkflowTask;
import com.bellenor.controller.business.commands.chat.PullChatThreadsCommand;

public class PullChatThreadsTask extends WorkflowTask {
    private final CompletionListener cmdListener = e -> {
        if (e == null) {
            notifySuccess();
        } else {
            notifyFailure(e);
        }
    };

    public PullChatThreadsTask(SessionController controller) {
        super(controller);
    }

    @Override
    protected void onExecute() {
        final SessionWork<Void> command = new PullChatThreadsCommand(getController());
        command.setCompletionListener(cmdListener);
        command.execute();
    }
}
