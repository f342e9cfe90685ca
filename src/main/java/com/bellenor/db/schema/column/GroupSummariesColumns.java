/*
 * Joins group columns, statistics columns and permission columns into one constant set with no
 * members of its own.
 */
package com.bellenor.db.schema.column;

public interface GroupSummariesColumns extends GroupsColumns, GroupStatisticsColumns, GroupPermissionsColumns {
}
