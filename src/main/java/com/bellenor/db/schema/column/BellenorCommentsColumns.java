/*
 * Adds a required but non-key BELLENOR_GID to the comment columns, so rows stay keyed by comment
 * gid alone.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Comments of a bellenor.
 */
public interface BellenorCommentsColumns extends CommentsColumns {
  @Column(notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
}
