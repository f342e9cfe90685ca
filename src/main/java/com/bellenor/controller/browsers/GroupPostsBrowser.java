/*
 * Browses posts of one type on a single group wall, or on one subgroup of it when a subgroup gid
 * is given. Sync state lives in the group_walls row keyed by group and subgroup. loadSyncCursor
 * and loadSyncVersion read that row and return null when it does not exist, while saveSyncCursor
 * updates the row or inserts it. isValidPost applies the same group and subgroup scoping to single
 * posts. pull clears the stored version on the IO thread before refreshing on the main thread.
 */
package com.bellenor.controller.browsers;

import android.content.ContentValues;
import android.text.TextUtils;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.GroupWall;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSubgroup;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.model.queries.GroupPostQuery;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;

public class GroupPostsBrowser extends OnlinePostsBrowser {
    private final String groupGid;
    /**
     * A null or empty value means the group's own wall, which excludes posts of any subgroup.
     */
    private final String subgroupGid;

    public GroupPostsBrowser(SessionController controller,
                             PostType postType,
                             int pageSize,
                             int cacheLimited,
                             boolean autoSync,
                             DataSetBrowser.BrowserObserver browserObserver,
                             DataSetBrowser.DataSetObserver<PostSummary> dataSetObserver,
                             String groupGid,
                             String subgroupGid) {
        super(controller, postType, pageSize, SortOrder.DESC,
                cacheLimited, autoSync, browserObserver, dataSetObserver);

        this.groupGid = groupGid;
        this.subgroupGid = subgroupGid;
    }

    @Override
    public boolean isValidPost(Post post) {
        if (!isCompatible(post.getType())
                || post.isDeleted()
                || post.getTimestamp() < OnlinePostsBrowser.getSyncedTimestamp(getSyncingCursor()))
            return false;

        if (!TextUtils.equals(groupGid, post.getGroupGid()))
            return false;

        // Without a subgroup, a post that belongs to any subgroup is kept off the group wall.
        if (TextUtils.isEmpty(subgroupGid) && post.getSubgroupsCount() > 0)
            return false;

        // With a subgroup, the post must list it among its subgroups. For example, subgroupGid
        // "s1" accepts a post whose subgroups are s2 and s1, and rejects a post with no subgroups.
        if (!TextUtils.isEmpty(subgroupGid)) {
            boolean found = false;
            if (post.getSubgroups() != null)
                for (PostSubgroup subgroup : post.getSubgroups()) {
                    if (subgroupGid.equals(subgroup.getSubgroupGid())) {
                        found = true;
                        break;
                    }
                }

            return found;
        }

        return true;
    }

    @Override
    protected void onPrepareRequest(HttpRequest.Builder requestBuilder) {
        requestBuilder.param("groupId", groupGid);

        // The subgroup parameter is sent only when one is set, so a whole-group request carries
        // groupId alone.
        if (!TextUtils.isEmpty(subgroupGid))
            requestBuilder.param("subGroupId", subgroupGid);
    }

    @Override
    protected SyncCursor loadSyncCursor() {
        GroupWall groupWall = DaoManager.getGroupWallDao().get(groupGid, subgroupGid);
        return (groupWall != null) ? SyncCursor.serialize(groupWall.getPostSyncCursor(getPostType())) : null;
    }

    @Override
    protected ArrayList<PostSummary> loadLocalPosts(SyncCursor cursor) {
        return new ArrayList<>(GroupPostQuery.kind(getPostType(), groupGid, subgroupGid,
                OnlinePostsBrowser.getSyncedTimestamp(cursor)).get());
    }

    @Override
    protected Long loadSyncVersion() {
        GroupWall groupWall = DaoManager.getGroupWallDao().get(groupGid, subgroupGid);
        return (groupWall != null) ? groupWall.getPostsSyncVersion(getPostType()) : null;
    }

    @Override
    protected void saveSyncCursor(SyncCursor syncCursor) {
        ContentValues values = new ContentValues(3);

        // Only the cursor column for the browser's type is set. With a null type, or any type
        // outside PLAIN, POLL and PAYMENT, the values stay empty for the update.
        if (getPostType() != null) {
            String cursor = SyncCursor.serialize(syncCursor);
            if (syncCursor != null)
                syncCursor.getVersion();

            switch (getPostType()) {
                case PLAIN -> values.put("plain_post_cursor", cursor);
                case POLL -> values.put("poll_post_cursor", cursor);
                case PAYMENT -> values.put("payment_post_cursor", cursor);
            }

        }

        long wallId = DaoManager.getGroupWallDao().findExistedId(new GroupWall.Keys(groupGid, subgroupGid));
        // An existing wall row is updated in place. Otherwise a new row is inserted that also
        // carries the group and subgroup keys.
        if (wallId > 0)
            DaoManager.getGroupWallDao().update(wallId, values);
        else {
            values.put("group_gid", groupGid);
            values.put("subgroup_gid", StringUtils.notNull(subgroupGid));
            CoreDatabase.insert("group_walls", values);
        }
    }

    @Override
    protected void saveSyncVersion(Long version) {
        DaoManager.getGroupWallDao().updateSyncVersion(groupGid, subgroupGid, getPostType(), version);
    }

    @Override
    public void pull() {
        com.bellenor.Runtime.postToIOThread(() -> {
            // The version is cleared first and the refresh runs only afterwards, back on the main
            // thread, so the refresh sees the cleared version.
            DaoManager.getGroupWallDao().updateSyncVersion(groupGid, subgroupGid, getPostType(), null);
            com.bellenor.Runtime.postToMainThread(this::refresh);
        });
    }
}
