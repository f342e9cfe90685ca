/*
 * Holds a set of group ids, named as those affected by a profile merge.
 */
package com.bellenor.sdk.data.model

public data class ProfileMergeResult(val affectedGroupIds: Set<String>)
