/*
 * Static helpers over collections of remotable entities: find one item by gid, or collect every
 * item's gid into a list or a set. A null collection yields null rather than an empty result.
 */
package com.bellenor.model.entities

object Entities {

    @JvmStatic
    fun <T: Entity.Remotable> find(items: Collection<T>?, gid: String?): T? {
        if (items == null || gid == null || gid.isEmpty()) {
            return null
        }
        // Linear scan returning the first match, so with duplicate gids the earliest in iteration
        // order wins.
        items.forEach { if (it.gid == gid) return it }
        return null
    }

    @JvmStatic
    fun <T: Entity.Remotable> getGidList(items: Collection<T>?): ArrayList<String>? {
        if (items == null) {
            return null
        }
        val result = ArrayList<String>()
        items.forEach {
            result.add(it.gid)
        }
        return result
    }

    @JvmStatic
    fun <T: Entity.Remotable> getGids(items: Collection<T>?): Set<String>? {
        if (items == null) {
            return null
        }
        // Converting to a set drops duplicate gids.
        return ArrayList<String>(items.size).apply {
            items.forEach {
                add(it.gid)
            }
        }.toSet()
    }

}
