/*
 * Reconciles the local database for one group after a batch of unsolved remote changes, by
 * deleting rows the user can no longer reach and rebuilding "behalf" rows and derived response
 * types. The constructor sorts the changes into per-type lists, and onExecute then runs fixed
 * passes: group visibility, subgroups, deleted memberships, deleted subgroup memberships, sponds,
 * and posts. Every pass shares one Lifecycle object. It lazily caches group facts and records what
 * changed: the dirty bellenor gids, the flags for changed sponds and posts, and the wall resets.
 * Events are sent only once, at the end, from that record.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.controller.business.CompatAsyncCommand;
import com.bellenor.controller.events.groups.GroupWallResetEvent;
import com.bellenor.controller.events.posts.PostsChangedEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.PostType;
import com.bellenor.db.schema.type.PostVisibility;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.db.RawQuery;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.PaymentBehalfOf;
import com.bellenor.model.entities.PollBehalfOf;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.entities.BellenorBehalfOf;
import com.bellenor.model.entities.BellenorSummary;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.model.entities.SubgroupBellenorSummary;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.model.queries.GroupBellenorQuery;
import com.bellenor.model.queries.OverallPostQuery;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Handles unsolved group changes.
 */
public class HandleUnsolvedGroupChangesCommand extends CompatAsyncCommand<Unit> {

    /**
     * Plain posts always pass this filter. Other post types pass only while act_expired is 0 or
     * act_mandatory is 1, and must also belong to the bound group gid.
     */
    private static final String ACTIVE_POSTS_SELECTION = "(post_type='" + PostType.PLAIN + "' OR act_expired=0 OR act_mandatory=1) AND group_gid=?";

    private static final String POLL_BEHALF_SELECTION = "poll_gid=?";

    private static final String PAYMENT_BEHALF_SELECTION = "payment_gid=?";

    /**
     * Sorting descending with limit 1 in calcBellenorResponseType keeps only the response_type
     * name that sorts last as text among the joined rows.
     */
    private static final String BELLENOR_RESPONSE_TYPE_ORDER = "bellenor_responses.response_type DESC";
    private static final String[] BELLENOR_RESPONSE_TYPE_PROJECTION = {"bellenor_responses.response_type"};
    private static final String BELLENOR_RESPONSE_TYPE_SELECTION = "bellenor_responses.bellenor_gid=?";
    /**
     * The join keeps only responses whose responder also has a behalf row for the same bellenor. Both
     * responder_type and responder_gid must match.
     */
    private static final String BELLENOR_RESPONSES_JOIN_BEHALF = "bellenor_responses JOIN bellenor_behalf_ofs ON bellenor_responses.bellenor_gid = bellenor_behalf_ofs.bellenor_gid AND bellenor_responses.responder_type = bellenor_behalf_ofs.responder_type AND bellenor_responses.responder_gid = bellenor_behalf_ofs.responder_gid";

    /**
     * Joins each spond to its subgroups and then to those subgroups' memberships. With the
     * selection below, a row exists for each subgroup that links the given bellenor to the given
     * membership.
     */
    private static final String BELLENOR_JOIN_SUBGROUP_MEMBERS = "sponds  JOIN bellenor_subgroups ON sponds.gid=bellenor_subgroups.bellenor_gid JOIN subgroup_membership_relations ON bellenor_subgroups.subgroup_gid=subgroup_membership_relations.subgroup_gid";
    private static final String BELLENOR_JOIN_SUBGROUP_MEMBERS_SELECTION = "sponds.gid=? AND subgroup_membership_relations.membership_gid=?";

    /**
     * Matches membership responses on a bellenor that are flagged behalf_by_me. The task constant
     * below has the same text, but it is run against a different view.
     */
    private static final String BELLENOR_MY_MEMBER_RESPONSES_SELECTION = "bellenor_gid=? AND responder_type='" + ResponderType.MEMBERSHIP + "' AND " + Tables.ResponderJoinTable.membershipsColumn("behalf_by_me") + "=1";
    private static final String[] BELLENOR_RESPONSE_RESPONDER_PROJECTION = {"responder_gid"};
    private static final String BELLENOR_TASK_MY_MEMBER_RESPONSES_SELECTION = "bellenor_gid=? AND responder_type='" + ResponderType.MEMBERSHIP + "' AND " + Tables.ResponderJoinTable.membershipsColumn("behalf_by_me") + "=1";
    private static final String[] BELLENOR_TASK_RESPONSE_RESPONDER_PROJECTION = {"responder_gid"};

    private static final String[] PAYMENT_BEHALF_PROJECTION = {"member_gid"};
    private static final String[] PAYMENT_RESPONDENT_PROJECTION = {"member_gid"};
    /**
     * Matches respondents of one payment whose joined membership is flagged behalf_by_me. This
     * gives the set of members the payment's behalf rows should hold.
     */
    private static final String PAYMENT_MY_RESPONDENT_SELECTION = "payment_gid=? AND " + Tables.PaymentRespondents.JoinTable.membershipsColumn("behalf_by_me") + "=1";

    /**
     * Counts both confirmed and unconfirmed acceptances toward the join limit. ACCEPTED_WAITING
     * responses are not counted, so they are the ones that can be promoted.
     */
    private static final String SELECTION_BELLENOR_ACCEPTED_RESPONSES = "bellenor_gid=? AND (response_type='" + BellenorResponseType.ACCEPTED_CONFIRMED + "' OR response_type='" + BellenorResponseType.ACCEPTED_UNCONFIRMED + "')";

    private static final String SELECTION_BELLENOR_RESPONSES_BY_TYPE = "bellenor_gid=? AND response_type=?";

    private static final String POLL_BEHALF_RESPONDER_PROJECTION[] = {"member_gid"};

    private static final String POST_SUBGROUPS_SELECTION = "post_gid=?";
    private static final String[] POST_SUBGROUP_GID_PROJECTION = {"subgroup_gid"};
    private static final String POST_MEMBERS_SELECTION = "post_gid=? AND membership_gid=?";

    private static final String BELLENOR_BEHALF_RESPONDER_PROJECTION[] = {"responder_gid"};

    /**
     * Only membership responders are read, so non-membership behalf rows are never compared or
     * deleted by correctBellenorBehalfOfIds.
     */
    private static final String BELLENOR_MEMBER_BEHALF_SELECTION = "bellenor_gid=? AND responder_type='" + ResponderType.MEMBERSHIP + "'";

    /**
     * Matches a group's sponds for which the correlated subquery finds zero rows in
     * bellenor_behalf_ofs, meaning no behalf row points at them.
     */
    private static final String SELECTION_LOST_SPONDS = "group_gid=? AND (SELECT COUNT(*) FROM bellenor_behalf_ofs WHERE bellenor_gid  = sponds.gid)=0";


    /**
     * All queries and events in this command are scoped to this group gid.
     */
    private final String groupGid;

    /**
     * Each list below holds the changes of one type, filled once by the constructor. The handle
     * passes then read the lists they need, in onExecute's order.
     */
    private final List<UnsolvedChange.GuardianProfileChanged> guardianProfileChangedList = new ArrayList<>();
    private final List<UnsolvedChange.MembershipProfileChanged> membershipProfileChangedList = new ArrayList<>();
    private final List<UnsolvedChange.GuardianDeleted> guardianDeletedList = new ArrayList<>();
    private final List<UnsolvedChange.MembershipDeleted> membershipDeletedList = new ArrayList<>();
    private final List<UnsolvedChange.SubgroupDeleted> subgroupDeletedList = new ArrayList<>();
    private final List<UnsolvedChange.SubgroupMembershipRelationDeleted> subgroupMembershipRelationDeletedList = new ArrayList<>();

    /**
     * Routes each change to the list for its getType() value, and any other type is dropped. Each
     * cast relies on getType() matching the concrete subclass; a mismatch would throw
     * ClassCastException here, before any database work.
     */
    public HandleUnsolvedGroupChangesCommand(@NotNull String groupGid, @NotNull List<UnsolvedChange> unsolvedChanges) {
        this.groupGid = groupGid;
        for (final UnsolvedChange change : unsolvedChanges) {
            switch (change.getType()) {
                case GUARDIAN_PROFILE_CHANGED:
                    guardianProfileChangedList.add((UnsolvedChange.GuardianProfileChanged) change);
                    break;
                case MEMBERSHIP_PROFILE_CHANGED:
                    membershipProfileChangedList.add((UnsolvedChange.MembershipProfileChanged) change);
                    break;
                case GUARDIAN_DELETED:
                    guardianDeletedList.add((UnsolvedChange.GuardianDeleted) change);
                    break;
                case MEMBERSHIP_DELETED:
                    membershipDeletedList.add((UnsolvedChange.MembershipDeleted) change);
                    break;
                case SUBGROUP_DELETED:
                    subgroupDeletedList.add((UnsolvedChange.SubgroupDeleted) change);
                    break;
                case SUBGROUP_MEMBERSHIP_RELATION_DELETED:
                    subgroupMembershipRelationDeletedList.add((UnsolvedChange.SubgroupMembershipRelationDeleted) change);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isOutbound() {
        return true;
    }

    @Override
    protected void onExecute() {
        logd("start handle group: " + groupGid);
        // A fresh Lifecycle per run means its caches and change flags cover this execution only.
        final Lifecycle lifecycle = new Lifecycle();

        // When the group is not visible, unowned sponds, every post of the group and the whole
        // group wall (subgroup "") are removed before the normal passes run.
        if (!lifecycle.isGroupVisible()) {
            deleteSponds(lifecycle);
            deletePosts(lifecycle);
            deleteGroupWall(lifecycle);
        }

        // handleSubgroups and the deleted-membership passes run before handleSponds because they
        // call markDirtySponds and markDirtyBellenor. handleDirtySponds, called inside
        // handleSponds, reads that dirty set once, so marks made after it would not be recomputed.
        handleSubgroups(lifecycle);
        handleDeletedMemberships(lifecycle);
        handleDeletedSubgroupMemberships(lifecycle);
        handleSponds(lifecycle);
        handlePosts(lifecycle);

        // Events are sent only after all database passes have finished, so listeners see the final
        // state. Each kind of event is sent at most once per run.
        lifecycle.dispatchEvents();
        logd("finish handle group: " + groupGid);
        notifySuccess(Unit.INSTANCE);
    }

    /**
     * Collects the members that the payment respondents view marks as answered by me.
     * handlePayment uses this as the target set for the payment's behalf rows.
     */
    @NotNull
    private Set<String> calcPaymentBehalfOfMemberGids(String paymentGid) {
        final Set<String> memberGids = new HashSet<>();
        new RawQuery("view_payment_respondents").projection(PAYMENT_RESPONDENT_PROJECTION).selection(PAYMENT_MY_RESPONDENT_SELECTION).selectionArgs(new String[]{paymentGid}).execute(cursor -> {
            memberGids.add(cursor.getString(0));
        });
        return memberGids;
    }

    /**
     * Union of my membership responders from the bellenor responses view and the bellenor task
     * responses view. A member found in both is kept once. This is the target set that
     * correctBellenorBehalfOfIds compares against.
     */
    private Set<String> calcBellenorBehalfOfMemberGids(@NotNull String bellenorGid) {
        final HashSet<String> memberGids = new HashSet<>();
        new RawQuery("view_bellenor_responses").projection(BELLENOR_RESPONSE_RESPONDER_PROJECTION).selection(BELLENOR_MY_MEMBER_RESPONSES_SELECTION).selectionArgs(new String[]{bellenorGid}).execute(cursor -> {
            memberGids.add(cursor.getString(0));
        });

        new RawQuery("view_bellenor_task_responses").projection(BELLENOR_TASK_RESPONSE_RESPONDER_PROJECTION).selection(BELLENOR_TASK_MY_MEMBER_RESPONSES_SELECTION).selectionArgs(new String[]{bellenorGid}).execute(cursor -> {
            memberGids.add(cursor.getString(0));
        });
        return memberGids;
    }

    /**
     * Derives the bellenor's overall type from responses that still have a matching behalf row, as
     * joined by BELLENOR_RESPONSES_JOIN_BEHALF. The result is the stored type that sorts last as
     * text.
     */
    private BellenorResponseType calcBellenorResponseType(String bellenorGid) {
        // No matching response gives null, which maps to NOANSWER. valueOf throws
        // IllegalArgumentException for a stored name that is not a BellenorResponseType constant.
        String fullResponseType = new RawQuery(BELLENOR_RESPONSES_JOIN_BEHALF).projection(BELLENOR_RESPONSE_TYPE_PROJECTION).selection(BELLENOR_RESPONSE_TYPE_SELECTION).selectionArgs(new String[]{bellenorGid}).orderBy(BELLENOR_RESPONSE_TYPE_ORDER).limit(1).getSingle(cursor -> cursor.getString(0));
        return fullResponseType == null ? BellenorResponseType.NOANSWER : BellenorResponseType.valueOf(fullResponseType);
    }

    /**
     * Admins and post creators see every post. Otherwise MEMBERS_ONLY needs the adult or child
     * role, ADULTS_GUARDIANS_ONLY needs adult or guardian, and any other visibility is open. The
     * role checks hit the database at most once each, through Lifecycle's cache.
     */
    private boolean checkPostVisibility(@NotNull Lifecycle lifecycle, @NotNull PostSummary post) {
        if (lifecycle.amAdmin() || post.isCreator()) {
            return true;
        }
        final PostVisibility postVisibility = post.getVisibility();
        if (postVisibility == PostVisibility.MEMBERS_ONLY) {
            return lifecycle.amAdult() || lifecycle.amChild();
        } else if (postVisibility == PostVisibility.ADULTS_GUARDIANS_ONLY) {
            return lifecycle.amAdult() || lifecycle.amGuardian();
        } else {
            return true;
        }
    }

    /**
     * Two-way diff that makes the stored membership behalf rows equal the computed set. Example:
     * computed {a,b} and stored {b,c} inserts a and deletes c, and b is left untouched. Each
     * insert or delete that takes effect marks the bellenor dirty.
     */
    private void correctBellenorBehalfOfIds(@NotNull Lifecycle lifecycle, @NotNull BellenorSummary bellenor) {
        final String bellenorGid = bellenor.getGid();
        final Set<String> myBehalfMemberGids = calcBellenorBehalfOfMemberGids(bellenorGid);
        final Set<String> behalfMemberGids = getBellenorBehalfOfMemberGids(bellenorGid);
        for (String memberGid : myBehalfMemberGids) {
            if (!behalfMemberGids.contains(memberGid)) {
                insertBellenorBehalf(lifecycle, bellenorGid, memberGid);
            }
        }

        for (String memberGid : behalfMemberGids) {
            if (!myBehalfMemberGids.contains(memberGid)) {
                deleteBellenorBehalf(lifecycle, bellenorGid, memberGid);
            }
        }
    }

    /**
     * Fills free places from the waiting list in order_index order. Example: maxJoinCount 5, 3
     * accepted and 4 waiting gives vacancy 2, so the first two waiting responders become
     * ACCEPTED_UNCONFIRMED. A maxJoinCount of 0 or less skips all of this. acceptedCount is read
     * once and is not re-read while promoting.
     */
    private void correctBellenorResponses(@NotNull Lifecycle lifecycle, @NotNull BellenorSummary bellenor) {
        int maxJoinCount = bellenor.getMaxJoinCount();
        if (maxJoinCount > 0) {
            String bellenorGid = bellenor.getGid();
            int acceptedCount = getBellenorAcceptedMembersCount(bellenorGid);
            if (acceptedCount < maxJoinCount) {
                ArrayList<String> waitingResponderGids = getBellenorResponseMemberGids(bellenorGid, BellenorResponseType.ACCEPTED_WAITING);
                if (!waitingResponderGids.isEmpty()) {
                    int vacancy = maxJoinCount - acceptedCount;
                    int promoteCount = Math.min(vacancy, waitingResponderGids.size());
                    for (int i = 0; i < promoteCount; i++) {
                        final String waitingResponderGid = waitingResponderGids.get(i);
                        if (updateBellenorResponse(lifecycle, bellenorGid, waitingResponderGid, BellenorResponseType.ACCEPTED_UNCONFIRMED)) {
                            logw("promoted waiting response to unconfirmed, responderGid: " + waitingResponderGid);
                        } else {
                            logw("failed to promote waiting response to unconfirmed, responderGid: " + waitingResponderGid);
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty or null subgroup gid deletes the whole group's wall; any other value deletes only
     * that subgroup's wall. A reset is recorded only when rows were actually removed.
     */
    private void deleteGroupWall(@NotNull Lifecycle lifecycle, String wallSubgroupGid){
        int deleteCount = (TextUtils.isEmpty(wallSubgroupGid) ? DaoManager.getGroupWallDao().deleteByGroup(groupGid) : DaoManager.getGroupWallDao().deleteBySubgroup(groupGid, wallSubgroupGid));
        if (deleteCount > 0) {
            logw("delete group wall: " + groupGid + ", subgroup: " + wallSubgroupGid);
            lifecycle.groupWallReset(wallSubgroupGid);
        }
    }

    /**
     * The empty string selects the group-wide branch of the overload above.
     */
    private void deleteGroupWall(@NotNull Lifecycle lifecycle) {
        deleteGroupWall(lifecycle, "");
    }

    private void deletePaymentBehalf(@NotNull Lifecycle lifecycle, String paymentGid, String memberGid) {
        final int deleteCount = DaoManager.getPaymentBehalfOfDao().delete(paymentGid, memberGid);
        if (deleteCount > 0) {
            logw("delete payment behalf, paymentGid: " + paymentGid + ", membershipGid: " + memberGid);
            lifecycle.markPostsChanged();
        }
    }

    /**
     * Removes the member's respondent row first, then its behalf row. Either deletion alone marks
     * posts changed.
     */
    private void deletePaymentMembership(@NotNull Lifecycle lifecycle, String paymentGid, String memberGid) {
        deletePaymentRespondent(lifecycle, paymentGid, memberGid);
        deletePaymentBehalf(lifecycle,paymentGid, memberGid);
    }

    private void deletePaymentRespondent(@NotNull Lifecycle lifecycle, String paymentGid, String memberGid) {
        final int deleteCount = DaoManager.getPaymentRespondentDao().delete(paymentGid, memberGid);
        if (deleteCount > 0) {
            logw("delete payment respondent, paymentGid: " + paymentGid + ", membershipGid: " + memberGid);
            lifecycle.markPostsChanged();
        }
    }


    private void deletePollBehalf(@NotNull Lifecycle lifecycle, String pollGid, String memberGid) {
        final int deleteCount = DaoManager.getPollBehalfOfDao().delete(pollGid, memberGid);
        if (deleteCount > 0) {
            logw("delete poll behalf, pollGid: " + pollGid + ", memberGid: " + memberGid);
            lifecycle.markPostsChanged();
        }
    }

    /**
     * Clears the member's option votes, then blank votes, then the behalf row for this poll. Each
     * step that removes rows marks posts changed.
     */
    private void deletePollMembership(@NotNull Lifecycle lifecycle, String pollGid, String memberGid) {
        if (DaoManager.getPollOptionVoteDao().deleteByPoll(pollGid, memberGid) > 0) {
            logd("option votes of membership (" + memberGid + ") is deleted from poll " + pollGid);
            lifecycle.markPostsChanged();
        }
        if (DaoManager.getPollBlankVoteDao().delete(pollGid, memberGid) > 0) {
            logd("blank votes of membership (" + memberGid + ") is deleted from poll " + pollGid);
            lifecycle.markPostsChanged();
        }
        deletePollBehalf(lifecycle, pollGid, memberGid);
    }

    private void deletePost(@NotNull Lifecycle lifecycle, @NotNull String gid) {
        final int deleteCount = DaoManager.getPostDao().delete(gid);
        if (deleteCount > 0) {
            logw("delete post: " + gid);
            lifecycle.markPostsChanged();
        }
    }

    /**
     * Bulk removal of every post in the group, used when the group is not visible. It marks posts
     * changed only when at least one row was deleted.
     */
    private void deletePosts(@NotNull Lifecycle lifecycle) {
        if (DaoManager.getPostDao().deleteByGroup(groupGid) > 0) {
            lifecycle.markPostsChanged();
        }
    }


    /**
     * A bellenor deletion marks sponds changed, but it does not mark the gid dirty, so
     * handleDirtySponds never recomputes a deleted bellenor from this path.
     */
    private void deleteBellenor(@NotNull Lifecycle lifecycle, @NotNull String gid) {
        final int deleteCount = DaoManager.getBellenorDao().delete(gid);
        if (deleteCount > 0) {
            logw("delete bellenor: " + gid);
            lifecycle.markSpondsChanged();
        }
    }

    /**
     * A removed behalf row changes which responses BELLENOR_RESPONSES_JOIN_BEHALF keeps. That is
     * why the bellenor is marked dirty, so its stored response type is recomputed.
     */
    private void deleteBellenorBehalf(@NotNull Lifecycle lifecycle, String bellenorGid, String memberGid) {
        final int deleteCount = DaoManager.getBellenorBehalfOfDao().delete(bellenorGid, memberGid);
        if (deleteCount > 0) {
            logw("delete bellenor behalf, bellenorGid: " + bellenorGid + ", membershipGid: " + memberGid);
            lifecycle.markDirtyBellenor(bellenorGid);
            lifecycle.markSpondsChanged();
        }
    }

    /**
     * Removes the member's response first, then its behalf row, for one bellenor. Both steps mark
     * the bellenor dirty when they delete anything.
     */
    private void deleteBellenorMembership(@NotNull Lifecycle lifecycle, String bellenorGid, String memberGid) {
        deleteBellenorResponse(lifecycle, bellenorGid, memberGid);
        deleteBellenorBehalf(lifecycle, bellenorGid, memberGid);
    }

    private void deleteBellenorResponse(@NotNull Lifecycle lifecycle, String bellenorGid, String memberGid) {
        final int deleteCount = DaoManager.getBellenorResponseDao().delete(bellenorGid, memberGid);
        if (deleteCount > 0) {
            logw("delete bellenor response, bellenorGid: " + bellenorGid + ", membershipGid: " + memberGid);
            lifecycle.markDirtyBellenor(bellenorGid);
            lifecycle.markSpondsChanged();
        }
    }

    // Deletes the group's sponds that are not on behalf of anyone
    private void deleteSponds(@NotNull Lifecycle lifecycle) {
        // Each gid matched by SELECTION_LOST_SPONDS is passed to deleteBellenor, which deletes it
        // by gid.
        new RawQuery("sponds").projection(new String[]{"gid"}).selection(SELECTION_LOST_SPONDS).selectionArgs(new String[]{groupGid}).execute(cursor -> {
            final String bellenorGid = cursor.getString(0);
            deleteBellenor(lifecycle, bellenorGid);
        });
    }

    /**
     * Deletes only posts whose subgroups_count is 1 in the view. After that, this subgroup's links
     * are removed from post_subgroups for all posts, so a post shared with other subgroups
     * survives and only loses this link.
     */
    private void deleteSubgroupPosts(@NotNull Lifecycle lifecycle, @NotNull String subgroupGid) {
        new RawQuery("view_subgroup_post_summaries").projection(new String[]{"gid"}).selection("subgroup_gid=? AND subgroups_count=1").selectionArgs(new String[]{subgroupGid}).execute(cursor -> {
            final String postGid = cursor.getString(0);
            deletePost(lifecycle, postGid);
        });

        DaoManager.getPostSubgroupDao().delete("subgroup_gid=?", new String[]{subgroupGid});
    }

    /**
     * Same pattern as deleteSubgroupPosts: sponds tied to this subgroup alone are deleted, and
     * then every link between sponds and this subgroup is removed.
     */
    private void deleteSubgroupSponds(@NotNull Lifecycle lifecycle, @NotNull String subgroupGid) {
        new RawQuery("view_subgroup_bellenor_summaries").projection(new String[]{"gid"}).selection("subgroup_gid=? AND subgroups_count=1").selectionArgs(new String[]{subgroupGid}).execute(cursor -> {
            final String bellenorGid = cursor.getString(0);
            deleteBellenor(lifecycle, bellenorGid);
        });

        DaoManager.getBellenorSubgroupDao().delete("subgroup_gid=?", new String[]{subgroupGid});
    }

    private ArrayList<PostSummary> getActivePosts() {
        return new OverallPostQuery(ACTIVE_POSTS_SELECTION, new String[]{groupGid}).get();
    }

    private Set<String> getPaymentBehalfOfMemberGids(String paymentGid) {
        final HashSet<String> paymentBehalfGids = new HashSet<>();
        new RawQuery("payment_behalf_ofs").projection(PAYMENT_BEHALF_PROJECTION).selection(PAYMENT_BEHALF_SELECTION).selectionArgs(new String[]{paymentGid}).execute(cursor -> {
            final String behalfGid = cursor.getString(0);
            paymentBehalfGids.add(behalfGid);
        });
        return paymentBehalfGids;
    }

    private Set<String> getPollBehalfOfMemberGids(String postGid) {
        Set<String> behalfMemberGids = new HashSet<>();
        new RawQuery("poll_behalf_ofs").projection(POLL_BEHALF_RESPONDER_PROJECTION).selection(POLL_BEHALF_SELECTION).selectionArgs(new String[]{postGid}).execute(cursor -> {
            final String behalfMemberGid = cursor.getString(0);
            behalfMemberGids.add(behalfMemberGid);
        });
        return behalfMemberGids;
    }

    @NotNull
    private Set<String> getPostBehalfOfMemberGids(@NotNull Lifecycle lifecycle, String postGid) {
        final Set<String> myBehalfMemberGids = new HashSet<>();
        final Set<String> myMemberGids = lifecycle.getMyBehalfMemberGids();
        final List<String> subgroupGids = getPostSubgroupGids(postGid);
        if (!subgroupGids.isEmpty()) {
            final Map<String, Set<String>> subgroupMemberGidMap = lifecycle.getSubgroupMemberGidMap();
            for (String subgroupGid : subgroupGids) {
                final Set<String> memberGids = subgroupMemberGidMap.get(subgroupGid);
                if (memberGids != null) {
                    for (String myGid : myMemberGids) {
                        if (memberGids.contains(myGid)) {
                            myBehalfMemberGids.add(myGid);
                        }
                    }
                }
            }
            return myBehalfMemberGids;
        } else {
            myBehalfMemberGids.addAll(myMemberGids);
            return myBehalfMemberGids;
        }
    }

    /**
     * Reads the post's subgroup gids from post_subgroups. An empty list means the post has no
     * subgroup link, and getPostBehalfOfMemberGids then treats it as group-wide.
     */
    private ArrayList<String> getPostSubgroupGids(String postGid) {
        return new RawQuery("post_subgroups").projection(POST_SUBGROUP_GID_PROJECTION).selection(POST_SUBGROUPS_SELECTION).selectionArgs(new String[]{postGid}).get(cursor -> cursor.getString(0));
    }

    private int getBellenorAcceptedMembersCount(@NotNull String bellenorGid) {
        int acceptedCount = CoreDatabase.count("bellenor_responses", SELECTION_BELLENOR_ACCEPTED_RESPONSES, new String[]{bellenorGid});
        return acceptedCount;
    }

    private HashSet<String> getBellenorBehalfOfMemberGids(String bellenorGid) {
        final HashSet<String> behalfMemberGids = new HashSet<>();
        new RawQuery("bellenor_behalf_ofs").projection(BELLENOR_BEHALF_RESPONDER_PROJECTION).selection(BELLENOR_MEMBER_BEHALF_SELECTION).selectionArgs(new String[]{bellenorGid}).execute(cursor -> behalfMemberGids.add(cursor.getString(0)));
        return behalfMemberGids;
    }

    /**
     * The order_index sort fixes the order in which correctBellenorResponses promotes waiting
     * responders.
     */
    private ArrayList<String> getBellenorResponseMemberGids(@NotNull String bellenorGid, @NotNull BellenorResponseType responseType) {
        return new RawQuery("bellenor_responses").projection(new String[]{"responder_gid"}).selection(SELECTION_BELLENOR_RESPONSES_BY_TYPE).selectionArgs(new String[]{bellenorGid, responseType.toString()}).orderBy("order_index").get(cursor -> cursor.getString(0));
    }

    private BellenorResponseType getBellenorResponseType(String bellenorGid) {
        // Reads the bellenor's stored type. A missing row or null column becomes NOANSWER, so it
        // compares equal to a computed NOANSWER and nothing is written.
        String fullResponseType = new RawQuery("sponds").projection(new String[]{"response_type"}).selection("gid=?").selectionArgs(new String[] { bellenorGid }).getSingle(cursor -> cursor.getString(0));
        return fullResponseType == null ? BellenorResponseType.NOANSWER : BellenorResponseType.valueOf(fullResponseType);
    }

    /**
     * Reads which sponds the membership has behalf rows on. handleDeletedMemberships calls this
     * before it deletes those behalf rows; once they are gone, the query would return nothing.
     */
    @NotNull
    private Set<String> getSpondsOnBehalfOf(String memberGid) {
        final Set<String> bellenorGids = new HashSet<>();
        final String selection = "responder_type='" + ResponderType.MEMBERSHIP + "' AND responder_gid=?";
        new RawQuery("bellenor_behalf_ofs").projection(new String[]{"bellenor_gid"}).selection(selection).selectionArgs(new String[]{memberGid}).execute(cursor -> {
            bellenorGids.add(cursor.getString(0));
        });
        return bellenorGids;
    }

    /**
     * Visible sponds get their responses corrected before their behalf rows. A promotion only
     * updates a response row, and the behalf diff then follows from the response views. Sponds
     * that are not visible are deleted instead.
     */
    private void handleActiveBellenor(@NotNull Lifecycle lifecycle, @NotNull BellenorSummary bellenor) {
        final boolean matchDeletionTime = true;
        if (bellenor.isVisible(matchDeletionTime)) {
            correctBellenorResponses(lifecycle, bellenor);
            correctBellenorBehalfOfIds(lifecycle, bellenor);
        } else {
            deleteBellenor(lifecycle, bellenor.getGid());
        }
    }

    private void handleActiveSponds(@NotNull Lifecycle lifecycle) {
        // Only sponds with expired=0 are corrected. Expired ones are left as they are by this
        // pass.
        final List<SubgroupBellenorSummary> activeSponds = new GroupBellenorQuery(groupGid, null, "expired=0", null).get();
        if (!activeSponds.isEmpty()) {
            for (BellenorSummary bellenor : activeSponds) {
                handleActiveBellenor(lifecycle, bellenor);
            }
        }
    }

    /**
     * A deleted membership is purged only when findExistedId returns a negative value. It is then
     * removed from responses, registrations and behalf rows of sponds, and from poll votes, poll
     * behalf, payment behalf and payment respondents. Each table that loses rows sets the matching
     * change flag. Its sponds are marked dirty first, so their response types are recomputed in
     * handleSponds.
     */
    private void handleDeletedMemberships(@NotNull Lifecycle lifecycle) {
        if (!membershipDeletedList.isEmpty()) {
            for (final UnsolvedChange.MembershipDeleted deletedMembership : membershipDeletedList) {
                final String memberGid = deletedMembership.getMembershipGid();
                if (DaoManager.getMembershipDao().findExistedId(memberGid) < 0) {
                    logd("handle deleted membership: " + memberGid);

                    final Set<String> spondsOnBehalfGids = getSpondsOnBehalfOf(memberGid);
                    lifecycle.markDirtySponds(spondsOnBehalfGids);

                    int deleteCount = DaoManager.getBellenorResponseDao().deleteByResponder(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " bellenor responses are deleted, since membership is deleted");
                        lifecycle.markSpondsChanged();
                    }

                    deleteCount = DaoManager.getBellenorRegistrationDao().deleteByResponder(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " bellenor registrations are deleted, since membership is deleted");
                        lifecycle.markSpondsChanged();
                    }

                    deleteCount = DaoManager.getBellenorBehalfOfDao().deleteByResponder(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " bellenor behalf are deleted, since membership is deleted");
                        lifecycle.markSpondsChanged();
                    }

                    deleteCount = DaoManager.getPollOptionVoteDao().deleteByMember(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " poll option votes are deleted, since membership is deleted");
                        lifecycle.markPostsChanged();
                    }

                    deleteCount = DaoManager.getPollBlankVoteDao().deleteByMember(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " poll blank votes are deleted, since membership is deleted");
                        lifecycle.markPostsChanged();
                    }

                    deleteCount = DaoManager.getPollBehalfOfDao().deleteByMember(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " poll behalf are deleted, since membership is deleted");
                        lifecycle.markPostsChanged();
                    }


                    deleteCount = DaoManager.getPaymentBehalfOfDao().deleteByMember(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " payment behalf are deleted, since membership is deleted");
                        lifecycle.markPostsChanged();
                    }

                    deleteCount = DaoManager.getPaymentRespondentDao().deleteByMember(memberGid);
                    if (deleteCount > 0) {
                        logd(deleteCount + " payment respondents are deleted, since membership is deleted");
                        lifecycle.markPostsChanged();
                    }
                } else {
                    logw("unsolved deleted membership is still existing: " + memberGid);
                }
            }
        }
    }

    /**
     * A deleted subgroup link is acted on only when the relation is gone locally and the
     * membership still exists as a member. Unexpired sponds are checked through
     * isSubgroupMemberOfBellenor. Poll and payment posts are checked through isMemberOfPost, which
     * looks at all remaining post memberships, so access kept another way keeps the data.
     */
    private void handleDeletedSubgroupMemberships(@NotNull Lifecycle lifecycle) {
        if (!subgroupMembershipRelationDeletedList.isEmpty()) {
            for (UnsolvedChange.SubgroupMembershipRelationDeleted membershipRelationDeleted : subgroupMembershipRelationDeletedList) {
                final String subgroupGid = membershipRelationDeleted.getSubgroupGid();
                final String membershipGid = membershipRelationDeleted.getMembershipGid();
                final SubgroupMembershipRelation.Keys keys = new SubgroupMembershipRelation.Keys(subgroupGid, membershipGid);
                if (DaoManager.getSubgroupMembershipRelationDao().findExistedId(keys) < 0) {
                    logd("handle deleted subgroup membership, subgroup: " + subgroupGid + ", membership: " + membershipGid);
                    final Membership membership = DaoManager.getMembershipDao().get(membershipGid, 0);
                    if (membership != null && membership.isMember()) {
                        new RawQuery("view_subgroup_bellenor_summaries").projection(new String[]{"gid"}).selection("subgroup_gid=? AND NOT expired").selectionArgs(new String[]{subgroupGid}).execute(cursor -> {
                            final String bellenorGid = cursor.getString(0);
                            // The membership may still reach the bellenor through another of its
                            // subgroups. Its data is removed only when no subgroup link to the
                            // bellenor remains.
                            if (!isSubgroupMemberOfBellenor(membershipGid, bellenorGid)) {
                                // For a membership answered by me, the whole bellenor is removed
                                // locally. Otherwise only that membership's response and behalf
                                // row go.
                                if (membership.isBehalfByMe()) {
                                    deleteBellenor(lifecycle, bellenorGid);
                                } else {
                                    deleteBellenorMembership(lifecycle, bellenorGid, membershipGid);
                                }
                            }
                        });

                        new RawQuery("view_subgroup_post_summaries").projection(new String[]{"gid", "post_type"}).selection("subgroup_gid=?").selectionArgs(new String[]{subgroupGid}).execute(cursor -> {
                            final String postGid = cursor.getString(0);
                            if (!isMemberOfPost(membershipGid, postGid)) {
                                // PostType.valueOf throws IllegalArgumentException if the stored
                                // post_type text is not a constant name. Only POLL and PAYMENT
                                // have per-member data to clear.
                                final PostType postType = PostType.valueOf(cursor.getString(1));
                                if (postType == PostType.POLL) {
                                    deletePollMembership(lifecycle, postGid, membershipGid);
                                } else if (postType == PostType.PAYMENT) {
                                    deletePaymentMembership(lifecycle, postGid, membershipGid);
                                }
                            }
                        });
                    }
                } else {
                    logd("unsolved deleted membership is still existing, subgroup: " + subgroupGid + ", membership: " + membershipGid);
                }
            }
        }
    }

    /**
     * For each dirty gid, the derived type is compared with the stored one and written only when
     * they differ. Example: if a deleted behalf row leaves no joined response, the computed
     * NOANSWER replaces a stored accepted type.
     */
    private void handleDirtySponds(@NotNull Lifecycle lifecycle) {
        for (String bellenorGid : lifecycle.getDirtySponds()) {
            BellenorResponseType responseType = calcBellenorResponseType(bellenorGid);
            BellenorResponseType oldType = getBellenorResponseType(bellenorGid);

            if (responseType != oldType) {
                if (Logger.isEnabled()) {
                    logd("bellenor response type changed from " + oldType + " to " + responseType + ", gid: " + bellenorGid);
                }
                final ContentValues values = new ContentValues(1);
                values.put("response_type", responseType.name());
                DaoManager.getBellenorDao().update(bellenorGid, values);
            }
        }
    }

    /**
     * Same insert-then-delete diff as the bellenor case. Here the target set comes from the
     * payment respondents view and the stored set comes from payment_behalf_ofs.
     */
    private void handlePayment(@NotNull Lifecycle lifecycle, String paymentGid) {
        Set<String> myBehalfMemberGids = calcPaymentBehalfOfMemberGids(paymentGid);
        Set<String> behalfMemberGids = getPaymentBehalfOfMemberGids(paymentGid);

        for (String memberGid : myBehalfMemberGids) {
            if (!behalfMemberGids.contains(memberGid)) {
                insertPaymentBehalf(lifecycle, paymentGid, memberGid);
            }
        }
        for (String memberGid : behalfMemberGids) {
            if (!myBehalfMemberGids.contains(memberGid)) {
                deletePaymentBehalf(lifecycle, paymentGid, memberGid);
            }

        }
    }

    /**
     * The poll target set is derived from subgroup membership instead of from responses, through
     * getPostBehalfOfMemberGids. It is then diffed against poll_behalf_ofs.
     */
    private void handlePoll(@NotNull Lifecycle lifecycle, String postGid) {
        Set<String> myBehalfMemberGids = getPostBehalfOfMemberGids(lifecycle, postGid);
        Set<String> behalfMemberGids = getPollBehalfOfMemberGids(postGid);

        for (String memberGid : myBehalfMemberGids) {
            if (!behalfMemberGids.contains(memberGid)) {
                insertPollBehalf(lifecycle, postGid, memberGid);
            }
        }
        for (String memberGid : behalfMemberGids) {
            if (!myBehalfMemberGids.contains(memberGid)) {
                deletePollBehalf(lifecycle, postGid, memberGid);
            }

        }
    }

    /**
     * Each active post that is both visible and allowed by checkPostVisibility gets its behalf
     * rows reconciled, but only polls and payments have any. Every other active post is deleted.
     */
    private void handlePosts(@NotNull Lifecycle lifecycle) {
        final List<PostSummary> postSummaries = getActivePosts();
        for (PostSummary post : postSummaries) {
            final boolean matchDeletionTime = true;
            if (post.isVisible(matchDeletionTime) && checkPostVisibility(lifecycle, post)) {
                if (post.getType() == PostType.POLL) {
                    handlePoll(lifecycle, post.getGid());
                } else if (post.getType() == PostType.PAYMENT) {
                    handlePayment(lifecycle, post.getGid());
                }
            } else {
                deletePost(lifecycle, post.getGid());
            }
        }
    }

    /**
     * Active sponds are handled first because promotions and behalf edits add dirty gids.
     * handleDirtySponds then recomputes every gid collected so far in the run.
     */
    private void handleSponds(@NotNull Lifecycle lifecycle) {
        handleActiveSponds(lifecycle);
        handleDirtySponds(lifecycle);
    }

    /**
     * Gathers subgroups to purge. These are reported-deleted subgroups that are absent locally
     * and, unless the group grants VIEW_ALL_CONTENT, every subgroup not joined. The set keeps a
     * gid found both ways from being purged twice.
     */
    private void handleSubgroups(@NotNull Lifecycle lifecycle) {
        final Set<String> unreadSubgroupGids = new HashSet<>();
        for (final UnsolvedChange.SubgroupDeleted subgroupDeleted : subgroupDeletedList) {
            if (DaoManager.getSubgroupDao().findExistedId(subgroupDeleted.getSubgroupGid()) < 0) {
                unreadSubgroupGids.add(subgroupDeleted.getSubgroupGid());
            }
        }
        if (!lifecycle.hasPermission(GroupPermission.VIEW_ALL_CONTENT)) {
            for (Subgroup subgroup : lifecycle.getSubgroups()) {
                if (!subgroup.isJoined()) {
                    unreadSubgroupGids.add(subgroup.getGid());
                }
            }
        }

        for (final String unreadSubgroupGid : unreadSubgroupGids) {
            deleteGroupWall(lifecycle, unreadSubgroupGid);
            deleteSubgroupSponds(lifecycle, unreadSubgroupGid);
            deleteSubgroupPosts(lifecycle, unreadSubgroupGid);
        }
    }

    /**
     * Posts are marked changed only when create reports success.
     */
    private void insertPaymentBehalf(@NotNull Lifecycle lifecycle, String paymentGid, String memberGid) {
        final PaymentBehalfOf paymentBehalfOf = new PaymentBehalfOf();
        paymentBehalfOf.setMembershipGid(memberGid);
        paymentBehalfOf.setPaymentGid(paymentGid);
        if (DaoManager.getPaymentBehalfOfDao().create(paymentBehalfOf)) {
            logw("insert payment behalf, paymentGid: " + paymentGid + ", membershipGid: " + memberGid);
            lifecycle.markPostsChanged();
        }
    }

    private void insertPollBehalf(@NotNull Lifecycle lifecycle, String postGid, String memberGid) {
        final PollBehalfOf pollBehalfOf = new PollBehalfOf();
        pollBehalfOf.setMembershipGid(memberGid);
        pollBehalfOf.setPollGid(postGid);
        if (DaoManager.getPollBehalfOfDao().create(pollBehalfOf)) {
            logw("insert poll behalf, pollGid: " + postGid + ", memberGid: " + memberGid);
            lifecycle.markPostsChanged();
        }
    }

    private void insertBellenorBehalf(@NotNull Lifecycle lifecycle, String bellenorGid, String memberGid) {
        final BellenorBehalfOf bellenorBehalfOf = new BellenorBehalfOf();
        bellenorBehalfOf.setResponderGid(memberGid);
        bellenorBehalfOf.setResponderType(ResponderType.MEMBERSHIP);
        bellenorBehalfOf.setBellenorGid(bellenorGid);
        // The bellenor becomes dirty only on a successful insert, so its response type is recomputed
        // later.
        if (DaoManager.getBellenorBehalfOfDao().create(bellenorBehalfOf)) {
            logw("insert bellenor behalf, bellenorGid: " + bellenorGid + ", membershipGid: " + memberGid);
            lifecycle.markDirtyBellenor(bellenorGid);
            lifecycle.markSpondsChanged();
        }
    }

    /**
     * True when view_post_memberships has at least one row for this membership and post.
     */
    private boolean isMemberOfPost(String membershipGid, String postGid) {
        int relationCount = CoreDatabase.count("view_post_memberships",
                POST_MEMBERS_SELECTION, new String[] { postGid, membershipGid }, null, "membership_gid");
        return relationCount > 0;
    }

    private boolean isSubgroupMemberOfBellenor(String membershipGid, String bellenorGid) {
        // True when any subgroup of the bellenor contains the membership.
        int relationCount = CoreDatabase.count(BELLENOR_JOIN_SUBGROUP_MEMBERS, BELLENOR_JOIN_SUBGROUP_MEMBERS_SELECTION, new String[] { bellenorGid, membershipGid });
        return relationCount > 0;
    }

    /**
     * Rewrites one responder's response type. The bellenor is marked dirty only when a row was
     * actually updated, and the boolean result lets the caller log success or failure.
     */
    private boolean updateBellenorResponse(
            @NotNull Lifecycle lifecycle,
            @NotNull String bellenorGid,
            @NotNull String responderGid,
            @NotNull BellenorResponseType responseType
    ) {
        ContentValues responseValues = new ContentValues(1);
        responseValues.put("response_type", responseType.name());
        String updateSelection = "bellenor_gid=? AND responder_gid=?";
        int affected = CoreDatabase.update("bellenor_responses", responseValues, updateSelection, new String[] { bellenorGid, responderGid });
        if (affected > 0) {
            lifecycle.markDirtyBellenor(bellenorGid);
            lifecycle.markSpondsChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Per-run state shared by all passes. Group facts such as roles, subgroups and memberships are
     * loaded lazily, at most once each. It also records the dirty bellenor gids, the two change
     * flags and the wall resets that dispatchEvents turns into events.
     */
    private class Lifecycle {

        private GroupSummary group;
        private Set<String> dirtySponds;
        private boolean postsChanged;
        private boolean spondsChanged;
        private Set<String> allProfileGids;
        /**
         * Boxed Booleans use null to mean not yet loaded. After the first call, the value is
         * cached for the rest of the run.
         */
        private Boolean amAdult;
        private Boolean amChild;
        private Boolean amGuardian;
        private Set<String> myBehalfMemberGids;
        private Map<String, Set<String>> subgroupMemberGidMap;
        private List<Subgroup> subgroups;
        private Set<String> resetGroupWalls;

        @SuppressWarnings("BooleanMethodIsAlwaysInverted")
        public boolean amAdmin() {
            final GroupSummary group = getGroup();
            return group != null && group.isAdmin();
        }

        /**
         * The first call queries the group DAO. Later calls return the cached answer.
         */
        public boolean amAdult() {
            if (amAdult == null) {
                amAdult = DaoManager.getGroupDao().amAdult(groupGid);
            }
            return amAdult;
        }

        public boolean amChild() {
            if (amChild == null) {
                amChild = DaoManager.getGroupDao().amChild(groupGid);
            }
            return amChild;
        }

        public boolean amGuardian() {
            if (amGuardian == null) {
                amGuardian = DaoManager.getGroupDao().amGuardian(groupGid);
            }
            return amGuardian;
        }

        public void dispatchEvents() {
            // Wall reset events go out first, one per recorded subgroup gid, followed by at most
            // one bellenor event and one post event.
            if (resetGroupWalls != null) {
                for (String subgroupGid : resetGroupWalls) {
                    dispatchEvent(new GroupWallResetEvent(groupGid, subgroupGid));
                }
            }
            if (spondsChanged) {
                dispatchEvent(new SpondsChangedEvent());
            }
            if (postsChanged) {
                dispatchEvent(new PostsChangedEvent());
            }
        }

        @NotNull
        public Set<String> getAllProfileGids() {
            if (allProfileGids == null) {
                allProfileGids = DaoManager.getGroupDao().getProfileGids(groupGid);
            }
            return allProfileGids;
        }

        @NotNull
        public Set<String> getDirtySponds() {
            return dirtySponds != null ? dirtySponds : Collections.<String>emptySet();
        }

        /**
         * Loaded once with the given flag. If the DAO returns null, the lookup is tried again on
         * the next call.
         */
        public GroupSummary getGroup() {
            if (group == null) {
                group = DaoManager.getGroupSummaryDao().get(groupGid, true);
            }
            return group;
        }

        @NotNull
        public Set<String> getMyBehalfMemberGids() {
            if (myBehalfMemberGids == null) {
                myBehalfMemberGids = new HashSet<>();
                String selection = "member AND group_gid=? AND behalf_by_me";
                new RawQuery("memberships").projection(new String[]{"gid"}).selection(selection).selectionArgs(new String[]{groupGid}).execute(cursor -> myBehalfMemberGids.add(cursor.getString(0)));
            }
            return myBehalfMemberGids;
        }

        @NotNull
        public Map<String, Set<String>> getSubgroupMemberGidMap() {
            if (subgroupMemberGidMap == null) {
                subgroupMemberGidMap = new HashMap<>();
                new RawQuery("subgroup_membership_relations").projection(new String[]{"subgroup_gid", "membership_gid"}).selection("group_gid=?").selectionArgs(new String[] { groupGid }).execute(cursor -> {
                    final String subgroupGid = cursor.getString(0);
                    final String memberGid = cursor.getString(1);
                    Set<String> memberGids = subgroupMemberGidMap.get(subgroupGid);
                    if (memberGids == null) {
                        memberGids = new HashSet<>();
                        subgroupMemberGidMap.put(subgroupGid, memberGids);
                    }
                    memberGids.add(memberGid);
                });
            }
            return subgroupMemberGidMap;
        }

        @NotNull
        public List<Subgroup> getSubgroups() {
            if (subgroups == null) {
                subgroups = DaoManager.getSubgroupDao().query()
                        .selection("group_gid=?")
                        .selectionArgs(new String[] { groupGid })
                        .referencesMask(0)
                        .executeAsList();
            }
            return subgroups;
        }

        /**
         * A null gid is stored as "", the same key as a group-wide reset. The set then sends one
         * event per distinct subgroup.
         */
        public void groupWallReset(String subgroupGid) {
            if (subgroupGid == null) {
                subgroupGid = "";
            }
            if (resetGroupWalls == null) {
                resetGroupWalls = new HashSet<>();
            }
            resetGroupWalls.add(subgroupGid);
        }

        /**
         * A missing group summary grants no permission. So without a group, handleSubgroups treats
         * every subgroup not joined as unreadable.
         */
        public boolean hasPermission(GroupPermission permission) {
            final GroupSummary group = getGroup();
            return group != null && group.hasPermission(permission);
        }

        /**
         * A missing group summary counts as not visible, which sends onExecute down the group-wide
         * deletion branch.
         */
        public boolean isGroupVisible() {
            final BaseGroup group = getGroup();
            return group != null && group.isVisible();
        }

        /**
         * Empty or null gids are ignored. The set is created on the first mark, so a duplicate gid
         * is recomputed only once.
         */
        public void markDirtyBellenor(String bellenorGid) {
            if (!TextUtils.isEmpty(bellenorGid)) {
                if (dirtySponds == null) {
                    dirtySponds = new HashSet<>();
                }
                dirtySponds.add(bellenorGid);
            }
        }

        /**
         * Bulk form of markDirtyBellenor. It is used for the sponds a deleted membership had
         * behalf rows on.
         */
        public void markDirtySponds(Collection<String> gids) {
            if (gids != null && !gids.isEmpty()) {
                if (dirtySponds == null) {
                    dirtySponds = new HashSet<>();
                }
                dirtySponds.addAll(gids);
            }
        }

        /**
         * The flag only ever moves from false to true within a run. dispatchEvents sends one
         * PostsChangedEvent no matter how many changes set it.
         */
        public void markPostsChanged() {
            if (!postsChanged) {
                postsChanged = true;
            }
        }

        /**
         * The flag only ever moves from false to true within a run, and results in a single
         * SpondsChangedEvent.
         */
        public void markSpondsChanged() {
            if (!spondsChanged) {
                spondsChanged = true;
            }
        }
    }
}
