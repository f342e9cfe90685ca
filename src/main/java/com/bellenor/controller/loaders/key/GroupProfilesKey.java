/*
 * Keys a set or sorted list of profile gids to one group gid; equality needs an equal group gid,
 * compared with TextUtils.equals so two nulls match, plus an equal inherited part.
 */
package com.bellenor.controller.loaders.key;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;

/**
 * Grouped profile key.
 */
public class GroupProfilesKey extends ProfilesKey {
  private final String groupGid;

  public GroupProfilesKey(String groupGid, Set<String> gids) {
    super(gids);
    this.groupGid = groupGid;
  }

  public GroupProfilesKey(String groupGid, List<String> sortedList) {
    super(sortedList);
    this.groupGid = groupGid;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof GroupProfilesKey
        && TextUtils.equals(groupGid, ((GroupProfilesKey) obj).groupGid)
        && super.equals(obj);
  }

  public String getGroupGid() {
    return groupGid;
  }

  @Override
  public int hashCode() {
    // Mixes the same two parts equals compares: a group gid hashing to h and an inherited hash s
    // give 31 * h + s.
    return (groupGid != null ? groupGid.hashCode() : 0) * 31 + super.hashCode();
  }
}
