/*
 * Stores GroupFavorite objects in a two-level hash map, keyed first by group gid and then by
 * subgroup gid, so one group can hold one favorite per subgroup. Every subgroup gid passes through
 * StringUtils.notNull before it is used as an inner key, in contains, get, put and remove alike,
 * so all four key a given subgroup gid the same way. put creates an inner map on demand and remove
 * deletes one once it empties, so isEmpty is true exactly when no favorite is held.
 */
package com.bellenor.model.pojo;

import com.bellenor.model.entities.GroupFavorite;
import com.bellenor.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;

public class GroupFavoritesMap {

    /**
     * Outer key is the raw group gid; inner key is the subgroup gid after StringUtils.notNull.
     */
    private final HashMap<String, HashMap<String, GroupFavorite>> favoritesMap;

    public GroupFavoritesMap() {
        favoritesMap = new HashMap<>();
    }

    public void clear() {
        favoritesMap.clear();
    }

    public boolean contains(String groupGid, String subgroupGid) {
        final HashMap<String, GroupFavorite> group = favoritesMap.get(groupGid);
        if (group != null) {
            return group.containsKey(StringUtils.notNull(subgroupGid));
        }
        return false;
    }

    public GroupFavorite get(String groupGid, String subgroupGid) {
        final HashMap<String, GroupFavorite> group = favoritesMap.get(groupGid);
        if (group != null) {
            return group.get(StringUtils.notNull(subgroupGid));
        }
        return null;
    }

    public boolean isEmpty() {
        return favoritesMap.isEmpty();
    }

    public GroupFavorite put(GroupFavorite favorite) {
        HashMap<String, GroupFavorite> group = favoritesMap.get(favorite.getGroupGid());
        if (group == null) {
            group = new HashMap<>();
            favoritesMap.put(favorite.getGroupGid(), group);
        }
        // Returns the favorite stored earlier for the same group and subgroup, or null; a
        // duplicate pair replaces the earlier entry.
        return group.put(StringUtils.notNull(favorite.getSubgroupGid()), favorite);
    }

    public void putAll(Collection<GroupFavorite> favorites) {
        for (GroupFavorite groupFavorite : favorites) {
            put(groupFavorite);
        }
    }

    public GroupFavorite remove(String groupGid, String subgroupGid) {
        final HashMap<String, GroupFavorite> group = favoritesMap.get(groupGid);
        if (group != null) {
            final GroupFavorite favorite = group.remove(StringUtils.notNull(subgroupGid));
            // Dropping the emptied inner map keeps isEmpty from seeing a group that has no
            // favorites; a later put rebuilds it.
            if (group.isEmpty()) {
                favoritesMap.remove(groupGid);
            }
            return favorite;
        }
        return null;
    }

    public GroupFavoritesMap(int initialCapacity) {
        favoritesMap = new HashMap<>(initialCapacity);
    }

    public GroupFavorite remove(GroupFavorite favorite) {
        return remove(favorite.getGroupGid(), favorite.getSubgroupGid());
    }

}
