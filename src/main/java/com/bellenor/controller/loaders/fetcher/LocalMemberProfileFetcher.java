/*
 * Builds a MemberProfile for the key's profile from the locally stored memberships that subclasses
 * load. The membership whose profile gid equals the key's, if there is one, supplies the name,
 * photo, membership gid and member and admin flags. The other returned memberships are joined into
 * a comma-separated guardians text. When the profile has no membership of its own, the profile
 * comes from a guardian record that ties it to one of those other memberships, or else from the
 * stored profile, and that profile supplies the name and photo.
 */
package com.bellenor.controller.loaders.fetcher;

import android.text.TextUtils;

import com.bellenor.controller.loaders.key.ProfileKey;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.IProfile;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.MemberProfile;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public abstract class LocalMemberProfileFetcher<KeyType extends ProfileKey> implements LocalDataFetcher<MemberProfile> {

    /**
     * Admins come first, and the first matching membership in this order becomes the target.
     */
    protected static final String MEMBER_ORDER = "admin DESC, member ASC";

    private final String GUARDIAN_SELECTION = "profile_gid=? AND membership_gid=?";

    protected final KeyType key;

    protected final Comparator<IProfile> comparator = ProfileComparator.alphabet();

    public LocalMemberProfileFetcher(KeyType key) {
        this.key = key;
    }

    @Override
    public void cancel() {
    }

    @Override
    public Long getDataFetchTimestamp(MemberProfile data) {
        // Ignore timestamp
        return null;
    }

    @Override
    public MemberProfile loadData() throws Exception {

        final String profileGid = key.getProfileGid();
        HashSet<String> guardianGids = new HashSet<String>();

        String displayName = null;
        String photoUri = null;
        Guardian.Keys guardianKeys = null;

        Membership targetMembership = null;
        String membershipGid = null;
        boolean admin = false;
        boolean member = false;
        String guardians = null;

        Guardian guardian = null;
        Profile profile = null;

        ArrayList<Membership> members = loadMembers(key, 6);

        if (!members.isEmpty()) {

            for (Membership membership : members) {
                if (TextUtils.equals(membership.getProfileGid(), profileGid)) {

                    targetMembership = membership;

                    membershipGid = membership.getGid();
                    displayName = membership.getDisplayName();
                    photoUri = membership.getPhotoUri();
                    member = membership.isMember();
                    admin = membership.isAdmin();

                    break;
                }
            }

            // Build list of the other memberships linked to this profile
            if (targetMembership == null || members.size() > 1) {

                // Reached unless the target is the only row. Sorting here replaces the
                // MEMBER_ORDER order, so names are listed in the comparator's order.
                Collections.sort(members, comparator);

                StringBuilder guardianBuilder = new StringBuilder();

                for (Membership membership : members) {
                    // The profile gid check also skips any further rows for the same profile, so
                    // only other profiles are listed, and their gids feed the guardian lookup
                    // below.
                    if (membership != targetMembership && !TextUtils.equals(membership.getProfileGid(), profileGid)) {
                        if (guardianBuilder.length() > 0) {
                            guardianBuilder.append(", ");
                        }
                        // Example: other rows named Ann and Ben, sorted in that order, give "Ann,
                        // Ben".
                        guardianBuilder.append(StringUtils.notNull(membership.getDisplayName()));

                        guardianGids.add(membership.getGid());
                    }
                }

                // Stays null rather than empty when no other membership was found.
                if (guardianBuilder.length() > 0) {
                    guardians = guardianBuilder.toString();
                }
            }
        }

        if (targetMembership == null) {

            // Lookup guardian

            if (!guardianGids.isEmpty()) {
                // HashSet iteration order is unspecified, so when several guardian rows match,
                // which one is used is not fixed. The loop stops at the first one found.
                for (String gid : guardianGids) {

                    guardian = DaoManager.getGuardianDao().query()
                            .selection(GUARDIAN_SELECTION)
                            .selectionArgs(new String[] { profileGid, gid })
                            .referencesMask(1)
                            .executeAsOne();
                    if (guardian != null) {
                        guardianKeys = new Guardian.Keys(guardian.getGid(), guardian.getMembershipGid());
                        profile = guardian.getProfile();
                        break;
                    }
                }
            }

            // Fallback when no guardian row matched or there were no other memberships. The
            // profile dao's in-memory changes are applied to the row it loads.
            if (profile == null) {
                profile = DaoManager.getProfileDao().get(profileGid, 0);
                DaoManager.getProfileDao().applyMemoryChanges(profile);
            }

            if (profile != null) {
                displayName = profile.getDisplayName();
                photoUri = profile.getPhotoUri();
            }
        }

        // With no target membership, membershipGid stays null and member and admin stay false.
        return new MemberProfile(displayName, guardians, photoUri, membershipGid, guardianKeys, member, admin);
    }

    /**
     * Must return a non-null list, since loadData calls isEmpty on it. An empty list makes
     * loadData fall back to the stored profile alone.
     */
    public abstract ArrayList<Membership> loadMembers(KeyType key, int referencesMask);
}
