/*
 * Names the columns of a task-response row as string constants, each annotated with its stored
 * type and constraints, on top of the nestable responder columns it extends. TASK_GID is the only
 * column here flagged as key, and ORDER_INDEX is non-null with a default of "0".
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.BellenorTaskResponseType;

/**
 * Columns for one response to a bellenor task, added on top of the nestable responder columns.
 */
public interface BellenorTaskResponsesColumns extends NestableResponderColumns {
    @Column(type = String.class)
    String ANSWERER_PROFILE_GID = "answerer_profile_gid";

    @Column(type = String.class)
    String MESSAGE = "message";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";

    @Column(type = BellenorTaskResponseType.class, notNull = true)
    String RESPONSE_TYPE = "response_type";

    @Column(type = String.class, notNull = true)
    String BELLENOR_GID = "bellenor_gid";

    @Column(type = String.class, key = true, notNull = true)
    String TASK_GID = "task_gid";
}
