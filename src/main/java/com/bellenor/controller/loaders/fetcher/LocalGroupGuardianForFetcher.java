/*
 * Finds the memberships in one group whose guardian matches the key; the base class then turns
 * them into a name list. One selection is chosen in priority order: the profile gid if set, else
 * phone number and email, else a guardian gid that only a GuardianProfileKey can supply. If none
 * of these is present the method returns null. The inner join keeps only rows present on both
 * sides.
 */
package com.bellenor.controller.loaders.fetcher;

import android.text.TextUtils;

import com.bellenor.controller.loaders.key.GroupProfileKey;
import com.bellenor.controller.loaders.key.GuardianProfileKey;
import com.bellenor.db.schema.SQLJoin;
import com.bellenor.db.schema.join.MembershipGuardianJoin;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;

import java.util.ArrayList;

public class LocalGroupGuardianForFetcher extends LocalGuardianForFetcher<GroupProfileKey> {

    private final MembershipGuardianJoin join;
    private final String PROFILE_SELECTION;
    private final String MEMBER_SELECTION;

    {
        join = new MembershipGuardianJoin(SQLJoin.Type.INNER_JOIN);
        // Both fixed selections put the group gid placeholder first, so every argument array below
        // starts with the group gid.
        PROFILE_SELECTION = join.m("group_gid") + "=? AND " + join.g("profile_gid") + "=?";
        MEMBER_SELECTION = join.m("group_gid") + "=? AND " + join.g("gid") + "=?";
    }

    public LocalGroupGuardianForFetcher(GroupProfileKey key) {
        super(key);
    }

    @Override
    protected ArrayList<Membership> loadGuardianForMembers(GroupProfileKey key, int referencesMask) {
        String selection;
        String[] selectionArgs;
        String profileGid = key.getProfileGid();
        // A profile gid wins outright, and phone and email are not consulted even when they are
        // set.
        if (!TextUtils.isEmpty(profileGid)) {
            selection = PROFILE_SELECTION;
            selectionArgs = new String[]{
                    key.getGroupGid(), profileGid
            };
        } else {
            String phoneNumber = key.getPhoneNumber();
            String email = key.getEmail();
            boolean phoneNumberIsEmpty = TextUtils.isEmpty(phoneNumber);
            boolean emailIsEmpty = TextUtils.isEmpty(email);
            // Only a GuardianProfileKey can carry a guardian gid, so any other key with no profile
            // gid, phone or email ends with null.
            if (phoneNumberIsEmpty && emailIsEmpty) {
                String guardianGid = null;
                if (key instanceof GuardianProfileKey) {
                    guardianGid = ((GuardianProfileKey) key).getGuardianGid();
                }
                if (TextUtils.isEmpty(guardianGid)) {
                    return null;
                }
                selection = MEMBER_SELECTION;
                selectionArgs = new String[]{
                        key.getGroupGid(), guardianGid
                };
            } else {
                // Example with phone and email both set: the group clause, then " AND (", the
                // phone clause, " OR ", the email clause and ")", with args group gid, phone,
                // email. With only one of the two there is no OR and there are two args.
                StringBuilder selectionBuilder = new StringBuilder();
                selectionBuilder.append(join.m("group_gid")).append("=?");
                selectionBuilder.append(" AND (");
                if (!phoneNumberIsEmpty) {
                    selectionBuilder.append(join.g("phone_number")).append("=?");
                }
                if (!emailIsEmpty) {
                    if (!phoneNumberIsEmpty) {
                        selectionBuilder.append(" OR ");
                    }
                    selectionBuilder.append(join.g("email")).append("=?");
                }
                selectionBuilder.append(")");
                selection = selectionBuilder.toString();
                // Each array holds one value per placeholder written above, in the same order.
                if (!phoneNumberIsEmpty && !emailIsEmpty) {
                    selectionArgs = new String[]{
                            key.getGroupGid(), phoneNumber, email
                    };
                } else if (!phoneNumberIsEmpty) {
                    selectionArgs = new String[]{
                            key.getGroupGid(), phoneNumber
                    };
                } else {
                    selectionArgs = new String[]{
                            key.getGroupGid(), email
                    };
                }
            }
        }
        return DaoManager.getMembershipDao()
                .query()
                .join(join)
                .selection(selection)
                .selectionArgs(selectionArgs)
                .referencesMask(referencesMask)
                .executeAsList();
    }

}
