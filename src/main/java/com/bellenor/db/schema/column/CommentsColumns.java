/*
 * Columns of a comment row, keyed by GID, with reactions inherited; the author and timestamp may
 * not be null, while the text, parent and image fields may.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Comments.
 */
public interface CommentsColumns extends ReactionsColumns {

  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(notNull = true, type = Long.class)
  String TIMESTAMP = "timestamp";
  /**
   * Stored under txt, the same name as the activity summary TEXT column.
   */
  @Column(type = String.class)
  String TEXT = "txt";
  @Column(notNull = true, type = String.class)
  String FROM_PROFILE_GID = "from_profile_gid";
  @Column(type = String.class)
  String PARENT_GID = "parent_gid";
  @Column(type = String.class)
  String IMAGE_URL = "image_url";
  @Column(type = Integer.class)
  String IMAGE_WIDTH = "image_width";
  @Column(type = Integer.class)
  String IMAGE_HEIGHT = "image_height";
  /**
   * EDITED defaults to false, so a newly stored comment counts as unedited until it is set.
   */
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String EDITED = "edited";
  @Column(type = String.class)
  String MENTIONS = "mentions";
}
