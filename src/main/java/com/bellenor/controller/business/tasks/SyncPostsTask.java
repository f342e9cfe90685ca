/*
 * Syncs unanswered posts from the server page by page as a hook-based subclass of BaseSyncTask,
 * and only while the session flag "action_required_posts_synced" is unset. Each request asks for
 * up to 10 posts with comments, older than the cursor's timestamp and previous id. Each saved page
 * marks the related profiles dirty and clears the dirty mark on the posts themselves. Start,
 * change and finish events are dispatched, and a sync that finishes without error sets the session
 * flag.
 */
package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostsChangedEvent;
import com.bellenor.controller.events.posts.PostsSyncFinishedEvent;
import com.bellenor.controller.events.posts.PostsSyncStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.dao.RemoteEntityDao;
import com.bellenor.model.entities.Post;
import com.bellenor.model.pojo.SyncCursor;

import java.util.List;

public class SyncPostsTask extends BaseSyncTask<Post> {

    protected static final int MAX_COUNT_FOR_EACH_PAGE = 10;

    public SyncPostsTask(SessionController sessionController) {
        super(sessionController);
    }

    @Override
    protected SyncCursor getSyncCursor() {
        return null;
    }

    @Override
    protected boolean checkSyncRequired() {
        // True while the flag is unset; onFinishSyncing sets it after an error-free sync, so later
        // runs are skipped until the flag is cleared elsewhere.
        return !DaoManager.getSessionPropertyDao().getBoolean("action_required_posts_synced");
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor cursor) {
        HttpRequest.Builder builder = httpGet("GetPosts", getRequestPath());
        // A null cursor asks for the newest page, because getSyncCursor supplies none.
        if (cursor != null) {
            builder.param("maxTimestamp", cursor.getUtcTimeString());
            if (!TextUtils.isEmpty(cursor.getPrevId())) {
                builder.param("prevId", cursor.getPrevId());
            }
        }
        builder.param("max", Integer.valueOf(getMaxCountForEachPage()));
        builder.param("includeComments", Boolean.TRUE);
        return builder.build();
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor previousCursor, List<Post> entities) {
        // A short page means there is nothing older to fetch, so no cursor is returned. For
        // example, 7 posts with a page size of 10 give null, while 10 posts give a cursor at the
        // last post's timestamp and gid.
        if (entities.size() < getMaxCountForEachPage()) {
            return null;
        } else {
            Post lastPost = entities.get(entities.size() - 1);
            // An existing cursor is updated in place rather than replaced.
            SyncCursor cursor = previousCursor;
            if (cursor == null) {
                cursor = new SyncCursor(getPostSyncTimestamp(lastPost), lastPost.getGid());
            } else {
                cursor.update(getPostSyncTimestamp(lastPost), lastPost.getGid());
            }
            return cursor;
        }
    }

    @Override
    protected List<Post> onSaveResponse(HttpResponse response) {
        // The result may be null or empty, and is returned unchanged in both cases.
        List<Post> entities = SavePostsProcess.savePostsResponse(response, true);
        if (entities != null && !entities.isEmpty()) {
            MarkDirtyProfilesProcess.markForPosts(entities);
            RemoteEntityDao dao = DaoManager.getPostDao();
            for (Post post : entities) {
                // Posts just stored from the server are marked clean, so they match the server
                // copy.
                dao.clearDirtyMark(post.getGid());
            }
        }
        return entities;
    }

    @Override
    protected void onNotifyChanges(List<Post> entities, SyncCursor cursor) {
        if (!entities.isEmpty()) {
            dispatchEvent(new PostsChangedEvent());
        }
    }

    @Override
    protected void onStartSyncing() {
        dispatchEvent(new PostsSyncStartedEvent());
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError syncError) {
        // A sync that ends in an error leaves the flag unset, so the sync is required again next
        // time.
        if (syncError == null) {
            // remember the successful sync so that it is no longer required
            DaoManager.getSessionPropertyDao()
                      .save("action_required_posts_synced", true);
        }
        dispatchEvent(new PostsSyncFinishedEvent(syncError));
        return syncError;
    }

    /**
     * Subclasses can override this, together with the path and the page size, to reuse the paging
     * logic for other post lists.
     */
    protected long getPostSyncTimestamp(Post post) {
        return post.getTimestamp();
    }

    protected String getRequestPath() {
        return "core/v1/posts/unanswered";
    }

    protected int getMaxCountForEachPage() {
        return MAX_COUNT_FOR_EACH_PAGE;
    }

}
