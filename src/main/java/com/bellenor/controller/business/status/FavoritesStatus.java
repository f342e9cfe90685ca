/*
 * Tracks which group favorite requests are in flight, as a set of string keys with one key per
 * group or group/team pair. Callers mark a request with start and clear it with stop, and all
 * three operations synchronize on the instance that InstanceHolder supplies.
 */
package com.bellenor.controller.business.status;

import android.text.TextUtils;

import com.bellenor.controller.business.InstanceHolder;
import com.bellenor.utils.StringUtils;

import java.util.HashSet;

/**
 * A class that keeps track of API executions that are setting group favorites status.
 */
public class FavoritesStatus {

    private HashSet<String> settingKeys = new HashSet<>();

    private FavoritesStatus() {
    }

    /**
     * Keys take the form groupGid or groupGid/teamGid, e.g. "g1" with team "t2" gives "g1/t2",
     * while a null or empty team gives just "g1".
     */
    private String buildKey(String groupGid, String teamGid) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.notNull(groupGid));
        if (!TextUtils.isEmpty(teamGid)) {
            sb.append("/");
            sb.append(teamGid);
        }
        return sb.toString();
    }

    public synchronized boolean isSettingGroupFavorite(String groupGid, String teamGid) {
        return settingKeys.contains(buildKey(groupGid, teamGid));
    }

    public synchronized void startSettingGroupFavorite(String groupGid, String teamGid) {
        // The set does not count entries, so two starts for the same key are cleared by a single
        // stop.
        settingKeys.add(buildKey(groupGid, teamGid));
    }

    public synchronized void stopSettingGroupFavorite(String groupGid, String teamGid) {
        settingKeys.remove(buildKey(groupGid, teamGid));
    }

    // For singleton instance.

    private static InstanceHolder.InstanceFactory<FavoritesStatus> sInstanceFactory = new InstanceHolder.InstanceFactory<FavoritesStatus>() {
        @Override
        public FavoritesStatus createInstance() {
            return new FavoritesStatus();
        }
    };

    public static FavoritesStatus getInstance(InstanceHolder instanceHolder) {
        return instanceHolder.getInstance(FavoritesStatus.class, sInstanceFactory);
    }

}
