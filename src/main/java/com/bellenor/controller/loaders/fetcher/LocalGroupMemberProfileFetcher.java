/*
 * Loads the memberships of one group that matter to one profile, for the member-profile building
 * done in the parent class. The selection requires the key's group gid, and the key's profile gid
 * in either of two columns of the left outer join. It returns the rows in MEMBER_ORDER with the
 * caller's references mask.
 */
package com.bellenor.controller.loaders.fetcher;

import com.bellenor.controller.loaders.key.GroupProfileKey;
import com.bellenor.db.schema.SQLJoin;
import com.bellenor.db.schema.join.MembershipGuardianJoin;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;

import java.util.ArrayList;

public class LocalGroupMemberProfileFetcher extends LocalMemberProfileFetcher<GroupProfileKey> {
    
    private final MembershipGuardianJoin join = new MembershipGuardianJoin(SQLJoin.Type.LEFT_OUTER_JOIN);
    
    /**
     * Three placeholders are bound in order to the group gid, the profile gid and the profile gid
     * again. The OR is parenthesized so the group condition applies to both alternatives.
     */
    private final String SELECTION = join.m("group_gid") + "=? AND (" +
            join.m("profile_gid") + "=? OR " +
            join.g("profile_gid") + "=?)";

    public LocalGroupMemberProfileFetcher(GroupProfileKey key) {
        super(key);
    }
    
    @Override
    public ArrayList<Membership> loadMembers(GroupProfileKey key, int referencesMask) {

        return DaoManager.getMembershipDao().query()
                .join(join)
                .selection(SELECTION)
                .selectionArgs(new String[] { key.getGroupGid(), key.getProfileGid(), key.getProfileGid() })
                .order(MEMBER_ORDER)
                .referencesMask(referencesMask)
                .executeAsList();
    }
}
