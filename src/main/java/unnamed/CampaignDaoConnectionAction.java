/*
 * Packs the arguments of one of four CampaignDao_Impl query routines so they can run later as a
 * one-argument function that receives an SQLiteConnection. The constructor captures key, items,
 * dao, count and label. invoke casts its Object argument to the connection and passes it, with
 * those five values, to the routine that kind picks.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CampaignDaoConnectionAction implements Function1 {
    public final List items;
    public final CampaignDao_Impl dao;
    public final String key;
    public final int kind;
    public final int count;
    public final String label;

    public CampaignDaoConnectionAction(String key, List items, CampaignDao_Impl dao, int count, String label, int kind) {
        this.kind = kind;
        this.key = key;
        this.items = items;
        this.dao = dao;
        this.count = count;
        this.label = label;
    }

    @Override
    public Object invoke(Object obj) {
        // Kinds 0, 1 and 2 pick the first three routines. Any other value, negatives included,
        // falls to the fourth, so an out-of-range kind runs a query instead of failing.
        switch(this.kind){
            case 0: return CampaignDao_Impl.runFirstQuery(this.key, this.items, this.dao, this.count, this.label, (SQLiteConnection) obj);
            case 1: return CampaignDao_Impl.runSecondQuery(this.key, this.items, this.dao, this.count, this.label, (SQLiteConnection) obj);
            case 2: return CampaignDao_Impl.runThirdQuery(this.key, this.items, this.dao, this.count, this.label, (SQLiteConnection) obj);
            default: return CampaignDao_Impl.runFourthQuery(this.key, this.items, this.dao, this.count, this.label, (SQLiteConnection) obj);
        }
    }

}
