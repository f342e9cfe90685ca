/*
 * Lists upcoming summaries from the view_subgroup_bellenor_summaries view for a group, either at
 * main-group level (no subgroup) or for one subgroup. The rows are then filtered in memory by an
 * ignore set and, for admins, by ownership.
 */
package com.bellenor.model.dao;

import android.text.TextUtils;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Views;
import com.bellenor.db.schema.view.BellenorSummaries;
import com.bellenor.model.entities.SubgroupBellenorSummary;
import com.bellenor.model.orm.BaseSingleKeyDao;

import java.util.ArrayList;
import java.util.Set;

@AssertKeyColumns(keys = "gid", table = "view_subgroup_bellenor_summaries")
public class SubgroupBellenorSummaryDao extends BaseSingleKeyDao<SubgroupBellenorSummary> {
	/**
	 * deadline is read as milliseconds and divided by 1000 to compare with the current Unix time
	 * in seconds, so 5500 ms becomes 5 s. Rows with no deadline always pass the time check.
	 */
	private static final String SELECT_COMING_SPONDS = BellenorSummaries.SELECT_VISIBLE_IN_GROUP +
			" AND group_gid=?" +
			" AND expired=0" +
			" AND cancelled=0" +
			" AND (deadline IS NULL" +
			"   OR (CAST(deadline AS INTEGER)/1000) > CAST(STRFTIME('%s', 'NOW') AS INTEGER))";
	private static final String SELECT_MAIN_GROUP_COMING_SPONDS = "subgroup_gid IS NULL AND " + SELECT_COMING_SPONDS;
	private static final String SELECT_SUBGROUP_COMING_SPONDS = "subgroup_gid=? AND " + SELECT_COMING_SPONDS;

	SubgroupBellenorSummaryDao() {
		super(SubgroupBellenorSummary.class, Views.SubgroupBellenorSummaries.class);
	}

	public ArrayList<SubgroupBellenorSummary> getComingGroupSponds(String groupGid, String subgroupGid, boolean admin, Set<String> ignoredBellenorGids) {
		String selection;
		String[] selectionArgs;

		// Both a null and an empty subgroup gid select the main-group query.
		boolean mainGroup = TextUtils.isEmpty(subgroupGid);
		if (mainGroup) {
			selection = SELECT_MAIN_GROUP_COMING_SPONDS;
			selectionArgs = new String[]{groupGid};
		} else {
			selection = SELECT_SUBGROUP_COMING_SPONDS;
			// The argument order follows the selection: the subgroup placeholder comes first, then
			// the group_gid placeholder inside the shared clause.
			selectionArgs = new String[]{subgroupGid, groupGid};
		}

		ArrayList<SubgroupBellenorSummary> sponds = query()
				.selection(selection)
				.selectionArgs(selectionArgs)
				.referencesMask(-1)
				.executeAsList();

		boolean exclude = ignoredBellenorGids != null && !ignoredBellenorGids.isEmpty();
		ArrayList<SubgroupBellenorSummary> summaries = new ArrayList<>(sponds.size());
		for (SubgroupBellenorSummary summary : sponds) {
			if (exclude && ignoredBellenorGids.contains(summary.getGid())) continue;
			// When admin is true, only summaries the user owns are kept. A null or empty ignore
			// set skips the gid check entirely.
			if (admin && !summary.isOwner()) continue;

			summaries.add(summary);
		}
		return summaries;
	}
}
