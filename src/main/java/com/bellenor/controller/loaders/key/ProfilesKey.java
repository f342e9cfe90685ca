/*
 * Key over an unordered set of profile gids. Equality and hashing are delegated to the set, and a
 * null set equals only another null set.
 */
package com.bellenor.controller.loaders.key;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProfilesKey {
    
    private final Set<String> profileGids;

    public ProfilesKey(List<String> profileGids) {
        // Copying into a HashSet drops order and duplicates, so ["a","b","a"] equals ["b","a"].
        this(profileGids != null ? new HashSet<String>(profileGids) : null);
    }
    
    public ProfilesKey(Set<String> profileGids) {
        // The set is stored as given, so later changes to it change this key's equals and
        // hashCode.
        this.profileGids = profileGids;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProfilesKey) {
            Set<String> others = ((ProfilesKey) obj).profileGids;
            
            if (profileGids == null) {
                return others == null;
            }
            
            return others != null && profileGids.equals(others);
        } else {
            return this == obj;
        }
    }

    public Set<String> getProfileGids() {
        return profileGids;
    }

    @Override
    public int hashCode() {
        return profileGids != null ? profileGids.hashCode() : 0;
    }
}
