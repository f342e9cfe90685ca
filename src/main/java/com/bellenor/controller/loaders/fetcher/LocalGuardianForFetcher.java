/*
 * Turns the memberships a subclass finds for its key into one comma-separated string of display
 * names. loadData calls loadGuardianForMembers with references mask 2, sorts the result with
 * ProfileComparator.alphabet and joins the names. It returns null, not an empty string, when the
 * list is null or empty.
 */
package com.bellenor.controller.loaders.fetcher;

import com.bellenor.controller.loaders.key.ProfileKey;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class LocalGuardianForFetcher<KeyType extends ProfileKey> implements LocalDataFetcher<String> {

    private final Comparator<IProfile> comparator = ProfileComparator.alphabet();

    private final KeyType key;

    protected LocalGuardianForFetcher(KeyType key) {
        this.key = key;
    }

    @Override
    public void cancel() {
    }

    @Override
    public Long getDataFetchTimestamp(String data) {
        return null;
    }

    @Override
    public String loadData() throws Exception {
        ArrayList<Membership> members = loadGuardianForMembers(key, 2);
        if (members == null || members.isEmpty()) {
            return null;
        }
        Collections.sort(members, comparator);
        StringBuilder stringBuilder = new StringBuilder();
        for (Membership member : members) {
            // The separator goes before every name except the first, so three members give "A, B,
            // C".
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            // Each display name passes through StringUtils.notNull before it is appended.
            stringBuilder.append(StringUtils.notNull(member.getDisplayName()));
        }
        return stringBuilder.toString();
    }

    protected abstract ArrayList<Membership> loadGuardianForMembers(KeyType key, int referencesMask);

}
