package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorLocation

/**
 * Rewrites every column of the DbBellenorLocation row whose bellenorId matches the entity.
 */
internal class BellenorLocationUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorLocation>() {
    /**
     * bellenorId is both set and matched with the same value, so this adapter never moves a row to
     * another bellenorId, though id can change.
     */
    override fun createQuery(): String = "UPDATE `DbBellenorLocation` SET `bellenorId` = ?,`id` = ?,`feature` = ?,`address` = ?,`postalCode` = ?,`country` = ?,`administrativeAreaLevel1` = ?,`administrativeAreaLevel2` = ?,`locality` = ?,`longitude` = ?,`latitude` = ? WHERE `bellenorId` = ?"

    /**
     * Parameters 1 to 11 fill the SET list in query order, and parameter 12 fills the WHERE
     * clause.
     */
    override fun bind(statement: SQLiteStatement, entity: DbBellenorLocation) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.id)
        // A null field overwrites the stored value with NULL. No column keeps its old value when
        // the entity leaves it empty.
        val _tmpFeature = entity.feature
        if (_tmpFeature == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpFeature)
        }
        val _tmpAddress = entity.address
        if (_tmpAddress == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpAddress)
        }
        val _tmpPostalCode = entity.postalCode
        if (_tmpPostalCode == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpPostalCode)
        }
        val _tmpCountry = entity.country
        if (_tmpCountry == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpCountry)
        }
        val _tmpAdministrativeAreaLevel1 = entity.administrativeAreaLevel1
        if (_tmpAdministrativeAreaLevel1 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpAdministrativeAreaLevel1)
        }
        val _tmpAdministrativeAreaLevel2 = entity.administrativeAreaLevel2
        if (_tmpAdministrativeAreaLevel2 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpAdministrativeAreaLevel2)
        }
        val _tmpLocality = entity.locality
        if (_tmpLocality == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpLocality)
        }
        val _tmpLongitude = entity.longitude
        if (_tmpLongitude == null) {
            statement.bindNull(10)
        } else {
            statement.bindDouble(10, _tmpLongitude)
        }
        val _tmpLatitude = entity.latitude
        if (_tmpLatitude == null) {
            statement.bindNull(11)
        } else {
            statement.bindDouble(11, _tmpLatitude)
        }
        // Repeats the bellenorId from parameter 1 to locate the row. If no row matches, nothing is
        // written and no error is raised.
        statement.bindText(12, entity.bellenorId)
    }
}
