/*
 * Looks up one guardian for the key across the group gids a subclass supplies and returns its
 * display name, or null. loadGuardian walks the groups in the set's iteration order. Within each
 * group it tries the profile gid, then the phone number, then the email. The first guardian found
 * ends the search, so a match in an earlier group beats any match in a later one.
 */
package com.bellenor.controller.loaders.fetcher;

import android.text.TextUtils;

import com.bellenor.controller.loaders.key.ProfileKey;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public abstract class LocalGuardianNameFetcher<KeyType extends ProfileKey> implements LocalDataFetcher<String> {

    private final KeyType key;

    protected LocalGuardianNameFetcher(KeyType key) {
        this.key = key;
    }

    @Override
    public void cancel() {
        // no-op
    }

    @Override
    public Long getDataFetchTimestamp(String data) {
        return null;
    }

    @Override
    public String loadData() throws Exception {
        // References mask 1 is passed to every guardian DAO lookup below.
        Guardian guardian = loadGuardian(1);
        return guardian != null ? guardian.getDisplayName() : null;
    }

    @NotNull
    protected abstract Set<String> getGroupGids(@NotNull KeyType key);

    private Guardian loadGuardian(int referencesMask) {
        Set<String> groupGids = getGroupGids(key);
        // A null set gives null before any lookup is made.
        if (groupGids == null) {
            return null;
        }
        // Empty group gids and empty key fields are skipped, so a key with no profile gid, phone
        // or email falls through the loop to null.
        for (String groupGid : groupGids) {
            if (TextUtils.isEmpty(groupGid)) {
                continue;
            }
            if (!TextUtils.isEmpty(key.getProfileGid())) {
                Guardian guardian = DaoManager.getGuardianDao().getByGroupProfile(groupGid, key.getProfileGid(), referencesMask);
                if (guardian != null) {
                    return guardian;
                }
            }
            if (!TextUtils.isEmpty(key.getPhoneNumber())) {
                Guardian guardian = DaoManager.getGuardianDao().getByGroupPhoneNumber(groupGid, key.getPhoneNumber(), referencesMask);
                if (guardian != null) {
                    return guardian;
                }
            }
            if (!TextUtils.isEmpty(key.getEmail())) {
                Guardian guardian = DaoManager.getGuardianDao().getByGroupEmail(groupGid, key.getEmail(), referencesMask);
                if (guardian != null) {
                    return guardian;
                }
            }
        }
        return null;
    }

}
