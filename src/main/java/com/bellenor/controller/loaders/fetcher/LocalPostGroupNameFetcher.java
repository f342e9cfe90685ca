package com.bellenor.controller.loaders.fetcher;

import android.content.Context;

import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ClubPayment;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSubgroup;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.SubgroupsFilter;

import java.util.ArrayList;

/**
 * Builds the display name of a post's group, narrowed by the post's subgroups when it has any. A
 * club payment post with no local group falls back to the club name. Otherwise the name is empty.
 */
public class LocalPostGroupNameFetcher implements LocalDataFetcher<CharSequence> {

    /**
     * The subquery resolves the post's group, so the single post-gid argument serves both queries.
     */
    private static final String GROUP_SELECTION = "gid=(SELECT group_gid FROM posts WHERE gid=?)";

    private static final String SUBGROUPS_SELECTION = "post_gid=?";

    private final Context context;

    private final String[] selectionArgs;

    public LocalPostGroupNameFetcher(Context context, String postGid) {
        // Holds the application context so the fetcher does not keep a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();
        this.selectionArgs = new String[]{postGid};
    }

    @Override
    public void cancel() {
        // ignore
    }

    @Override
    public CharSequence loadData() throws Exception {
        GroupSummary groupSummary = DaoManager.getGroupSummaryDao().query().selection(GROUP_SELECTION).selectionArgs(selectionArgs).referencesMask(0).executeAsOne();
        if (groupSummary != null) {
            ArrayList<PostSubgroup> subgroups = DaoManager.getPostSubgroupDao().query().selection(SUBGROUPS_SELECTION).selectionArgs(selectionArgs).referencesMask(2).executeAsList();

            // With no subgroup rows, the plain group name is returned, wrapped by
            // StringUtils.notNull.
            if (subgroups.isEmpty()) {
                return StringUtils.notNull(groupSummary.getName());
            } else {
                SubgroupsFilter filter = new SubgroupsFilter(groupSummary, true, null);
                for (PostSubgroup subgroup : subgroups) {
                    filter.subgroup(subgroup.getSubgroup());
                }
                return filter.getFullName(context, " - ", false);
            }
        } else {
            Post post = DaoManager.getPostDao().get(selectionArgs[0]);
            if (post != null) {
                if (post.getType() == PostType.CLUB_PAYMENT) {
                    ClubPayment clubPayment = DaoManager.getClubPaymentDao().get(post.getGid());
                    if (clubPayment != null) {
                        return StringUtils.notNull(clubPayment.getClubName());
                    }
                }
            }
            // Reached when there is no post, it is not a club payment, or its payment is missing.
            // Returns "" rather than null.
            return "";
        }
    }

    @Override
    public Long getDataFetchTimestamp(CharSequence data) {
        return null;
    }
}
