/*
 * Lists group chats: the server is asked for group threads only, and the local fallback keeps
 * named, non-archived group threads the user can access, newest first.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;

import com.bellenor.controller.business.SessionController;
import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;

import java.util.ArrayList;

public class GroupChatThreadsBrowser extends ChatThreadsBrowser {

    @MainThread
    public GroupChatThreadsBrowser(BrowserObserver observer, SessionController controller) {
        // No guardian access, group chats only.
        super(observer, controller, false, true);
    }

    @Override
    protected ArrayList<ChatThread> loadLocalChatThreads() {
        // Requires self_access to be set and true, the GROUP type, a non-null name and not
        // archived.
        String selection = "(self_access IS NOT NULL AND self_access) AND type='" + ChatThreadType.GROUP
                + "' AND name IS NOT NULL AND NOT archived";
        return DaoManager.getChatThreadDao().query().selection(selection).referencesMask(1).order("newest_timestamp DESC").executeAsList();
    }
}
