package com.bellenor.controller.loaders.fetcher;

import android.text.TextUtils;

import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.db.schema.SQLJoin;
import com.bellenor.db.schema.join.MembershipGuardianJoin;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches guardians by any of the key's profile gid, phone number or email, restricted to the
 * bellenor's group.
 */
public class LocalBellenorGuardianForFetcher extends LocalGuardianForFetcher<BellenorProfileKey> {

    private final MembershipGuardianJoin join;
    private final String GROUP_SELECTION;

    {
        join = new MembershipGuardianJoin(SQLJoin.Type.INNER_JOIN);
        // The subquery's placeholder is bound to the bellenor gid, which is always the last argument.
        GROUP_SELECTION = join.m("group_gid") + " = (SELECT group_gid FROM sponds WHERE gid=?)";
    }

    public LocalBellenorGuardianForFetcher(BellenorProfileKey key) {
        super(key);
    }

    @Override
    protected ArrayList<Membership> loadGuardianForMembers(BellenorProfileKey key, int referencesMask) {
        // Invalid keys return null, so the loaded value is null.
        if (!key.isValid()) {
            return null;
        }
        List<String> selectionArgs = new ArrayList<>(4);
        StringBuilder selectionBuilder = new StringBuilder();
        // Each clause adds one argument, so a non-empty argument list means a clause is already
        // written and needs " OR ". Example with profile and email: "(<profile_gid>=? OR
        // <email>=?) AND <group>" with args profile, email, bellenor.
        selectionBuilder.append("(");
        if (!TextUtils.isEmpty(key.getProfileGid())) {
            selectionBuilder.append(join.g("profile_gid")).append("=?");
            selectionArgs.add(key.getProfileGid());
        }
        String phoneNumber = key.getPhoneNumber();
        String email = key.getEmail();
        boolean phoneNumberIsEmpty = TextUtils.isEmpty(phoneNumber);
        boolean emailIsEmpty = TextUtils.isEmpty(email);
        if (phoneNumberIsEmpty && emailIsEmpty) {
            // nop
        } else {
            if (!phoneNumberIsEmpty) {
                if (!selectionArgs.isEmpty()) {
                    selectionBuilder.append(" OR ");
                }
                selectionBuilder.append(join.g("phone_number")).append("=?");
                selectionArgs.add(phoneNumber);
            }
            if (!emailIsEmpty) {
                if (!selectionArgs.isEmpty()) {
                    selectionBuilder.append(" OR ");
                }
                selectionBuilder.append(join.g("email")).append("=?");
                selectionArgs.add(email);
            }
        }
        selectionBuilder.append(") AND ").append(GROUP_SELECTION);
        // Added last to match GROUP_SELECTION, which comes after the parenthesised clauses.
        selectionArgs.add(key.getBellenorGid());
        return DaoManager.getMembershipDao()
                .query()
                .join(join)
                .selection(selectionBuilder.toString())
                .selectionArgs(selectionArgs.toArray(new String[0]))
                .referencesMask(referencesMask)
                .executeAsList();
    }

}
