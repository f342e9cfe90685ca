/*
 * MemberProfile holds one member's display data: member and on-behalf names, photo URL, gid,
 * guardian keys, and member and admin flags. Everything is set once through the constructor and
 * only read afterwards.
 */
package com.bellenor.model.pojo;

import com.bellenor.model.entities.Guardian;

public class MemberProfile {

  /**
   * Argument order differs from field order: the names come first, then photoUrl and memberGid, so
   * callers must pass the two names before the gid.
   */
  public MemberProfile(String memberName, String behalfName, String photoUrl,
                       String memberGid, Guardian.Keys guardianKeys,
                       boolean member, boolean admin) {
    this.memberName = memberName;
    this.behalfName = behalfName;
    this.photoUrl = photoUrl;
    this.memberGid = memberGid;
    this.guardianKeys = guardianKeys;
    this.member = member;
    this.admin = admin;
  }

  private String memberGid;
  private String memberName;
  private String behalfName;
  private String photoUrl;
  private Guardian.Keys guardianKeys;
  private boolean member;
  private boolean admin;

  public String getBehalfName() {
    return behalfName;
  }

  public Guardian.Keys getGuardianKeys() {
    return guardianKeys;
  }

  public String getMemberGid() {
    return memberGid;
  }
  
  public String getMemberName() {
    return memberName;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public boolean isAdmin() {
    return admin;
  }

  public boolean isMember() {
    return member;
  }
}
