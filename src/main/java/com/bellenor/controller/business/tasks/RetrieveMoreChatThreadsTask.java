/*
 * Runs one RetrieveMoreChatThreadsCommand and ends the workflow step with its result. It registers
 * a CompletionCallback rather than a CompletionListener: onFailure passes the error to
 * notifyFailure, and onSuccess ignores the Void result and calls notifySuccess.
 */
package com.bellenor.controller.business.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.WorkflowTask;
import com.bellenor.controller.business.commands.chat.RetrieveMoreChatThreadsCommand;
import com.bellenor.controller.engine.BellenorError;

public class RetrieveMoreChatThreadsTask extends WorkflowTask {
    public RetrieveMoreChatThreadsTask(SessionController controller) {
        super(controller);
    }

    @Override
    protected void onExecute() {
        // A new command is created each time the task executes, and the callback is set before
        // execute so the result is not missed.
        final SessionWork<Void> work = new RetrieveMoreChatThreadsCommand(getController());
        work.setCompletionCallback(new CompletionCallback<Void>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                RetrieveMoreChatThreadsTask.this.notifyFailure(error);
            }

            @Override
            public void onSuccess(@Nullable Void result) {
                RetrieveMoreChatThreadsTask.this.notifySuccess();
            }
        });
        work.execute();
    }
}
