/*
 * Lists threads reached through guardian access: the server is asked with the guardian flag, and
 * the local fallback keeps only threads whose guardian_access is set and true, newest first, with
 * no type filter.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;

import com.bellenor.controller.business.SessionController;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;

import java.util.ArrayList;

public class GuardianChatThreadsBrowser extends ChatThreadsBrowser {

    @MainThread
    public GuardianChatThreadsBrowser(BrowserObserver observer, SessionController controller) {
        // Guardian access on, all thread types.
        super(observer, controller, true, false);
    }

    @Override
    protected ArrayList<ChatThread> loadLocalChatThreads() {
        String selection = "(guardian_access IS NOT NULL AND guardian_access)";
        return DaoManager.getChatThreadDao().query().selection(selection).referencesMask(1).order("newest_timestamp DESC").executeAsList();
    }
}
