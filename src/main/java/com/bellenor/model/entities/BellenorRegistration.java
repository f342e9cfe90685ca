/*
 * Stores the attendance status of one responder for one bellenor, with a Keys class that builds
 * the matching composite lookup key from the two gids.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.AttendanceStatus;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Attendance record for one responder in one bellenor, keyed by bellenor_gid and responder_gid.
 */
@EqualsAndHashCode(callSuper = false)
public class BellenorRegistration extends Entity {

    private static final long serialVersionUID = 6735320421052683915L;

    @DatabaseField(column = "bellenor_gid", mutable = false)
    @Setter
    @Getter
    private String bellenorGid;

    @DatabaseField(column = "responder_gid", mutable = false)
    @Setter
    @Getter
    private String responderGid;

    /**
     * A new record starts as ABSENT; if the status is later set to null, isAbsent treats it as
     * absent and isAttended as not attended.
     */
    @DatabaseField(column = "attendance_status")
    @Setter
    @Getter
    private AttendanceStatus attendanceStatus = AttendanceStatus.ABSENT;

    public boolean isAbsent() {
        return attendanceStatus == null || attendanceStatus.isAbsent();
    }

    public boolean isAttended() {
        return attendanceStatus != null && attendanceStatus.isAttended();
    }

    public static class Keys extends Entity.Keys {

        /**
         * Key names must match the mapped column names of bellenorGid and responderGid for the
         * lookup to find the row.
         */
        public Keys(String bellenorGid, String responderGid) {
            add("bellenor_gid", bellenorGid);
            add("responder_gid", responderGid);
        }
    }
}
