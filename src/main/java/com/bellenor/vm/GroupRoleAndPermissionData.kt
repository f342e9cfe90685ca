/*
 * Holds a group summary and its roles together, and either may be null.
 */
package com.bellenor.vm

import com.bellenor.model.entities.GroupRole
import com.bellenor.model.entities.GroupSummary

data class GroupRoleAndPermissionData(val group: GroupSummary?, val roles: List<GroupRole>?)
