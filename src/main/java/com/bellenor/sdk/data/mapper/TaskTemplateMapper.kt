package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.network.model.bellenor.ApiTaskTemplate
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate

/** Task template mapper for [ApiTaskTemplate]. */
internal fun TaskTemplate.toApi(): ApiTaskTemplate =
    ApiTaskTemplate(
        id = null,
        name = name,
        description = description,
        type = type,
        adultsOnly = isAdultsOnly,
        limit = limitCount,
    )

/** Task template mapper for [DbTaskTemplate]. */
internal fun ApiTaskTemplate.toDb(groupId: String): DbTaskTemplate =
    DbTaskTemplate(
        id = checkNotNull(id) { "id must not be null" },
        groupId = groupId,
        name = name,
        description = description,
        type = type,
        isAdultsOnly = adultsOnly,
        limitCount = limit,
    )

/** Task template mapper for [TaskTemplate]. */
internal fun DbTaskTemplate.toDomain(): TaskTemplate =
    TaskTemplate(
        id = id,
        name = name,
        description = description,
        type = type,
        isAdultsOnly = isAdultsOnly,
        limitCount = limitCount,
    )
