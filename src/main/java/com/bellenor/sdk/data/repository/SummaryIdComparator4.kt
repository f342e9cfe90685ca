/*
 * Orders membership summaries by ascending id via compareValues, with no secondary key to break
 * ties between equal ids.
 */
package com.bellenor.sdk.data.repository

internal class SummaryIdComparator4 : Comparator<GroupRepositoryImpl.GroupDiff.MembershipSummary> {
    override fun compare(a: GroupRepositoryImpl.GroupDiff.MembershipSummary, b: GroupRepositoryImpl.GroupDiff.MembershipSummary) =
        compareValues(a.id, b.id)
}
