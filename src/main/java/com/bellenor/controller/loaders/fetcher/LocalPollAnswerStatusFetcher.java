/*
 * Counts how many members have and have not voted in one poll, kept apart for the members returned
 * by getRespondentMembershipGids and for the members listed in poll_behalf_ofs. loadData runs four
 * reads against the local database, each filtered by the same poll gid. Two of them return the
 * members who voted with an option and the members who cast a blank vote. A member counts as voted
 * when found in either set. The four counts go into one PollAnswerStatus. The only state is the
 * poll gid, so the reads can run in any order.
 */
package com.bellenor.controller.loaders.fetcher;

import android.database.Cursor;

import com.bellenor.db.schema.join.PollVoteOptionJoin;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.db.RawQuery;
import com.bellenor.model.pojo.PollAnswerStatus;

import java.util.ArrayList;
import java.util.HashSet;

public class LocalPollAnswerStatusFetcher implements LocalDataFetcher<PollAnswerStatus> {

    private static final String BEHALF_SELECTION = "poll_gid=?";

    private static final String[] BEHALF_MEMBER_GID_PROJECTION = new String[]{"member_gid"};

    private static final String BLANK_VOTES_SELECTION = "poll_gid=?";

    private static final String[] BLANK_VOTES_MEMBER_GID_PROJECTION = new String[]{"member_gid"};

    /**
     * Poll gid bound as the only selection argument of every query here, and also passed to the
     * post DAO to get the respondents.
     */
    private final String key;

    public LocalPollAnswerStatusFetcher(String key) {
        this.key = key;
    }

    @Override
    public void cancel() {
        // ignore
    }

    /**
     * Returns the behalf member gids as a list, so any duplicate rows are counted more than once
     * later; a null cursor gives an empty list.
     */
    private ArrayList<String> getBehalfMemberGids() {
        ArrayList<String> gidsFetched = new ArrayList<>();
        try (Cursor cursor = CoreDatabase.query("poll_behalf_ofs", BEHALF_MEMBER_GID_PROJECTION, BEHALF_SELECTION, new String[]{key})) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    gidsFetched.add(cursor.getString(0));
                }
            }
        }
        return gidsFetched;
    }

    /**
     * A set is enough because loadData only tests membership; several blank-vote rows for one
     * member collapse into one entry.
     */
    private HashSet<String> getBlankVotedMemberGids() {
        HashSet<String> gidsFetched = new HashSet<>();
        try (Cursor cursor = CoreDatabase.query("poll_blank_votes", BLANK_VOTES_MEMBER_GID_PROJECTION, BLANK_VOTES_SELECTION, new String[]{key})) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    gidsFetched.add(cursor.getString(0));
                }
            }
        }
        return gidsFetched;
    }

    private HashSet<String> getOptionVotedMemberGids() {
        PollVoteOptionJoin join = new PollVoteOptionJoin();
        HashSet<String> gidsFetched = new HashSet<>();
        // Grouping by member_gid returns each voter once, even when a member has voted for several
        // options.
        try (Cursor cursor = new RawQuery("poll_option_votes")
                .join(join)
                .projection(new String[]{join.v("member_gid")})
                .selection(join.o("poll_gid") + "=?")
                .selectionArgs(new String[]{key})
                .groupBy(join.v("member_gid"))
                .execute()) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    gidsFetched.add(cursor.getString(0));
                }
            }
        }
        return gidsFetched;
    }

    @Override
    public PollAnswerStatus loadData() throws Exception {
        ArrayList<String> memberGids = DaoManager.getPostDao().getRespondentMembershipGids(key);
        ArrayList<String> behalfMemberGids = getBehalfMemberGids();
        HashSet<String> optionVotedAtMemberGids = getOptionVotedMemberGids();
        HashSet<String> blankVotedAtMemberGids = getBlankVotedMemberGids();

        // Example: respondents [a, b, c], option voters {a}, blank voters {c} gives votedCount 2
        // and notVotedCount 1.
        int votedCount = 0, notVotedCount = 0;
        for (String memberGid : memberGids) {
            boolean voted = optionVotedAtMemberGids.contains(memberGid) || blankVotedAtMemberGids.contains(memberGid);
            if (voted) {
                votedCount++;
            } else {
                notVotedCount++;
            }
        }

        int behalfVotedCount = 0, behalfNotVotedCount = 0;
        // Behalf gids are counted on their own, so a gid found in both lists adds to both pairs of
        // counts.
        for (String behalfMemberGid : behalfMemberGids) {
            boolean voted = optionVotedAtMemberGids.contains(behalfMemberGid) || blankVotedAtMemberGids.contains(behalfMemberGid);
            if (voted) {
                behalfVotedCount++;
            } else {
                behalfNotVotedCount++;
            }
        }
        return new PollAnswerStatus(votedCount, notVotedCount, behalfVotedCount, behalfNotVotedCount);
    }

    @Override
    public Long getDataFetchTimestamp(PollAnswerStatus data) {
        // No fetch time is tracked for purely local data.
        return null;
    }
}
