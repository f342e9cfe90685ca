/*
 * Browses posts of one type across every group and subgroup, adding type-specific persistence on
 * top of OnlinePostsBrowser. The constructor picks a pair of session property names from the post
 * type, so payment, poll and other posts each keep their own sync cursor and sync version. The
 * load and save methods read and write only those two properties. Local posts are read from the
 * cursor's synced timestamp onward. pull asks ReloadPostsCommand to reload the type on the
 * controller's work scope.
 */
package com.bellenor.controller.browsers;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.post.ReloadPostsCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.model.queries.OverallPostQuery;
import com.bellenor.sdk.domain.model.post.PostType;

import java.util.ArrayList;

/**
 * Load posts of all groups/subgroups with given postType
 */
public class AllPostsBrowser extends OnlinePostsBrowser {
    private final String mCursorPropertyName;
    private final String mVersionPropertyName;

    public AllPostsBrowser(SessionController controller,
                           PostType postType,
                           int pageSize,
                           int cacheLimited,
                           boolean autoSync,
                           DataSetBrowser.BrowserObserver browserObserver,
                           DataSetBrowser.DataSetObserver<PostSummary> dataSetObserver) {
        super(controller, postType, pageSize, SortOrder.DESC, cacheLimited, autoSync,
                browserObserver, dataSetObserver);

        // PAYMENT and POLL get their own keys, while PLAIN and any other type share the plain
        // keys. Switching on a null type throws NullPointerException.
        switch (getPostType()) {
            case PAYMENT -> {
                mCursorPropertyName = "payment_posts_sync_cursor";
                mVersionPropertyName = "payment_posts_sync_version";
            }
            case POLL -> {
                mCursorPropertyName = "poll_posts_sync_cursor";
                mVersionPropertyName = "poll_posts_sync_version";
            }
            default -> {
                mCursorPropertyName = "plain_posts_sync_cursor";
                mVersionPropertyName = "plain_posts_sync_version";
            }
        }
    }

    @Override
    public boolean isValidPost(Post post) {
        // A post counts only if its type is compatible, it is not deleted, it is visible, and it
        // is not older than the syncing cursor's timestamp. With a synced timestamp of 1000, a
        // post stamped 999 is rejected.
        return isCompatible(post.getType())
                && !post.isDeleted()
                && post.getTimestamp() >= OnlinePostsBrowser.getSyncedTimestamp(getSyncingCursor())
                && post.isVisible(false);
    }

    /**
     * Posts are not scoped to a group, so the request needs no extra parameters.
     */
    @Override
    protected void onPrepareRequest(HttpRequest.Builder requestBuilder) {
        // nothing
    }

    @Override
    protected SyncCursor loadSyncCursor() {
        String cursor = DaoManager.getSessionPropertyDao().getString(mCursorPropertyName);
        return SyncCursor.serialize(cursor);
    }

    @Override
    protected ArrayList<PostSummary> loadLocalPosts(SyncCursor cursor) {
        return OverallPostQuery.kind(getPostType(), OnlinePostsBrowser.getSyncedTimestamp(cursor)).get();
    }

    @Override
    protected Long loadSyncVersion() {
        return DaoManager.getSessionPropertyDao().getLong(mVersionPropertyName);
    }

    @Override
    protected void saveSyncCursor(SyncCursor syncCursor) {
        DaoManager.getSessionPropertyDao().save(mCursorPropertyName, SyncCursor.serialize(syncCursor));
    }

    @Override
    protected void saveSyncVersion(Long version) {
        DaoManager.getSessionPropertyDao().save(mVersionPropertyName, version);
    }

    @Override
    public void pull() {
        new ReloadPostsCommand(getPostType()).asyncExecute(getController().getWorkScope());
    }
}
