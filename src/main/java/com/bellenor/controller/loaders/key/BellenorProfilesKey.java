/*
 * Extends the inherited profile-set key with a bellenor gid, so keys built from the same profile
 * gids still differ when their bellenor gids differ. Both equals and hashCode fold that gid in
 * with the inherited result.
 */
package com.bellenor.controller.loaders.key;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;

/**
 * Bellenor's profiles key.
 */
public class BellenorProfilesKey extends ProfilesKey {
  private final String bellenorGid;

  public BellenorProfilesKey(String bellenorGid) {
    // The cast selects the Set constructor, because a bare null would match both the Set and List
    // overloads and would not compile.
    super((Set<String>) null);
    this.bellenorGid = bellenorGid;
  }

  public BellenorProfilesKey(String bellenorGid, Set<String> gids) {
    super(gids);
    this.bellenorGid = bellenorGid;
  }

  public BellenorProfilesKey(String bellenorGid, List<String> sortedList) {
    super(sortedList);
    this.bellenorGid = bellenorGid;
  }

  @Override
  public boolean equals(Object obj) {
    // Both the bellenor gid and the inherited profile part must match; two null bellenor gids count as
    // equal.
    return obj instanceof BellenorProfilesKey
        && TextUtils.equals(bellenorGid, ((BellenorProfilesKey) obj).bellenorGid)
        && super.equals(obj);
  }

  public String getBellenorGid() {
    return bellenorGid;
  }

  @Override
  public int hashCode() {
    // A null gid adds 0, so the hash is then just the inherited one.
    return (bellenorGid != null ? bellenorGid.hashCode() : 0) * 31 + super.hashCode();
  }
}
