package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One name/value row of the session property store (SessionPropertyDao).
 */
@Entity
data class DbSessionProperty(
    @PrimaryKey val name: String,
    val value: String,
)
