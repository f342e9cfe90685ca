/*
 * Writes profiles embedded in a group or membership into the profile DAO. Unknown gids are
 * inserted, and stored ones are updated only when a tracked field differs. The dirty mark is then
 * cleared for every handled gid. Both public saveMemberProfiles overloads return how many profiles
 * were actually written, and optionally add those gids to the caller's collection.
 * saveMemberProfile chooses between insert and update, and updateOldProfile copies only changed
 * fields onto the stored profile, so fields it does not track keep their stored values.
 */
package com.bellenor.controller.business.processes;

import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SaveGroupProfilesProcess {

    /**
     * Returns false for a null profile, for a stored profile with nothing changed, or when the DAO
     * save reports failure.
     */
    private static boolean saveMemberProfile(Profile memberProfile) {
        if (memberProfile == null) {
            return false;
        }
        Profile oldProfile = DaoManager.getProfileDao().get(memberProfile.getGid(), 0);
        if (oldProfile == null) {
            // Save as a new profile.
            return DaoManager.getProfileDao().save(memberProfile);
        }
        // Update an existing profile.
        if (!updateOldProfile(oldProfile, memberProfile)) {
            return false;
        }
        return DaoManager.getProfileDao().save(oldProfile);
    }

    public static int saveMemberProfiles(Group group, Collection<String> profileGids) {
        int count = 0;
        // The map is keyed by gid, so a profile reached both as contact person and through a
        // membership is saved only once. The contact person goes in first, and fillProfileMap then
        // adds to the same map.
        if (group != null && group.getMemberships() != null) {
            Map<String, Profile> profileMap = new HashMap<>();
            if (group.getContactPerson() != null) {
                profileMap.put(group.getContactPersonGid(), group.getContactPerson());
            }
            for (Membership membership : group.getMemberships()) {
                membership.fillProfileMap(profileMap);
            }
            for (Profile profile : profileMap.values()) {
                if (saveMemberProfile(profile)) {
                    if (profileGids != null) {
                        profileGids.add(profile.getGid());
                    }
                    ++count;
                }
            }
            // Cleared for every gid in the map, including those whose save returned false because
            // nothing changed.
            DaoManager.getProfileDao().clearDirtyMark(profileMap.keySet());
        }
        return count;
    }

    private static boolean updateOldProfile(Profile oldProfile, Profile newProfile) {
        int changedCount = 0;
        // Email and phone are compared only when the new profile has a contact point, so an
        // incoming profile without one leaves the stored contact data alone.
        if (newProfile.hasContactPoint()) {
            if (!StringUtils.equals(oldProfile.getEmail(), newProfile.getEmail())) {
                oldProfile.setEmail(newProfile.getEmail());
                ++changedCount;
            }
            if (!StringUtils.equals(oldProfile.getPhoneNumber(), newProfile.getPhoneNumber())) {
                oldProfile.setPhoneNumber(newProfile.getPhoneNumber());
                ++changedCount;
            }
        }
        if (!StringUtils.equals(oldProfile.getFirstName(), newProfile.getFirstName())) {
            oldProfile.setFirstName(newProfile.getFirstName());
            ++changedCount;
        }
        if (!StringUtils.equals(oldProfile.getLastName(), newProfile.getLastName())) {
            oldProfile.setLastName(newProfile.getLastName());
            ++changedCount;
        }
        if (!StringUtils.equals(oldProfile.getImageUrl(), newProfile.getImageUrl())) {
            oldProfile.setImageUrl(newProfile.getImageUrl());
            ++changedCount;
        }
        if (oldProfile.getContactMethod() != newProfile.getContactMethod()) {
            oldProfile.setContactMethod(newProfile.getContactMethod());
            ++changedCount;
        }
        if (oldProfile.isUnableToReach() != newProfile.isUnableToReach()) {
            oldProfile.setUnableToReach(newProfile.isUnableToReach());
            ++changedCount;
        }
        // For example, if only the first name and image differ, changedCount is 2, so this returns
        // true and the caller saves.
        return changedCount > 0;
    }

    /**
     * The member profile is handled first, then each guardian. The dirty mark is cleared per gid
     * whether or not a save happened, and a null membership returns 0 without touching the DAO.
     */
    public static int saveMemberProfiles(Membership newMembership, Collection<String> profileGids) {
        if (newMembership == null) {
            return 0;
        }
        int savedCount = 0;
        if (saveMemberProfile(newMembership.getProfile())) {
            if (profileGids != null) {
                profileGids.add(newMembership.getProfileGid());
            }
            ++savedCount;
        }
        DaoManager.getProfileDao().clearDirtyMark(newMembership.getProfileGid());
        if (newMembership.getGuardians() != null) {
            for (Guardian guardian : newMembership.getGuardians()) {
                if (saveMemberProfile(guardian.getProfile())) {
                    if (profileGids != null) {
                        profileGids.add(guardian.getProfileGid());
                    }
                    ++savedCount;
                }
                DaoManager.getProfileDao().clearDirtyMark(guardian.getProfileGid());
            }
        }
        return savedCount;
    }
}
