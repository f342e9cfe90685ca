/*
 * Builds the Room database file "media.db" on the application context, dropping all data when no
 * migration matches.
 */
package com.bellenor.feature.media.model

import androidx.room.Room
import com.bellenor.Runtime

internal fun createMediaDatabase(): RoomMediaDatabase {
    return Room.databaseBuilder(Runtime.applicationContext, RoomMediaDatabase::class.java, "media.db")
        .fallbackToDestructiveMigration()
        .build()
}
