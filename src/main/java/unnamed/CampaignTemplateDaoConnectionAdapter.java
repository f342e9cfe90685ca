/*
 * Binds a query string and a CampaignTemplateDao_Impl into a function of one SQLiteConnection that
 * returns the static helper's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignTemplateDao_Impl;

import kotlin.jvm.functions.Function1;

public final class CampaignTemplateDaoConnectionAdapter implements Function1 {
    public final String query;
    public final int switching_field;
    public final CampaignTemplateDao_Impl dao;

    public CampaignTemplateDaoConnectionAdapter(String str, CampaignTemplateDao_Impl campaignTemplateDao_Impl, int i) {
        this.switching_field = i;
        this.query = str;
        this.dao = campaignTemplateDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 reaches b, and any other selector value, negative ones included, reaches f. Both
        // receive the same query and DAO before the connection.
        switch (this.switching_field) {
            case 0:
                return CampaignTemplateDao_Impl.b(this.query, this.dao, (SQLiteConnection) obj);
            default:
                return CampaignTemplateDao_Impl.f(this.query, this.dao, (SQLiteConnection) obj);
        }
    }
}
