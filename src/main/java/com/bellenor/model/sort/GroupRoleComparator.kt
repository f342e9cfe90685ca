/*
 * Compares group roles by the name text given to LocaleTextComparator.
 */
package com.bellenor.model.sort

import com.bellenor.model.entities.GroupRole
import com.bellenor.utils.LocaleTextComparator

class GroupRoleComparator : LocaleTextComparator<GroupRole>({ role -> role.name })
