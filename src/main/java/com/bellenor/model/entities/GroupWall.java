/*
 * A persisted entity that stores, for one group wall keyed by group gid and subgroup gid, a sync
 * version and a serialized sync cursor per post category. The per-type accessors map PLAIN and
 * POLL to their own fields and send both PAYMENT and CLUB_PAYMENT to the payment fields.
 * createForEnd builds a wall whose cursors all start at the serialized END position. Keys and
 * setSubgroupGid both turn a null subgroup into an empty string, so stored rows and lookups agree.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.model.post.PostType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class GroupWall extends Entity {

    private static final long serialVersionUID = 484427604819191045L;

    @DatabaseField(column = "plain_post_version")
    @Getter
    @Setter
    private Long plainPostsSyncVersion;

    @DatabaseField(column = "payment_post_version")
    @Getter
    @Setter
    private Long paymentPostsSyncVersion;

    @DatabaseField(column = "poll_post_version")
    @Getter
    @Setter
    private Long pollPostsSyncVersion;

    @DatabaseField(column = "group_gid")
    @Getter
    @Setter
    private String groupGid;

    /**
     * There is no Lombok setter here; the explicit setter below normalizes null, and the
     * initializer keeps a new instance non-null.
     */
    @DatabaseField(column = "subgroup_gid")
    @Getter
    private String subgroupGid = "";

    @DatabaseField(column = "plain_post_cursor")
    @Getter
    @Setter
    private String plainPostSyncCursor;

    @DatabaseField(column = "payment_post_cursor")
    @Getter
    @Setter
    private String paymentPostSyncCursor;

    @DatabaseField(column = "poll_post_cursor")
    @Getter
    @Setter
    private String pollPostSyncCursor;

    public static class Keys extends Entity.Keys {

        public Keys(String groupGid, String subgroupGid) {
            add("group_gid", groupGid);
            // Null becomes "" just as in setSubgroupGid, so a key built with null matches walls
            // saved without a subgroup.
            add("subgroup_gid", subgroupGid == null ? "" : subgroupGid);
        }

    }

    public static GroupWall createForEnd(String groupGid, String subgroupGid) {

        GroupWall wall = new GroupWall();
        wall.setGroupGid(groupGid);
        wall.setSubgroupGid(subgroupGid);
        String endCursor = SyncCursor.serialize(SyncCursor.END);

        // PAYMENT and CLUB_PAYMENT share one field, which gets the same value twice; any type no
        // branch handles is silently skipped.
        for (PostType postType : PostType.values()) {
            wall.setPostSyncCursor(postType, endCursor);
        }

        return wall;

    }

    public String getPostSyncCursor(PostType postType) {
        if (PostType.PLAIN == postType) {
            return getPlainPostSyncCursor();
        } else if (PostType.PAYMENT == postType || PostType.CLUB_PAYMENT == postType) {
            return getPaymentPostSyncCursor();
        } else if (PostType.POLL == postType) {
            return getPollPostSyncCursor();
        }
        // Any type without a branch, including null, yields null.
        return null;
    }

    public Long getPostsSyncVersion(PostType postType) {
        if (PostType.PLAIN == postType) {
            return getPlainPostsSyncVersion();
        } else if (PostType.PAYMENT == postType || PostType.CLUB_PAYMENT == postType) {
            return getPaymentPostsSyncVersion();
        } else if (PostType.POLL == postType) {
            return getPollPostsSyncVersion();
        }
        return null;
    }

    /**
     * An unmatched type leaves every field unchanged.
     */
    public void setPostSyncCursor(PostType postType, String postSyncCursor) {
        if (PostType.PLAIN == postType) {
            this.plainPostSyncCursor = postSyncCursor;
        } else if (PostType.PAYMENT == postType || PostType.CLUB_PAYMENT == postType) {
            this.paymentPostSyncCursor = postSyncCursor;
        } else if (PostType.POLL == postType) {
            this.pollPostSyncCursor = postSyncCursor;
        }
    }

    // A missing subgroup is stored as an empty string
    public void setSubgroupGid(String subgroupGid) {
        this.subgroupGid = subgroupGid == null ? "" : subgroupGid;
    }

}
