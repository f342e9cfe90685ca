/*
 * Wraps one of four CampaignDao_Impl operations as a Function1 that receives a SQLiteConnection,
 * binding the string, list and DAO captured at construction. invoke passes those three plus the
 * connection, in that order, to the static method the variant picks.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CampaignDaoTransaction implements Function1 {

    public final int variant;

    public final String value;

    public final List items;

    public final CampaignDao_Impl dao;

    public CampaignDaoTransaction(String str, List list, CampaignDao_Impl campaignDao_Impl, int variant) {
        this.variant = variant;
        this.value = str;
        this.items = list;
        this.dao = campaignDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection database = (SQLiteConnection) obj;
        int variant = this.variant;
        CampaignDao_Impl campaignDao_Impl = this.dao;
        List list = this.items;
        String str = this.value;
        // Variants 0 and 1 produce an int that is boxed with Integer.valueOf, while variant 2 and
        // the default return the target's object directly. Any variant other than 0, 1 or 2 runs
        // n.
        switch (variant) {
            case 0:
                return Integer.valueOf(CampaignDao_Impl.j(str, list, campaignDao_Impl, database));
            case 1:
                return Integer.valueOf(CampaignDao_Impl.m(str, list, campaignDao_Impl, database));
            case 2:
                return CampaignDao_Impl.o(str, list, campaignDao_Impl, database);
            default:
                return CampaignDao_Impl.n(str, list, campaignDao_Impl, database);
        }
    }
}
