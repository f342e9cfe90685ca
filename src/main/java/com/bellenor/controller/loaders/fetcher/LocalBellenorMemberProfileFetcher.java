package com.bellenor.controller.loaders.fetcher;

import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.db.schema.SQLJoin;
import com.bellenor.db.schema.join.MembershipGuardianJoin;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.di.SdkKoin;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Loads memberships in the bellenor's group where either the member or its guardian has the key's
 * profile gid.
 */
public class LocalBellenorMemberProfileFetcher extends LocalMemberProfileFetcher<BellenorProfileKey> {

    private final MembershipGuardianJoin join;
    private final String SELECTION;

    {
        // A left outer join keeps memberships that have no guardian, so they can still match on
        // their own profile gid.
        join = new MembershipGuardianJoin(SQLJoin.Type.LEFT_OUTER_JOIN);
        SELECTION = "(" + join.m("profile_gid") + "=? OR " + join.g("profile_gid") + "=?) AND "
                + join.m("group_gid") + " = ?";
    }

    public LocalBellenorMemberProfileFetcher(BellenorProfileKey key) {
        super(key);
    }

    @Override
    public ArrayList<Membership> loadMembers(BellenorProfileKey key, int referencesMask) {
        // The profile gid is passed twice, once for each side of the OR, then the bellenor's group
        // gid, read from the SDK's bellenor table.
        BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
        String[] args = new String[] {
            key.getProfileGid(), key.getProfileGid(), bellenorDao.getBellenorGroupId(key.getBellenorGid())
        };
        return DaoManager.getMembershipDao()
                .query()
                .join(join)
                .selection(SELECTION)
                .selectionArgs(args)
                .order("admin DESC, member ASC")
                .referencesMask(referencesMask)
                .executeAsList();
    }

}
