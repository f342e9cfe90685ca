/*
 * Builds SQLite views over the app's tables for response counts, permissions, group and subgroup
 * statistics, poll votes made on behalf of members, and payment responses. Each private builder
 * assembles a column list and a FROM clause as strings and passes them to SqlViews.createView.
 * Each nested @Keep class holds a view name and its column aliases, which the builders reuse when
 * one view reads another. PermissionSqlHelper generates one column per scope and permission, so
 * adding a Permission or a scope widens every permission view together.
 */
package com.bellenor.model.providers;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.model.Permission;
import com.bellenor.model.providers.types.ResponseType;

/**
 * Helper SQL views.
 */
class HelperViews {

	/**
	 * Each view is created after the views it selects from. Group permissions reads self
	 * membership permissions, bellenor subgroup statistics reads subgroup statistics, and bellenor group
	 * statistics reads three earlier views. Keep this order when adding views.
	 */
	public static void createViews(final SQLiteDatabase db) {
		createBellenorResponsesCountView(db);
		createSelfMembershipPermissionsView(db);
		createGroupStatisticsView(db);
		createGroupPermissionsView(db);
		createSubgroupStatisticsView(db);
		createBellenorSubgroupsStatisticsView(db);
		createBellenorGroupStatisticsView(db);
		createPollOptionVotedBehalfView(db);
		createPollBlankVotedBehalfView(db);
		createPaymentSelfRespondentsView(db);
	}

	/**
	 * Example: responses ACCEPTED_CONFIRMED, DECLINED and DECLINED for one bellenor give
	 * confirmed_count 1, declined_count 2 and 0 in the other counts.
	 */
	private static void createBellenorResponsesCountView(final SQLiteDatabase db) {
		// One row per bellenor that has at least one response. Each CASE yields NULL for non-matching
		// rows, and COUNT skips NULL, so each column counts only its own response type.
		SqlViews.createView(db, BellenorResponsesCountView.VIEW_NAME,
				BellenorResponsesCountView.BELLENOR_GID + " AS " + BellenorResponsesCountView.BELLENOR_GID + ", " +
						"COUNT(CASE WHEN response_type=" + ResponseType.ACCEPTED_CONFIRMED +
						" THEN response_type END) AS " + BellenorResponsesCountView.ACCEPTED_CONFIRMED_COUNT + ", " +
						"COUNT(CASE WHEN response_type=" + ResponseType.ACCEPTED_UNCONFIRMED +
						" THEN response_type END) AS " + BellenorResponsesCountView.ACCEPTED_UNCONFIRMED_COUNT + ", " +
						"COUNT(CASE WHEN response_type=" + ResponseType.ACCEPTED_WAITING +
						" THEN response_type END) AS " + BellenorResponsesCountView.ACCEPTED_WAITING_COUNT + ", " +
						"COUNT(CASE WHEN response_type=" + ResponseType.DECLINED +
						" THEN response_type END) AS " + BellenorResponsesCountView.DECLINED_COUNT + ", " +
						"COUNT(CASE WHEN response_type=" + ResponseType.UNANSWERED +
						" THEN response_type END) AS " + BellenorResponsesCountView.UNANSWERED_COUNT,
				"bellenor_responses GROUP BY bellenor_gid");
	}

	@Keep
	public static class BellenorResponsesCountView {
		public static final String VIEW_NAME                      = "view_bellenor_responses_count";
		public static final String BELLENOR_GID                      = "bellenor_gid";
		public static final String ACCEPTED_CONFIRMED_COUNT       = "confirmed_count";
		public static final String ACCEPTED_UNCONFIRMED_COUNT     = "unconfirmed_count";
		public static final String ACCEPTED_WAITING_COUNT         = "waiting_count";
		public static final String DECLINED_COUNT                 = "declined_count";
		public static final String UNANSWERED_COUNT               = "unanwsered_count";
	}

	/**
	 * Builds SQL fragments for permission columns, named p&lt;scope ordinal&gt;_&lt;permission key&gt;.
	 */
	public static class PermissionSqlHelper {

		/**
		 * The scope is encoded by its enum ordinal, so reordering PermissionScope constants
		 * changes every generated name. For example, a scope with ordinal 1 and a key of x gives
		 * p1_x.
		 */
		public static String permissionColumn(Permission.PermissionScope scope, Permission permission) {
			return "p" + scope.ordinal() + "_" + permission.getKey();
		}

		/**
		 * Returns a parenthesised sum with one term per Permission in enum order. When max is
		 * true, each term is wrapped in MAX(), and a non-empty table name is added as a prefix.
		 * With table gp, a scope of ordinal 0 and permissions a and b, it returns
		 * (MAX(gp.p0_a)+MAX(gp.p0_b)). In a grouped query, that adds the per-permission maxima
		 * across the grouped rows.
		 */
		static String aggregate(String tableName, Permission.PermissionScope scope, boolean max) {
			StringBuilder sb = new StringBuilder();
			sb.append("(");
			boolean first = true;
			for (Permission p : Permission.values()) {
				if (first) {
					first = false;
				} else {
					sb.append("+");
				}
				if (max) {
					sb.append("MAX(");
				}
				if (!TextUtils.isEmpty(tableName)) {
					sb.append(tableName);
					sb.append(".");
				}
				sb.append(permissionColumn(scope, p));
				if (max) {
					sb.append(")");
				}
			}
			sb.append(")");
			return sb.toString();
		}

		/**
		 * Writes one aliased column per Permission for a single scope. Nothing is inserted between
		 * MAX and getColumn's result, so that result has to open the MAX argument itself. In a
		 * GROUP BY, each column takes the highest value among the grouped rows.
		 */
		static String flatten(Permission.PermissionScope scope, String permissionsColumn) {
			StringBuilder sb = new StringBuilder();
			for (Permission p : Permission.values()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append("MAX");
				sb.append(p.getColumn(permissionsColumn));
				sb.append(" AS ");
				sb.append(permissionColumn(scope, p));
			}
			return sb.toString();
		}

		/**
		 * Copies every scope-by-permission column under its own name, looping over scopes on the
		 * outside and permissions on the inside. With alias p and max true, one entry reads
		 * MAX(p.p0_a) AS p0_a. The source must therefore have a column for every scope and
		 * permission pair.
		 */
		static String map(String tableAlias, boolean max) {
			StringBuilder sb = new StringBuilder();
			for (Permission.PermissionScope scope : Permission.PermissionScope.values()) {
				for (Permission p : Permission.values()) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					if (max) {
						sb.append("MAX(");
					}
					if (!TextUtils.isEmpty(tableAlias)) {
						sb.append(tableAlias);
						sb.append(".");
					}
					String column = permissionColumn(scope, p);
					sb.append(column);
					if (max) {
						sb.append(")");
					}
					sb.append(" AS ");
					sb.append(column);
				}
			}
			return sb.toString();
		}
	}

	/**
	 * One row per membership that has at least one self role relation whose pending flag is false;
	 * a NULL pending makes NOT pending NULL and drops that relation. Grouping by m._id merges the
	 * membership's roles, so a permission given by any one role shows in the row. The inner joins
	 * omit memberships with no matching role.
	 */
	private static void createSelfMembershipPermissionsView(final SQLiteDatabase db) {
		String columns = "m." + SelfMembershipPermissionsView.MEMBERSHIP_ID + " AS " + SelfMembershipPermissionsView.MEMBERSHIP_ID + ", " +
				"m." + SelfMembershipPermissionsView.MEMBERSHIP_GID + " AS " + SelfMembershipPermissionsView.MEMBERSHIP_GID + ", " +
				PermissionSqlHelper.flatten(Permission.PermissionScope.MAIN_GROUP, "r.mg_perm") + ", " +
				PermissionSqlHelper.flatten(Permission.PermissionScope.JOINED_SUBGROUPS, "r.js_perm") + ", " +
				PermissionSqlHelper.flatten(Permission.PermissionScope.OTHER_SUBGROUPS, "r.os_perm");
		SqlViews.createView(db, SelfMembershipPermissionsView.VIEW_NAME, columns,
				"memberships AS m" +
						" JOIN membership_role_relations AS mr" +
						" ON m.gid=mr.membership_gid" +
						" JOIN group_roles AS r" +
						" ON mr.role_gid=r.role_gid" +
						" WHERE mr.self " +
						" AND NOT mr.pending" +
						" GROUP BY m._id");
	}

	/**
	 * Extending PermissionSqlHelper makes permissionColumn reachable through this class as well.
	 */
	@Keep
	public static class SelfMembershipPermissionsView extends PermissionSqlHelper {
		public static final String VIEW_NAME = "view_self_membership_permissions";
		public static final String MEMBERSHIP_ID = "_id";
		public static final String MEMBERSHIP_GID = "gid";
	}

	/**
	 * The view reads only from groups, with no filter or grouping, so it has one row per group.
	 * Each column is a correlated subquery on that group's gid, so groups without memberships
	 * still appear, with zero counts and 0 flags.
	 */
	private static void createGroupStatisticsView(final SQLiteDatabase db) {
		String groupId = GroupStatisticsView.GROUP_ID;
		String groupGid = GroupStatisticsView.GROUP_GID;

		// Every non-NULL admin value counts as an admin, so a membership with admin=0 counts in
		// both all_admins_count and pending_admins_count. If several self memberships exist,
		// my_dob takes whichever row SQLite returns first; with none, it is NULL.
		String columns = "groups._id AS " + groupId + ", " +
				"groups.gid AS " + groupGid + ", " +

				"(SELECT COUNT(*) FROM memberships WHERE " +
				"memberships.group_gid=groups.gid " +
				"AND member) AS " + GroupStatisticsView.ALL_MEMBERS_COUNT + ", " +

				"(SELECT COUNT(*) FROM memberships WHERE " +
				"memberships.group_gid=groups.gid " +
				"AND admin IS NOT NULL) AS " + GroupStatisticsView.ALL_ADMINS_COUNT + ", " +

				"(SELECT COUNT(*) FROM memberships WHERE " +
				"memberships.group_gid=groups.gid " +
				"AND member " +
				"AND pending) AS " + GroupStatisticsView.PENDING_MEMBERS_COUNT + ", " +

				"(SELECT COUNT(*) FROM memberships WHERE " +
				"memberships.group_gid=groups.gid " +
				"AND admin IS NOT NULL " +
				"AND (pending " +
				"OR admin=0)) AS " + GroupStatisticsView.PENDING_ADMINS_COUNT + ", " +

				"(SELECT COUNT(*) FROM subgroups WHERE " +
				"group_gid=groups.gid) " +
				"AS " + GroupStatisticsView.SUBGROUPS_COUNT + ", " +

				// At least one behalfByMe membership for this group
				"CASE WHEN (SELECT COUNT(*) FROM memberships " +
				"WHERE behalf_by_me " +
				"AND group_gid=groups.gid) > 0 " +
				"THEN 1 ELSE 0 END " +
				"AS " + GroupStatisticsView.MEMBERSHIP + ", " +

				// At least one self admin membership for this group
				"CASE WHEN (SELECT COUNT(*) FROM memberships " +
				"WHERE admin " +
				"AND self " +
				"AND group_gid=groups.gid) > 0 " +
				"THEN 1 ELSE 0 END " +
				"AS " + GroupStatisticsView.ADMIN + ", " +

				// At least one behalfByMe non-self membership for this group
				"CASE WHEN (SELECT COUNT(*) FROM memberships " +
				"WHERE behalf_by_me " +
				"AND NOT self " +
				"AND group_gid=groups.gid) > 0 " +
				"THEN 1 ELSE 0 END " +
				"AS " + GroupStatisticsView.GUARDIAN + ", " +

				// Date of birth for the self membership
				"(SELECT date_of_birth FROM memberships " +
				"WHERE self AND group_gid=groups.gid) " +
				"AS " + GroupStatisticsView.MY_DOB;

		SqlViews.createView(db, GroupStatisticsView.VIEW_NAME, columns, "groups");
	}

	@Keep
	public static class GroupStatisticsView {
		public static final String VIEW_NAME = "view_group_statistics";
		public static final String GROUP_ID = "_id";
		public static final String GROUP_GID = "gid";
		public static final String ALL_MEMBERS_COUNT = "all_members_count";
		public static final String ALL_ADMINS_COUNT = "all_admins_count";
		public static final String PENDING_MEMBERS_COUNT = "pending_members_count";
		public static final String PENDING_ADMINS_COUNT = "pending_admins_count";
		public static final String SUBGROUPS_COUNT = "subgroups_count";
		public static final String MEMBERSHIP = "membership";
		public static final String ADMIN = "admin";
		public static final String GUARDIAN = "guardian";
		public static final String MY_DOB = "my_dob";
	}

	/**
	 * One row per group that has a behalf_by_me membership present in the self membership
	 * permissions view; the inner joins drop every other group. MAX merges those memberships. For
	 * example, if one membership has p0_x 0 and another has p0_x 1, the group row gets p0_x 1.
	 */
	private static void createGroupPermissionsView(final SQLiteDatabase db) {

		final String groupId = GroupPermissionsView.GROUP_ID;
		final String groupGid = GroupPermissionsView.GROUP_GID;

		String columns = "g._id AS " + groupId + ", " +
				"g.gid AS " + groupGid + ", " +
				PermissionSqlHelper.map("p", true);

		String table = "groups AS g" +
				" JOIN memberships AS m" +
				" ON (m.behalf_by_me AND g.gid=m.group_gid)" +
				" JOIN " + SelfMembershipPermissionsView.VIEW_NAME + " AS p" +
				" ON m._id=p." + SelfMembershipPermissionsView.MEMBERSHIP_ID +
				" GROUP BY g._id";

		SqlViews.createView(db, GroupPermissionsView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class GroupPermissionsView extends PermissionSqlHelper {
		public static final String VIEW_NAME = "view_group_permissions";
		public static final String GROUP_ID = "_id";
		public static final String GROUP_GID = "gid";
	}

	/**
	 * The WHERE on memberships.behalf_by_me removes the NULL rows produced by the outer joins. As
	 * a result, only subgroups with at least one behalf_by_me member get a row, and for them
	 * COUNT(*) is at least 1, so joined reads 1. Subgroups without such a member do not appear,
	 * and views that outer-join this one see NULL for them.
	 */
	private static void createSubgroupStatisticsView(final SQLiteDatabase db) {

		final String columnSubgroupId = SubgroupStatisticsView.SUBGROUP_ID;
		final String columnSubgroupGid = SubgroupStatisticsView.SUBGROUP_GID;

		String columns = "subgroups._id AS " + columnSubgroupId + ", " +
				"subgroups.gid AS " + columnSubgroupGid + ", " +
				"CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS " + SubgroupStatisticsView.JOINED;

		String table = "subgroups LEFT OUTER JOIN subgroup_membership_relations ON " +
				"subgroups.gid=subgroup_membership_relations.subgroup_gid" +
				" LEFT OUTER JOIN memberships ON subgroup_membership_relations.membership_gid=" +
				"memberships.gid" +
				" WHERE memberships.behalf_by_me" +
				" GROUP BY subgroups._id";

		SqlViews.createView(db, SubgroupStatisticsView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class SubgroupStatisticsView {
		public static final String VIEW_NAME = "view_subgroup_statistics";
		public static final String SUBGROUP_ID = "_id";
		public static final String SUBGROUP_GID = "gid";
		public static final String JOINED = "joined";
	}

	/**
	 * Scalar subquery text for embedding in other SQL. It yields the stored self profile gid, or
	 * NULL when singletons has no row with that name.
	 */
	@Keep
	public static final String SELECT_SELF_PROFILE_GID = "(SELECT value FROM singletons WHERE name='self_profile_gid')";

	/**
	 * Here the alias subgroups names bellenor_group_recipient_subgroups, not the subgroups table.
	 * Each group recipient with subgroup links gets one row. subgroups_count counts all of its
	 * links, and the joined count takes only links whose subgroup has a statistics row with a true
	 * joined value. Example: three links, one of which matches a row with joined 1, give 3 and 1.
	 */
	private static void createBellenorSubgroupsStatisticsView(final SQLiteDatabase db) {

		String columns = "subgroups.group_recipient_id " +
				"AS " + BellenorSubgroupsStatisticsView.GROUP_RECIPIENT_ID + ", " +
				"COUNT(*) AS " + BellenorSubgroupsStatisticsView.SUBGROUPS_COUNT + ", " +
				"COUNT(CASE WHEN stat." + SubgroupStatisticsView.JOINED + " THEN 1 END) " +
				"AS " + BellenorSubgroupsStatisticsView.JOINED_SUBGROUPS_COUNT;

		String table = "bellenor_group_recipient_subgroups AS subgroups LEFT OUTER JOIN " + SubgroupStatisticsView.VIEW_NAME + " AS stat " +
				"ON (stat." + SubgroupStatisticsView.SUBGROUP_GID + "=subgroups.subgroup_gid) GROUP BY subgroups.group_recipient_id";

		SqlViews.createView(db, BellenorSubgroupsStatisticsView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class BellenorSubgroupsStatisticsView {
		public static final String VIEW_NAME = "view_bellenor_subgroups_statistics";
		public static final String GROUP_RECIPIENT_ID = "group_recipient_id";
		public static final String SUBGROUPS_COUNT = "subgroups_count";
		public static final String JOINED_SUBGROUPS_COUNT = "joined_subgroups_count";
	}

	private static void createBellenorGroupStatisticsView(final SQLiteDatabase db) {
		// One row per bellenor. Each permission scope becomes one sum of per-permission maxima across
		// the bellenor's groups. The admin and membership flags take their maximum, so one matching
		// group sets them to 1. The subgroups count and the joined subgroups count are both
		// summed across recipients.
		String columns = "recipients.bellenor_gid AS " + BellenorGroupStatisticsView.BELLENOR_GID + ", " +
				"COUNT(*) AS " + BellenorGroupStatisticsView.GROUPS_COUNT + ", " +
				PermissionSqlHelper.aggregate("gp", Permission.PermissionScope.MAIN_GROUP, true) + " AS mg_perm, " +
				PermissionSqlHelper.aggregate("gp", Permission.PermissionScope.JOINED_SUBGROUPS, true) + " AS js_perm, " +
				PermissionSqlHelper.aggregate("gp", Permission.PermissionScope.OTHER_SUBGROUPS, true) + " AS os_perm, " +
				SqlViews.maxColumn("gs", GroupStatisticsView.ADMIN, BellenorGroupStatisticsView.ADMIN_OF_GROUP) + ", " +
				SqlViews.maxColumn("gs", GroupStatisticsView.MEMBERSHIP, BellenorGroupStatisticsView.MEMBERSHIP_OF_GROUP) + ", " +
				SqlViews.sumColumn("ss", BellenorSubgroupsStatisticsView.SUBGROUPS_COUNT, BellenorGroupStatisticsView.SUBGROUPS_COUNT) + ", " +
				SqlViews.sumColumn("ss", BellenorSubgroupsStatisticsView.JOINED_SUBGROUPS_COUNT, BellenorGroupStatisticsView.JOINED_SUBGROUPS_COUNT);
		// The left joins keep every recipient even when its group has no permission, subgroup or
		// statistics row. In that case the missing columns are NULL and COUNT(*) still counts the
		// recipient. If none of a bellenor's groups has a permission row, every MAX is NULL, and
		// so is each scope sum. Example: group one has p0_a 1, and group two has p0_b 1, giving
		// mg_perm 2.
		String table = "bellenor_group_recipients AS recipients" +
				// Join to group permissions view
				" LEFT OUTER JOIN " + GroupPermissionsView.VIEW_NAME + " AS gp" +
				" ON recipients.group_gid=gp." + GroupPermissionsView.GROUP_GID +
				" LEFT OUTER JOIN " + BellenorSubgroupsStatisticsView.VIEW_NAME + " AS ss" +
				" ON (recipients._id=ss." + BellenorSubgroupsStatisticsView.GROUP_RECIPIENT_ID + ")" +
				" LEFT OUTER JOIN " + GroupStatisticsView.VIEW_NAME + " AS gs" +
				" ON (gs." + GroupStatisticsView.GROUP_GID + "=recipients.group_gid)" +
				" GROUP BY recipients.bellenor_gid";

		SqlViews.createView(db, BellenorGroupStatisticsView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class BellenorGroupStatisticsView implements DataContract.GroupPermissionsColumns {
		public static final String VIEW_NAME = "view_bellenor_group_statistics";
		/**
		 * In this view, the bellenor id column is aliased gid rather than bellenor_gid.
		 */
		public static final String BELLENOR_GID = "gid";
		public static final String GROUPS_COUNT = "groups_count";
		public static final String ADMIN_OF_GROUP = "admin_of_group";
		public static final String MEMBERSHIP_OF_GROUP = "membership_of_group";
		public static final String SUBGROUPS_COUNT = "subgroups_count";
		public static final String JOINED_SUBGROUPS_COUNT = "joined_subgroups_count";
	}

	/**
	 * Each behalf_of member and poll pair is paired with that member's option votes on options of
	 * the same poll. Pairs without such a vote drop out. With no grouping or DISTINCT, a member
	 * who voted for two options of one poll appears twice.
	 */
	private static void createPollOptionVotedBehalfView(final SQLiteDatabase db) {
		String columns = "poll_behalf_ofs.member_gid AS " + PollOptionVotedBehalfView.MEMBERSHIP_GID + ", " +
				"poll_behalf_ofs.poll_gid AS " + PollOptionVotedBehalfView.POLL_GID;
		String table = "poll_behalf_ofs" +
				" JOIN poll_option_votes" +
				" ON poll_behalf_ofs.member_gid=poll_option_votes.member_gid" +
				" JOIN poll_options" +
				" ON poll_option_votes.option_gid=poll_options.gid" +
				" AND poll_options.poll_gid=poll_behalf_ofs.poll_gid";

		SqlViews.createView(db, PollOptionVotedBehalfView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class PollOptionVotedBehalfView {
		public static final String VIEW_NAME = "view_poll_option_voted_behalf";
		public static final String MEMBERSHIP_GID = "membership_gid";
		public static final String POLL_GID = "poll_gid";
	}

	/**
	 * Blank votes carry their poll gid, so they match directly on poll and member, with no join
	 * through options.
	 */
	private static void createPollBlankVotedBehalfView(final SQLiteDatabase db) {
		String columns = "poll_behalf_ofs.member_gid AS " + PollBlankVotedBehalfView.MEMBERSHIP_GID + ", " +
				"poll_behalf_ofs.poll_gid AS " + PollBlankVotedBehalfView.POLL_GID;
		String table = "poll_behalf_ofs" +
				" JOIN poll_blank_votes" +
				" ON poll_behalf_ofs.poll_gid=poll_blank_votes.poll_gid" +
				" AND poll_behalf_ofs.member_gid=poll_blank_votes.member_gid";

		SqlViews.createView(db, PollBlankVotedBehalfView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class PollBlankVotedBehalfView {
		public static final String VIEW_NAME = "view_poll_blank_voted_behalf";
		public static final String MEMBERSHIP_GID = "membership_gid";
		public static final String POLL_GID = "poll_gid";
	}

	/**
	 * Each payment behalf_of entry is paired with the respondent row for the same member and
	 * payment, exposing its response type. The inner join drops entries without a respondent row.
	 */
	private static void createPaymentSelfRespondentsView(final SQLiteDatabase db) {
		String columns = "payment_behalf_ofs.payment_gid AS " + PaymentSelfRespondentsView.PAYMENT_GID + ", " +
				"payment_behalf_ofs.member_gid AS " + PaymentSelfRespondentsView.MEMBERSHIP_GID + ", " +
				"payment_respondents.response_type AS " + PaymentSelfRespondentsView.RESPONSE_TYPE;
		String table = "payment_behalf_ofs JOIN payment_respondents" +
				" ON (payment_behalf_ofs.member_gid =  payment_respondents.member_gid" +
				" AND payment_behalf_ofs.payment_gid =  payment_respondents.payment_gid )";
		SqlViews.createView(db, PaymentSelfRespondentsView.VIEW_NAME, columns, table);
	}

	@Keep
	public static class PaymentSelfRespondentsView {
		public static final String VIEW_NAME = "view_payment_self_respondents";
		public static final String PAYMENT_GID = "payment_gid";
		/**
		 * This view names its member column member_gid, unlike the membership_gid used by the poll
		 * views.
		 */
		public static final String MEMBERSHIP_GID = "member_gid";
		public static final String RESPONSE_TYPE = "response_type";
	}

}
