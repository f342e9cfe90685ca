package com.bellenor.controller.loaders.key;

import android.text.TextUtils;

import com.bellenor.utils.StringUtils;

/**
 * Profile key grouped and specified by guardian.
 */
public class GuardianProfileKey extends GroupProfileKey {
  /**
   * Mutable, unlike the group and bellenor gids; changing it while the key sits in a hash map changes
   * its hash.
   */
  private String guardianGid;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof GuardianProfileKey) {
      GuardianProfileKey gpKey = (GuardianProfileKey) obj;
      return StringUtils.equals(guardianGid, gpKey.guardianGid)
          && super.equals(obj);
    } else {
      return false;
    }
  }

  public String getGuardianGid() {
    return guardianGid;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null guardian leaves the inherited hash unchanged rather than mixing in a 0.
    if (guardianGid != null) {
      result = 31 * result + guardianGid.hashCode();
    }
    return result;
  }

  @Override
  public boolean isValid() {
    // Valid only with a non-empty guardian gid; the inherited isValid is not called.
    return !TextUtils.isEmpty(guardianGid);
  }

  public void setGuardianGid(String guardianGid) {
    this.guardianGid = guardianGid;
  }

  @Override
  public String toString() {
    return super.toString()
        + ":guardian:" + guardianGid;
  }
}
