package com.bellenor.controller.events.sponds

import android.text.TextUtils
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.eventbus.Event
import kotlin.jvm.JvmField

class BellenorCreatedEvent(bellenor: Bellenor) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_CREATED, bellenor.gid) {
    private val groupGid: String = bellenor.groupGid
    private val subgroupGids: MutableSet<String> = HashSet()

    @JvmField
    val availabilityRequestGid: String? = bellenor.availabilityRequestId

    /**
     * Copies the subgroup gids now, so later edits to the bellenor leave this set unchanged.
     */
    init {
        if (bellenor.subgroupsCount > 0) {
            for (subgroup in bellenor.subgroups) {
                subgroupGids.add(subgroup.subgroupGid)
            }
        }
    }

    fun containsGroup(groupGid: String?): Boolean {
        return TextUtils.equals(groupGid, this.groupGid)
    }

    fun containsSubgroup(groupGid: String?, subgroupGid: String?): Boolean {
        // A subgroup matches only within the bellenor's own group.
        return containsGroup(groupGid) && subgroupGids.contains(subgroupGid)
    }

    fun getSubgroupsCount(groupGid: String?): Int {
        return if (containsGroup(groupGid)) subgroupGids.size else 0
    }

    fun isInGroup(groupGid: String?, subgroupGid: String?): Boolean {
        // A null or empty subgroupGid matches only a bellenor sent to the whole group, with no
        // subgroups.
        return if (TextUtils.isEmpty(subgroupGid)) {
            containsGroup(groupGid) && getSubgroupsCount(groupGid) < 1
        } else {
            containsSubgroup(groupGid, subgroupGid)
        }
    }

}
