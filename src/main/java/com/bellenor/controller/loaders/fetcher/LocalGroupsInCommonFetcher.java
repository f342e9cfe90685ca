/*
 * Collects the gids of groups linked to one profile, through either a membership or a guardian
 * record, and then filters them. Without a predicate, it drops the gids that the group summary
 * view flags as having none of member, admin or guardian set. With a predicate, each gid needs a
 * stored summary that the predicate accepts. Cancelling does nothing, and no fetch timestamp is
 * reported.
 */
package com.bellenor.controller.loaders.fetcher;

import android.database.Cursor;

import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.utils.Predicate;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LocalGroupsInCommonFetcher implements LocalDataFetcher<Set<String>> {
    
    private final String profileGid;
    
    /**
     * Optional filter; when it is null, loadData uses the view-based filter instead.
     */
    private final Predicate<GroupSummary> predicate;
    
    public LocalGroupsInCommonFetcher(String profileGid) {
        this(profileGid, null);
    }

    public LocalGroupsInCommonFetcher(String profileGid, Predicate<GroupSummary> predicate) {
        this.profileGid = profileGid;
        this.predicate = predicate;
    }

    @Override
    public void cancel() {
    }

    @Override
    public Long getDataFetchTimestamp(Set<String> data) {
        // Ignore timestamp
        return null;
    }

    @Override
    public Set<String> loadData() throws Exception {
        
        // A set, so a group reached both ways appears once.
        HashSet<String> gids = new HashSet<String>();
        
        gids.addAll(DaoManager.getGroupDao().getGroupGidsByMembershipProfileGid(profileGid));
        gids.addAll(DaoManager.getGroupDao().getGroupGidsByGuardianProfileGid(profileGid));
        
        // An empty set is returned at once, with no further queries.
        if (!gids.isEmpty()) {
            if (predicate == null) {
                // Drop groups in which the user is neither member, admin nor guardian
                Cursor cursor = CoreDatabase.query("view_group_summaries", new String[] { "gid" },
                        "NOT (member OR admin OR guardian)");

                // A null cursor leaves the set unfiltered, and gids that do not appear in the view
                // are also kept.
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            gids.remove(cursor.getString(0));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } else {

                // Iterator.remove is used because removing from the set inside a for-each loop
                // would throw ConcurrentModificationException.
                for (Iterator<String> iterator = gids.iterator(); iterator.hasNext();) {
                    String gid = iterator.next();
                    GroupSummary mGroupSummary = DaoManager.getGroupSummaryDao().get(gid);
                    // A gid with no stored summary is dropped before the predicate is consulted.
                    if (mGroupSummary == null || !predicate.apply(mGroupSummary)) {
                        iterator.remove();
                    }
                }
            }
        }
        return gids;
    }
    
}
