/*
 * Names the columns of the activities table as string constants, each tagged with @Column to give
 * its value type, whether it is a key, whether it may be null and any default. GID is the only key
 * column, so an activity row is identified by its gid alone. The other gid columns are nullable
 * and have no default.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.ActivityType;

/**
 * Table storing activities.
 */
public interface ActivitiesColumns {

  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(type = String.class)
  String SUBGROUP_GID = "subgroup_gid";
  @Column(type = String.class)
  String GROUP_GID = "group_gid";
  @Column(type = String.class)
  String MEMBERSHIP_GID = "membership_gid";
  @Column(type = String.class)
  String POST_GID = "post_gid";
  @Column(type = String.class)
  String COMMENT_GID = "comment_gid";
  @Column(type = String.class)
  String CHAT_GID = "chat_gid";
  @Column(type = String.class)
  String USER_NAME = "user_name";
  @Column(type = String.class)
  String ARGUMENT = "argument";
  @Column(type = String.class)
  String GROUP_NAME = "group_name";
  @Column(type = String.class)
  String COMMENT_TEXT = "comment_text";
  @Column(type = String.class)
  String UPDATE_FROM = "update_from";
  @Column(type = String.class)
  String UPDATE_TO = "update_to";
  /**
   * TIMESTAMP is not null and has no default, so every insert must supply it.
   */
  @Column(notNull = true, type = Long.class)
  String TIMESTAMP = "timestamp";
  @Column(type = Integer.class)
  String ORDINAL = "ordinal";
  /**
   * HANDLED and READ are not null but default to false, so a row inserted without them starts
   * unhandled and unread.
   */
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String HANDLED = "handled";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String READ = "read";
  @Column(type = String.class)
  String USER_GID = "user_gid";
  @Column(type = String.class)
  String USER_ALIAS = "user_alias";
  @Column(type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  @Column(type = String.class)
  String BELLENOR_HEADING = "bellenor_heading";
  @Column(type = Long.class)
  String HANDLE_FAILED_TIME = "handle_failed_time";
  /**
   * TYPE holds an ActivityType value and may not be null.
   */
  @Column(notNull = true, type = ActivityType.class)
  String TYPE = "type";
  @Column(type = String.class)
  String SERIES_GID = "series_gid";
  @Column(type = Boolean.class)
  String CLEAR_RESPONSES = "clear_responses";
  @Column(type = Integer.class)
  String CHAT_NUM = "chat_num";
}
