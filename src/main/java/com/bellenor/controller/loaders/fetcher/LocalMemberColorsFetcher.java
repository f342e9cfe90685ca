/*
 * Builds the list of subgroup colors for one membership. It queries the subgroups related to the
 * membership gid and drops those not joined, unless the membership's group grants
 * VIEW_ALL_CONTENT. It then sorts them with SubgroupComparator and maps each one to its color in
 * that order.
 */
package com.bellenor.controller.loaders.fetcher;

import android.text.TextUtils;

import com.bellenor.db.schema.join.SubgroupMembershipRelationJoin;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.sort.SubgroupComparator;
import com.bellenor.sdk.domain.model.group.GroupPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LocalMemberColorsFetcher implements LocalDataFetcher<List<Integer>> {

    private final SubgroupComparator comparator = new SubgroupComparator();

    private final String membershipGid;

    public LocalMemberColorsFetcher(String membershipGid) {
        this.membershipGid = membershipGid;
    }

    @Override
    public void cancel() {

    }

    @Override
    public Long getDataFetchTimestamp(List<Integer> data) {
        return null;
    }

    @Override
    public List<Integer> loadData() throws Exception {
        // Only an empty gid gives null; a membership with no subgroups left gives an empty list.
        if (TextUtils.isEmpty(membershipGid)) {
            return null;
        }
        Membership membership = DaoManager.getMembershipDao().get(membershipGid);
        // Starts false, so a missing membership or group summary means the joined-only filter
        // applies.
        boolean hasViewAllContentPermission = false;
        if (membership != null) {
            GroupSummary summary = DaoManager.getGroupSummaryDao().get(membership.getGroupGid());
            if (summary != null) {
                hasViewAllContentPermission = summary.hasPermission(GroupPermission.VIEW_ALL_CONTENT);
            }
        }
        SubgroupMembershipRelationJoin join = new SubgroupMembershipRelationJoin();
        String selection = join.r("membership_gid") + "=?";
        String[] selectionArgs = new String[] { membershipGid };
        List<Subgroup> subgroups = DaoManager.getSubgroupDao()
                .query()
                .join(join)
                .selection(selection)
                .selectionArgs(selectionArgs)
                .executeAsList();
        if (!hasViewAllContentPermission) {
            // Removal goes through the iterator so entries can be dropped while the list is being
            // walked.
            Iterator<Subgroup> iterator = subgroups.iterator();
            while (iterator.hasNext()) {
                Subgroup subgroup = iterator.next();
                if (!subgroup.isJoined()) {
                    iterator.remove();
                }
            }
        }
        // A list of zero or one subgroup is already in order and is not sorted.
        if (subgroups.size() > 1) {
            Collections.sort(subgroups, comparator);
        }
        int len = subgroups.size();
        List<Integer> list = new ArrayList<>(len);
        for (int i = 0; i < len; i ++) {
            Subgroup subgroup = subgroups.get(i);
            // Colors are added as returned, so a null color stays in the list at its subgroup's
            // position.
            Integer color = subgroup.getColor();
            list.add(color);
        }
        return list;
    }


}
