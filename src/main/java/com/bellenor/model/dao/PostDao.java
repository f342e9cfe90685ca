package com.bellenor.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.db.schema.type.PostResponseType;
import com.bellenor.db.schema.type.ReportStatus;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Post;
import com.bellenor.model.memory.PostMemoryChanges;

import java.util.ArrayList;

@AssertKeyColumns(keys = "gid", table = "posts")
public class PostDao extends RemoteEntityDao<Post> {
    private static final String POST_MEMBERSHIPS_SELECTION = "post_gid=?";

    private static final String[] POST_MEMBERSHIP_GID_PROJECTION = {
            "membership_gid"
    };

    private final PostMemoryChanges memoryChanges = PostMemoryChanges.getInstance();

    PostDao() {
        super(Post.class, Tables.Posts.class);
    }

    @Override
    public DirtyEntityType getDirtyEntityType() {
        return DirtyEntityType.POST;
    }

    // Generic methods.

    private ArrayList<String> getMembershipGids(String selection, String[] selectionArgs) {
        final ArrayList<String> membershipGids = new ArrayList<>();

        // The view can return the same membership more than once when several of a post's
        // subgroups share it. membership_gid is passed as the trailing query argument.
        try (Cursor cursor = CoreDatabase.query("view_post_memberships",
                POST_MEMBERSHIP_GID_PROJECTION, selection, selectionArgs,
                null, "membership_gid")) {
            // A null cursor yields an empty list rather than failing.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    membershipGids.add(cursor.getString(0));
                }
            }
        }

        return membershipGids;
    }

    // Update/delete methods.

    /**
     * Deletes posts for given group.
     *
     * @param groupGid the group identifier.
     * @return number of posts removed.
     */
    public int deleteByGroup(String groupGid) {
        return delete("group_gid=?", new String[]{groupGid});
    }

    /**
     * Marks post as out of sync.
     *
     * @param postGid the post identifier.
     */
    public void markAsOutOfSync(String postGid) {
        markAsOutOfSync(postGid, true);
    }

    /**
     * Marks posts for given group as out of sync.
     *
     * @param groupGid the group identifier.
     */
    public void markAsOutOfSyncByGroup(String groupGid) {
        ContentValues values = new ContentValues(1);
        values.put("out_of_sync", true);
        // Affects every post of the group in one update.
        update(values, "group_gid=?", new String[]{groupGid});
    }

    /**
     * Marks post as seen by user with status of {@link ReportStatus#REPORTED_SYNCED}.
     *
     * @param postGid the post identifier.
     */
    public void markAsSeen(String postGid) {
        markAsSeen(postGid, ReportStatus.REPORTED_SYNCED);
    }

    /**
     * Updates basic post fields.
     *
     * @param postGid     the identifier.
     * @param title       the title of the post.
     * @param responseType the response type to update.
     * @param dueDate the due date of the response.
     * @param mandatory   flag indicates whether the response is mandatory.
     * @param expired     flag indicates whether the response has expired.
     * @return whether any record was updated.
     */
    public boolean updateDetail(String postGid, String title, PostResponseType responseType, Long dueDate,
                             boolean mandatory, boolean expired) {
        // Null title, responseType or dueDate are left out, so the stored values stay as they
        // were. mandatory and expired are always written. The response type is stored by enum
        // name.
        ContentValues values = new ContentValues(5);
        if (title != null) {
            values.put("title", title);
        }
        if (responseType != null) {
            values.put("act_response_type", responseType.name());
        }
        if (dueDate != null) {
            values.put("act_due_by", dueDate);
        }
        values.put("act_mandatory", mandatory);
        values.put("act_expired", expired);

        return update(postGid, values) > 0;
    }

    // Query methods.

    public ArrayList<String> getRespondentMembershipGids(String postGid) {
        // The extra " AND member" keeps only rows whose member flag is set, so memberships with
        // only admin set are excluded.
        return getMembershipGids(POST_MEMBERSHIPS_SELECTION + " AND member",
                new String[]{postGid});
    }

    // Memory changes methods.

    public PostMemoryChanges getMemoryChanges() {
        return memoryChanges;
    }

    @Override
    public void clearMemoryChanges() {
        memoryChanges.clear();
    }

    @Override
    public boolean applyMemoryChanges(Post post) {
        // A null post returns false and applies nothing.
        return post != null && memoryChanges.apply(post);
    }

    // Extended methods.

    /**
     * Mark post as out of sync.
     *
     * @param postGid    the post identifier.
     * @param outOfSync  indicates whether to mark as out of sync or not.
     */
    public void markAsOutOfSync(String postGid, boolean outOfSync) {
        ContentValues values = new ContentValues(1);
        values.put("out_of_sync", outOfSync);
        update(postGid, values);
    }

    /**
     * Marks post as seen by user with specified status.
     *
     * @param postGid    the post identifier.
     * @param seenStatus the seen status.
     */
    public void markAsSeen(String postGid, ReportStatus seenStatus) {
        ContentValues values = new ContentValues(2);
        // seenStatus must be non-null; name() on null throws.
        values.put("seen_status", seenStatus.name());
        // Update first and insert only when no row matched. The same values then carry seen_status
        // plus the gid for the insert.
        if (CoreDatabase.update("post_seen", values,
                "gid=?", new String[]{postGid}) < 1) {
            values.put("gid", postGid);
            CoreDatabase.insert("post_seen", values);
        }
    }
}
