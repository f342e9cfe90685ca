/*
 * Resolves the profiles for a ProfilesKey into a list sorted by ProfileComparator.alphabet. The
 * key's type decides the group. A BellenorProfilesKey reads the group from the bellenor and may
 * supply host profile ids, a GroupProfilesKey carries the group gid itself, and any other key
 * leaves it null. Each profile gid is looked up within that group first and, failing that, through
 * the profile DAO.
 */
package com.bellenor.controller.loaders.fetcher;

import com.bellenor.controller.loaders.key.GroupProfilesKey;
import com.bellenor.controller.loaders.key.ProfilesKey;
import com.bellenor.controller.loaders.key.BellenorProfilesKey;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.IProfile;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.di.SdkKoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;

public class LocalProfilesFetcher implements LocalDataFetcher<ArrayList<IProfile>> {

    private final Comparator<IProfile> comparator = ProfileComparator.alphabet();

    private final ProfilesKey key;

    public LocalProfilesFetcher(ProfilesKey key) {
        this.key = key;
    }

    @Override
    public void cancel() {

    }

    @Override
    public Long getDataFetchTimestamp(ArrayList<IProfile> data) {
        return null;
    }

    @Override
    public ArrayList<IProfile> loadData() throws Exception {
        Set<String> profileGids = key.getProfileGids();
        String groupGid = null;
        if (key instanceof BellenorProfilesKey) {
            String bellenorGid = ((BellenorProfilesKey) key).getBellenorGid();
            BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
            // If the key names no profiles, the bellenor's hosts are used instead.
            if (profileGids == null) {
                profileGids = new HashSet<>(bellenorDao.getHostProfileIds(bellenorGid));
            }
            // The group gid is taken from the bellenor. If the bellenor is missing it stays null for the
            // findProfile lookups.
            groupGid = bellenorDao.getBellenorGroupId(bellenorGid);
        } else if (key instanceof GroupProfilesKey) {
            groupGid = ((GroupProfilesKey) key).getGroupGid();
        }

        // A key with no profile gids gives null, but gids that resolve to nothing give an empty
        // list.
        if (profileGids == null || profileGids.isEmpty()) {
            return null;
        }

        ArrayList<IProfile> profiles = new ArrayList<>(profileGids.size());

        // The gids come from a Set, so no profile is looked up twice; gids that resolve to no
        // profile are skipped.
        for (String profileGid : profileGids) {
            IProfile profile = DaoManager.getGroupDao().findProfile(groupGid, profileGid);
            if (profile == null) {
                // The fallback ignores the group and passes 0 as its second argument.
                profile = DaoManager.getProfileDao().get(profileGid, 0);
            }
            if (profile != null) {
                profiles.add(profile);
            }
        }
        Collections.sort(profiles, comparator);
        return profiles;
    }

}
