/*
 * Column names of the activity summary table, keyed by GID alone; like the activities table it
 * carries nullable links to posts, users, groups, memberships, bellenors and subgroups.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.AckStatus;
import com.bellenor.db.schema.type.ActivityType;

/**
 * Table storing activity summaries.
 */
public interface ActivitySummaryColumns {

  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(notNull = true, type = Long.class)
  String TIMESTAMP = "timestamp";
  @Column(type = String.class)
  String POST_GID = "post_gid";
  @Column(type = String.class)
  String ROOT_COMMENT_GID = "root_comment_gid";
  @Column(type = String.class)
  String CAMPAIGN_GID = "campaign_gid";
  @Column(type = String.class)
  String USER_GID = "user_gid";
  @Column(type = String.class)
  String GROUP_GID = "group_gid";
  @Column(type = String.class)
  String MEMBERSHIP_GID = "membership_gid";
  @Column(type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  @Column(type = String.class)
  String SUBGROUP_GID = "subgroup_gid";
  /**
   * The stored column name is txt, not text, as in CommentsColumns, so queries must use this
   * constant rather than spell the name out.
   */
  @Column(type = String.class)
  String TEXT = "txt";
  @Column(type = String.class)
  String IMAGE_URL = "image_url";
  @Column(notNull = true, type = ActivityType.class)
  String TYPE = "type";
  /**
   * ACK_STATUS is not null with no default, while ACK_TIMESTAMP may stay null.
   */
  @Column(notNull = true, type = AckStatus.class)
  String ACK_STATUS = "ack_status";
  @Column(type = Long.class)
  String ACK_TIMESTAMP = "ack_timestamp";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String READ = "read";
}
