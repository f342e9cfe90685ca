/*
 * Binds a key string and a DAO so that a later call supplying an SQLiteConnection runs one of two
 * static query helpers with all three. The connection is the only per-call input. The key and DAO
 * are captured once and passed again on every invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignDao_Impl;

import kotlin.jvm.functions.Function1;

public final class CampaignDaoConnectionFunction implements Function1 {
    public final CampaignDao_Impl dao;
    public final int variant;
    public final String key;

    public CampaignDaoConnectionFunction(String str, CampaignDao_Impl campaignDao_Impl, int i) {
        this.variant = i;
        this.key = str;
        this.dao = campaignDao_Impl;
    }

    @Override
    public final Object invoke(Object p) {
        // Selector 0 runs the first query and every other value runs the second. p must be an
        // SQLiteConnection or the cast throws.
        switch (this.variant) {
            case 0:
                String str = this.key;
                CampaignDao_Impl campaignDao_Impl = this.dao;
                return CampaignDao_Impl.firstQuery(str, campaignDao_Impl, (SQLiteConnection) p);
            default:
                String str2 = this.key;
                CampaignDao_Impl campaignDao_Impl2 = this.dao;
                return CampaignDao_Impl.secondQuery(str2, campaignDao_Impl2, (SQLiteConnection) p);
        }
    }
}
