/*
 * Names the columns of a task row as string constants, each annotated with its stored type and
 * constraints. GID is the key, and LIMIT_COUNT, REMAIN_COUNT and TASK_TYPE each carry a default of
 * "0".
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType;

public interface BellenorTasksColumns {
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String ADULTS_ONLY = "adults_only";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String LIMIT_COUNT = "limit_count";

    @Column(type = String.class, notNull = true)
    String NAME = "name";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String REMAIN_COUNT = "remain_count";

    /**
     * Nullable here, while the task-response columns declare their RESPONSE_TYPE notNull, so a
     * task row may hold no response type.
     */
    @Column(type = BellenorTaskResponseType.class)
    String RESPONSE_TYPE = "response_type";

    @Column(type = String.class, notNull = true)
    String BELLENOR_GID = "bellenor_gid";

    @Column(type = BellenorTaskType.class, notNull = true, defaultValue = "0")
    String TASK_TYPE = "task_type";
}
