/*
 * Keeps two Int values per group in the group_get_started preferences, each under the group gid
 * plus its own suffix, so several groups never collide.
 */
package com.bellenor.model.persist

/**
 * Persists data related to "Created a group" destination in the new user get started tasks.
 */
object GroupGetStartedPreferences : Preferences("group_get_started") {

    const val MAX_STEP_COUNT: Int = 3

    private const val SUFFIX_COUNT_WHEN_CREATE = "_count_when_create"
    private const val SUFFIX_STEP = "_step"

    @JvmStatic
    fun getInstance(): GroupGetStartedPreferences {
        return this
    }

    fun getGroupsCountWhenCreate(groupGid: String): Int {
        // -1 is returned when no count was saved for this group.
        return getInt(groupGid + SUFFIX_COUNT_WHEN_CREATE, -1)
    }

    fun setGroupsCountWhenCreate(groupGid: String, count: Int) {
        setInt(groupGid + SUFFIX_COUNT_WHEN_CREATE, count)
    }

    fun getStep(groupGid: String): Int {
        // -1 is returned when no step was saved for this group.
        return getInt(groupGid + SUFFIX_STEP, -1)
    }

    fun setStep(groupGid: String, step: Int) {
        setInt(groupGid + SUFFIX_STEP, step)
    }

    /**
     * Setters here write only suffixed keys, so removal deletes both suffixed keys instead of the
     * bare gid.
     */
    override fun remove(groupGid: String) {
        super.remove(groupGid + SUFFIX_COUNT_WHEN_CREATE)
        super.remove(groupGid + SUFFIX_STEP)
    }
}
