/*
 * GroupPath is a serializable value pair of a group gid and an optional subgroup gid, with
 * equality and hashing over both fields so it can serve as a map or set key.
 */
package com.bellenor.model.pojo;

import com.bellenor.utils.StringUtils;

import java.io.Serializable;

public class GroupPath implements Serializable {

  public GroupPath(String groupGid) {
    this(groupGid, null);
  }

  public GroupPath(String groupGid, String subgroupGid) {
    this.groupGid = groupGid;
    this.subgroupGid = subgroupGid;
  }

  private static final long serialVersionUID = 3325016534426155508L;

  private String groupGid;
  private String subgroupGid;

  public GroupPath() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj instanceof GroupPath) {
      GroupPath another = (GroupPath) obj;
      return StringUtils.equals(groupGid, another.groupGid)
              && StringUtils.equals(subgroupGid, another.subgroupGid);
    }
    return false;
  }

  public String getGroupGid() {
    return groupGid;
  }

  public String getSubgroupGid() {
    return subgroupGid;
  }

  @Override
  public int hashCode() {
    // Sums the group hash and 31 times the subgroup hash, a null field contributing 0; e.g. a
    // group-only path hashes to groupGid.hashCode().
    int hashcode = 0;
    if (groupGid != null)
      hashcode += groupGid.hashCode();
    if (subgroupGid != null)
      hashcode += subgroupGid.hashCode() * 31;
    return hashcode;
  }

  public void setGroupGid(String groupGid) {
    this.groupGid = groupGid;
  }

  public void setSubgroupGid(String subgroupGid) {
    this.subgroupGid = subgroupGid;
  }
}
