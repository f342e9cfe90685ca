package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Recipients of a bellenor.
 */
public interface BellenorProfileRecipientsColumns {
  /**
   * GID and BELLENOR_GID together form the key, so one recipient gid may appear under several sponds.
   */
  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  /**
   * Nullable, so a recipient row may carry only name and contact columns.
   */
  @Column(type = String.class)
  String PROFILE_GID = "profile_gid";
  @Column(type = String.class)
  String FIRST_NAME = "first_name";
  @Column(type = String.class)
  String LAST_NAME = "last_name";
  @Column(type = String.class)
  String EMAIL = "email";
  @Column(type = String.class)
  String PHONE_NUMBER = "phone_number";
  @Column(type = String.class)
  String IMAGE_URL = "image_url";
  /**
   * SELF and GUARDIAN both default to false.
   */
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String SELF = "self";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String GUARDIAN = "guardian";
}
