/*
 * Orders contact point group counts by contact point alone, so entries with the same contact point
 * but different counts compare as equal.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import kotlin.comparisons.compareValues

class ContactPointGroupCountComparator : Comparator<ContactPointGroupCount> {
  override fun compare(o1: ContactPointGroupCount, o2: ContactPointGroupCount): Int =
    compareValues(o1.contactPoint, o2.contactPoint)
}
