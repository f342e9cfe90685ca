package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorLocation

/**
 * Binds one DbBellenorLocation into an INSERT of all eleven columns, with the values in the order of
 * the column list.
 */
internal class BellenorLocationInsertAdapter : EntityInsertAdapter<DbBellenorLocation>() {
    /**
     * This is a plain INSERT, so a row that conflicts with a key or constraint raises an error
     * instead of being skipped or replaced.
     */
    override fun createQuery(): String = "INSERT INTO `DbBellenorLocation` (`bellenorId`,`id`,`feature`,`address`,`postalCode`,`country`,`administrativeAreaLevel1`,`administrativeAreaLevel2`,`locality`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Index 1 is bellenorId and index 11 is latitude, matching the column list. Reordering one side
     * without the other stores values in the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: DbBellenorLocation) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.id)
        // Each nullable field is bound as SQL NULL when absent. bellenorId and id are always bound as
        // text.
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
        // Coordinates are bound as REAL, and longitude comes before latitude. Swapping the two
        // would go unnoticed by the database.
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
    }
}
