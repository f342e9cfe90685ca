/*
 * A single nullable string column of reactions, inherited by CommentsColumns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Reactions.
 */
public interface ReactionsColumns {
  @Column(type = String.class)
  String REACTIONS = "reactions";
}
