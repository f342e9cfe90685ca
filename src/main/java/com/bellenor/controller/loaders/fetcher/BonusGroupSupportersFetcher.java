/*
 * Fetches the supporters of a group's bonus and turns the JSON reply into a ContributorsData. The
 * supporter count, total count and non-supporter list are copied over unchanged. The supporter ids
 * are then split in two by checking each one against the member ids stored locally for the group.
 * The group's key from the local group DAO selects that member id set, or the raw group id does
 * when no local group row exists. The base fetcher is given the name "bonus_group_supporters" and
 * the group id.
 */
package com.bellenor.controller.loaders.fetcher;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.controller.engine.RequestSpec;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group2;
import com.bellenor.utils.JsonUtils;

import shared.core.data.bonus.ContributorsData;

import java.util.ArrayList;
import java.util.Set;

/**
 * Fetches the supporters of a group's bonus.
 * <p>
 * Request path: group/{groupId}/bonus/supporters
 * </p>
 */

public class BonusGroupSupportersFetcher extends BaseFetcher<ContributorsData> {

    /**
     * Used both to build the request path and to look up the local group while parsing.
     */
    private String groupId;


    public BonusGroupSupportersFetcher(Context context, String groupId) {
        super(context, "bonus_group_supporters", groupId);
        this.groupId = groupId;
    }

    @Override
    protected RequestSpec createRequest() {
        return RequestSpec.create("GetBonusGroupSupporters", "group/" + groupId + "/bonus/supporters");
    }

    /**
     * Every parsed result reports the same constant, so no response carries a version that tells
     * it apart from another.
     */
    @Override
    protected Long getCacheVersion(ContributorsData entity) {
        return Long.MIN_VALUE;
    }

    @Override
    protected ContributorsData parseResponse(String data) throws Exception {
        JsonSupporterSummary responseData = JsonUtils.getGson().fromJson(data, JsonSupporterSummary.class);

        ContributorsData contributorsData = new ContributorsData();

        contributorsData.setSupporterCount(responseData.supporterCount);
        contributorsData.setTotalCount(responseData.totalCount);
        contributorsData.setNonSupporters(responseData.nonSupporters);

        // A null or empty supporter list leaves both supporter lists unset on the result rather
        // than setting empty lists.
        if (responseData.supporters != null && !responseData.supporters.isEmpty()) {
            // Split the supporters into those found in the group's id set and the rest
            Group2 group2 = DaoManager.getGroupDao().findGroup(groupId);

            // A group that is stored locally but has an empty key takes the branch below that puts
            // every supporter into the other-supporters list.
            String groupName = group2 != null ? group2.getGroupKey() : groupId;

            if (TextUtils.isEmpty(groupName)) {
                // Nothing to compare the ids against, so all supporters go into one list
                contributorsData.setOtherSupporters(responseData.supporters);
            } else {
                // Example: member ids {a, b} and supporters [a, c, b] give group supporters [a, b]
                // and other supporters [c], and each list keeps the reply's order.
                Set<String> members = DaoManager.getMemberDao().getMemberIds(groupName);

                // Both lists are sized to the full supporter count because either one could
                // receive every id.
                ArrayList<String> groupSupporters = new ArrayList<>(responseData.supporters.size());
                ArrayList<String> responsibleSupporters = new ArrayList<>(responseData.supporters.size());

                for (String supporter : responseData.supporters) {
                    if (members.contains(supporter)) {
                        groupSupporters.add(supporter);
                    } else {
                        responsibleSupporters.add(supporter);
                    }
                }

                contributorsData.setGroupSupporters(groupSupporters);
                contributorsData.setOtherSupporters(responsibleSupporters);
            }
        }

        return contributorsData;
    }

    @Keep
    static class JsonSupporterSummary {
        int supporterCount;
        int totalCount;
        ArrayList<String> supporters;
        ArrayList<String> nonSupporters;
    }
}
