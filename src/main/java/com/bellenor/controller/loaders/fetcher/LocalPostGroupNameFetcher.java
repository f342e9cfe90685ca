/*
 * Builds the display name of the group a post belongs to. It loads the post by gid from the SDK
 * post DAO, then loads that group's summary by gid. With no subgroups the result is the group
 * name. With subgroups it is the full name built by SubgroupsFilter, joined with " - ". When no
 * group summary is found, a club payment post falls back to its club name, and every other case
 * gives an empty string.
 */
package com.bellenor.controller.loaders.fetcher;

import android.content.Context;

import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.sdk.data.database.model.DbClubPayment;
import com.bellenor.sdk.data.database.model.DbPost;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.SubgroupsFilter;

import java.util.Collections;
import java.util.List;

public class LocalPostGroupNameFetcher implements LocalDataFetcher<CharSequence> {

    private static final String GROUP_SELECTION = "gid=?";

    private final Context context;

    /**
     * Index 0 holds the post gid; it is read back as the id for getPostById.
     */
    private final String[] selectionArgs;

    public LocalPostGroupNameFetcher(Context context, String postGid) {
        // Keeps the application context rather than the caller's, so the fetcher does not hold on
        // to a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.selectionArgs = new String[]{postGid};
    }

    @Override
    public void cancel() {
        // ignore
    }

    @Override
    public CharSequence loadData() throws Exception {
        // The post (with its group and subgroup ids) is stored in the SDK's database.
        DbPost post = SavePostsProcess.getPostDao().getPostById(selectionArgs[0]);
        // Null when the post is missing or has no group id, which sends control to the fallback
        // branch below.
        GroupSummary groupSummary = post == null || post.getGroupId() == null ? null : DaoManager.getGroupSummaryDao().query().selection(GROUP_SELECTION).selectionArgs(new String[]{post.getGroupId()}).referencesMask(0).executeAsOne();
        if (groupSummary != null) {
            // A null subgroup list is treated as no subgroups, giving the plain group name.
            List<String> subgroups = post.getSubgroupIds() != null ? post.getSubgroupIds() : Collections.emptyList();

            if (subgroups.isEmpty()) {
                return StringUtils.notNull(groupSummary.getName());
            } else {
                SubgroupsFilter filter = new SubgroupsFilter(groupSummary, true, null);
                // Each of the post's subgroups is added to the filter in list order before the
                // full name is built.
                for (String subgroupGid : subgroups) {
                    filter.subgroup(DaoManager.getSubgroupDao().get(subgroupGid));
                }
                return filter.getFullName(context, " - ", false);
            }
        } else {
            if (post != null) {
                if (post.getType() == PostType.CLUB_PAYMENT) {
                    DbClubPayment clubPayment = SavePostsProcess.getPostDao().getClubPayment(post.getId());
                    if (clubPayment != null) {
                        return StringUtils.notNull(clubPayment.getClubName());
                    }
                }
            }
            // Returns an empty string, never null, when no name can be found.
            return "";
        }
    }

    @Override
    public Long getDataFetchTimestamp(CharSequence data) {
        return null;
    }
}
