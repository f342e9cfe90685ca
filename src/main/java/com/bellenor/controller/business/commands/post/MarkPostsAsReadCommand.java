package com.bellenor.controller.business.commands.post;

import android.content.ContentValues;
import android.database.Cursor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.sdk.domain.sync.SyncManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Command to mark unread posts as being "in progress" of being read.
 * If any of the posts have a state of UNREAD update them to a state of "marking as read".
 */
public class MarkPostsAsReadCommand extends BaseCommand<Void> {

    private final Set<String> mGids;

    public MarkPostsAsReadCommand(SessionController session, Collection<String> postGids) {
        super(session);
        // Copied into a set so that duplicate gids are checked and updated only once.
        mGids = new HashSet<>(postGids);
    }

    private static final String[] UNREAD_PROJECTION = new String[] { "unread" };
    private static final String POST_SELECTION = "gid=?";

    /**
     * Returns false when the row is missing, the column is null or zero, or the query throws.
     * Errors are logged, not passed on.
     */
    private boolean isPostUnread(String gid) {
        try (Cursor cursor = CoreDatabase.query("posts", UNREAD_PROJECTION, POST_SELECTION, new String[] { gid })) {
            if (cursor != null && cursor.moveToFirst()) {
                return !cursor.isNull(0) && cursor.getInt(0) != 0;
            }

        } catch (Exception e) {
            loge("post: " + gid, e);
        }

        return false;
    }

    @Override
    protected void onExecute() {
        ContentValues values = new ContentValues(1);
        values.put("marking_read", true);

        List<String> gidsPendingMark = null;
        for (String gid : mGids) {
            // Only posts that are still unread get the flag, and a post counts only if a row
            // actually changed.
            if (isPostUnread(gid) && CoreDatabase.update("posts", values, POST_SELECTION, new String[] { gid }) > 0) {
                if (gidsPendingMark == null) {
                    // Created lazily, so null means nothing was marked and the sync is skipped.
                    gidsPendingMark = new ArrayList<>(mGids.size());
                }
                gidsPendingMark.add(gid);
            }
        }

        // If any post has been marked as pending, trigger the sync manager to update the server.
        if (gidsPendingMark != null) {
            SyncManager.trigger("SyncPostReadStatus");
        }

        notifySuccess();
    }
}
