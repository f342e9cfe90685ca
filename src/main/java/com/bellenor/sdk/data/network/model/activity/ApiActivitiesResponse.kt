package com.bellenor.sdk.data.network.model.activity

/** Response containing activities and an optional badge count. */
data class ApiActivitiesResponse(val activities: List<ApiActivity>, val badgeCount: Int?)
