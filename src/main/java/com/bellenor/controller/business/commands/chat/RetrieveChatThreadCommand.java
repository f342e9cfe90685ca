/*
 * Fetches a single chat thread from the server and saves it locally. An optional Runnable from the
 * second constructor runs after the response is parsed and before anything is saved. After saving,
 * the command dispatches a thread-changed event with type -1 and marks the thread's profiles
 * dirty. It activates workflow process 22 when any profile was marked, then delivers the thread
 * through notifyCallback and notifySuccess.
 */
package com.bellenor.controller.business.commands.chat;

import java.util.Collections;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatThread;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SaveChatThreadsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadDeletedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;

public class RetrieveChatThreadCommand extends ChatFetcherCommand<ChatThread> {
    private final String mThreadGid;
    /**
     * Stays null when built with the two-argument constructor, in which case nothing extra runs.
     */
    private       Runnable callBeforeSave;

    public RetrieveChatThreadCommand(SessionController controller, String threadGid) {
        super(controller);
        mThreadGid = threadGid;
    }

    public RetrieveChatThreadCommand(SessionController controller, String threadGid, Runnable callBeforeSave) {
        this(controller, threadGid);
        this.callBeforeSave = callBeforeSave;
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        HttpRequest.Builder builder = chatGet("GetChatThread", "chats/" + mThreadGid);
        sendChatRequest(builder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                // A 403 error code removes the local thread, but the command still fails with that
                // error.
                if (error.getCode() == 403) {
                    // The deleted event, flagged false, is sent only when a local row was actually
                    // removed.
                    if(ChatDaos.getThreadDao().delete(mThreadGid) > 0){
                        dispatchEvent(new ChatThreadDeletedEvent(mThreadGid, false));
                    }
                }
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                onChatRequestSuccess(response);
            }
        });
    }

    private void onChatRequestSuccess(HttpResponse response) {
        ChatThread chatThread = JsonChatThread.toEntity(response.json());
        if (chatThread == null) {
            // An unparseable body fails with code 8 before callBeforeSave runs or anything is
            // saved.
            notifyFailure(8, "unknown error");
            return;
        }
        if (callBeforeSave != null) {
            callBeforeSave.run();
        }
        // Self access is set from participation before saving, so the stored thread carries it.
        chatThread.setSelfAccess(chatThread.isParticipatedIn());
        SaveChatThreadsProcess.saveThread(chatThread);
        dispatchEvent(new ChatThreadChangedEvent(mThreadGid, -1));
        if (MarkDirtyProfilesProcess.markForChatThreads(Collections.singletonList(chatThread)) > 0) {
            getController().activateWorkflowProcess(22);
        }
        // The thread goes to the callback first, then to the success result.
        notifyCallback(chatThread);
        notifySuccess(chatThread);
    }

}
