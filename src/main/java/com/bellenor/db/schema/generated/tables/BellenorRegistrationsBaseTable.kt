/*
 * Declares the columns of bellenor_registrations on top of the ktsql Table class; it is open so a
 * singleton and aliased instances can share one column set.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.AttendanceStatus
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorRegistrationsBaseTable(
    alias: String? = null,
) : Table(
    tableName = "bellenor_registrations",
    alias = alias
) {

    val id = long_("_id")

    val bellenorGid = text("bellenor_gid")

    val responderGid = text("responder_gid")

    /**
     * Attendance status is stored through an enum column type built from AttendanceStatus.
     */
    val attendanceStatus = column(
        name = "attendance_status",
        sqlType = EnumSqlType(AttendanceStatus::class.java)
    )
}
