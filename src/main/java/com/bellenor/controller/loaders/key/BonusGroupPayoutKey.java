/*
 * Immutable value key made of a group id and a payout id. `equals` and `hashCode` both use exactly
 * these two fields, so two keys built from the same ids behave as one key in maps and caches.
 */
package com.bellenor.controller.loaders.key;

import com.bellenor.utils.StringUtils;

public class BonusGroupPayoutKey {

    private final String groupId;
    private final String payoutId;

    public BonusGroupPayoutKey(String groupId, String payoutId) {
        this.groupId = groupId;
        this.payoutId = payoutId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BonusGroupPayoutKey) {
            BonusGroupPayoutKey o = (BonusGroupPayoutKey)obj;
            return StringUtils.equals(groupId, o.groupId) && StringUtils.equals(payoutId, o.payoutId);
        }
        return false;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPayoutId() {
        return payoutId;
    }

    @Override
    public int hashCode() {
        // A null id contributes 0, and the group id hash is multiplied by 31 before the payout id
        // hash is added, so swapping the two ids usually changes the result.
        return ((((groupId != null) ? groupId.hashCode() : 0) * 31) + ((payoutId != null) ? payoutId.hashCode() : 0));
    }

}
