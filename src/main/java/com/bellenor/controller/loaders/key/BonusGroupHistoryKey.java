/*
 * Immutable value key that pairs a group gid with a year-and-month string. `equals` compares both
 * fields with `StringUtils.equals`, and `hashCode` mixes the same two fields, so equal keys also
 * hash alike and the type can act as a map or cache key.
 */
package com.bellenor.controller.loaders.key;

import com.bellenor.utils.StringUtils;

public class BonusGroupHistoryKey {

    private final String groupGid;
    private final String yearAndMonth;

    public BonusGroupHistoryKey(String groupGid, String yearAndMonth) {
        this.groupGid = groupGid;
        this.yearAndMonth = yearAndMonth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BonusGroupHistoryKey) {
            BonusGroupHistoryKey o = (BonusGroupHistoryKey)obj;
            return StringUtils.equals(groupGid, o.groupGid) && StringUtils.equals(yearAndMonth, o.yearAndMonth);
        }
        return false;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, e.g. a null group gid with year-and-month "ab" gives 0*31 +
        // 3105 = 3105.
        return ((((groupGid != null) ? groupGid.hashCode() : 0) * 31) + ((yearAndMonth != null) ? yearAndMonth.hashCode() : 0));
    }

}
