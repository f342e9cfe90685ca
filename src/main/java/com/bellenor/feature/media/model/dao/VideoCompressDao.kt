/*
 * Declares Room access to VideoCompress rows by id, with a query for the rows whose
 * compressedFilePath has been set.
 */
package com.bellenor.feature.media.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.bellenor.feature.media.model.entities.VideoCompress

@Dao
interface VideoCompressDao {

    @Upsert
    fun upsert(vararg entities: VideoCompress)

    @Update
    fun update(entity: VideoCompress)

    @Query("select * from VideoCompress where id = :id")
    fun get(id: String): VideoCompress?

    @Query("select * from VideoCompress where compressedFilePath is not null")
    fun getAllCompressed(): List<VideoCompress>

    @Query("delete from VideoCompress where id = :id")
    fun delete(id: String): Int

    @Delete
    fun delete(vararg entities: VideoCompress)
}
