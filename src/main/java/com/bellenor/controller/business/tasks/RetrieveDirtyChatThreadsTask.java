/*
 * Retrieves chat threads carrying the DirtyEntityType.CHAT_THREAD dirty mark. For each gid it is
 * given, createRetrieveCommand builds a RetrieveChatThreadCommand; selecting the gids and running
 * the commands is left to OboRetrieveDirtyEntitiesTask.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.chat.RetrieveChatThreadCommand;
import com.bellenor.db.schema.type.DirtyEntityType;

public class RetrieveDirtyChatThreadsTask extends OboRetrieveDirtyEntitiesTask {
    public RetrieveDirtyChatThreadsTask(SessionController controller) {
        super(controller, DirtyEntityType.CHAT_THREAD);
    }

    @Override
    protected BaseCommand<?> createRetrieveCommand(String gid) {
        return new RetrieveChatThreadCommand(getController(), gid);
    }
}
