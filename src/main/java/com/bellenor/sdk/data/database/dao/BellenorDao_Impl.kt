package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.converter.BellenorConverters
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import kotlin.reflect.KClass

/**
 * Implements BellenorDao by writing each entity type through its own adapter field; one adapter
 * object per entity and write mode is kept for the life of the instance.
 */
public class BellenorDao_Impl : BellenorDao {

    internal val __bellenorConverters: BellenorConverters

    internal val __commonConverters: CommonConverters

    private val __attachmentConverters: AttachmentConverters

    private val __reactionConverters: ReactionConverters

    private val __mentionConverters: MentionConverters

    /**
     * Internal rather than private, so code elsewhere in this module can run work against the same
     * database as this instance.
     */
    internal val __db: RoomDatabase

    private val __insertAdapterOfDbDirtyBellenorEntry: EntityInsertAdapter<DbDirtyBellenorEntry>

    private val __insertAdapterOfDbBellenorListEntry: EntityInsertAdapter<DbBellenorListEntry>

    private val __insertAdapterOfDbSeenBellenor: EntityInsertAdapter<DbSeenBellenor>

    /**
     * Upsert adapters try an insert first and, when it hits a primary key or unique conflict,
     * update the existing row instead of failing.
     */
    private val __upsertAdapterOfDbSpotlightPlayers: EntityUpsertAdapter<DbSpotlightPlayers>

    private val __upsertAdapterOfDbUpcomingBellenor: EntityUpsertAdapter<DbUpcomingBellenor>

    private val __upsertAdapterOfDbBellenor: EntityUpsertAdapter<DbBellenor>

    private val __upsertAdapterOfDbBellenorComment: EntityUpsertAdapter<DbBellenorComment>

    private val __upsertAdapterOfDbBellenorHost: EntityUpsertAdapter<DbBellenorHost>

    private val __upsertAdapterOfDbBellenorBehalfOf: EntityUpsertAdapter<DbBellenorBehalfOf>

    private val __upsertAdapterOfDbBellenorRespondent: EntityUpsertAdapter<DbBellenorRespondent>

    private val __upsertAdapterOfDbBellenorLocation: EntityUpsertAdapter<DbBellenorLocation>

    private val __upsertAdapterOfDbBellenorTask: EntityUpsertAdapter<DbBellenorTask>

    private val __upsertAdapterOfDbBellenorTaskRespondent: EntityUpsertAdapter<DbBellenorTaskRespondent>

    private val __upsertAdapterOfDbBellenorChildEvent: EntityUpsertAdapter<DbBellenorChildEvent>

    private val __upsertAdapterOfDbBellenorChildRecipientSelection: EntityUpsertAdapter<DbBellenorChildRecipientSelection>

    private val __upsertAdapterOfDbBellenorChildHostSelection: EntityUpsertAdapter<DbBellenorChildHostSelection>

    /**
     * DbBellenorListEntry has both an insert and an upsert adapter, so the two write paths can treat
     * an existing row differently.
     */
    private val __upsertAdapterOfDbBellenorListEntry: EntityUpsertAdapter<DbBellenorListEntry>

    private val __upsertAdapterOfDbBellenorSyncPosition: EntityUpsertAdapter<DbBellenorSyncPosition>

    private val __upsertAdapterOfDbBellenorPaymentDetails: EntityUpsertAdapter<DbBellenorPaymentDetails>

    private val __upsertAdapterOfDbBellenorSeenBy: EntityUpsertAdapter<DbBellenorSeenBy>

    public companion object {
        // The empty list means no converter instances have to be supplied from outside to create
        // this class.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
