/*
 * Declares the Room database over the subscription, product and instalment tables and hands out
 * one shared instance of it, which exposes the subscription DAO.
 */
package com.bellenor.feature.subscription.model

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.utils.appContext

import kotlin.jvm.JvmStatic

@Database(
    entities = [
        SubscriptionEntity::class,
        SubscriptionProductEntity::class,
        SubscriptionInstalmentEntity::class,
    ],
    version = 4,
    exportSchema = true,
)
abstract class SubscriptionDatabase : RoomDatabase() {
    abstract fun subscriptionDao(): RoomSubscriptionDao

    companion object {
        /**
         * Built on the first call to get(); Kotlin's default lazy is synchronized, so callers on
         * different threads receive the same instance.
         */
        private val instance: SubscriptionDatabase by lazy {
            // With fallbackToDestructiveMigration, opening a file whose schema version has no
            // migration path to 4 drops and recreates the tables, discarding their rows.
            Room.databaseBuilder(
                context = appContext(),
                klass = SubscriptionDatabase::class.java,
                name = "room_bellenor.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        fun get(): SubscriptionDatabase = instance
    }
}
