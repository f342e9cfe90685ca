/*
 * Holds a theme key and a CampaignThemeDao_Impl and, when invoked with an SQLiteConnection,
 * forwards all three to one of two static CampaignThemeDao_Impl methods picked by the id fixed at
 * construction, returning that method's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.data.database.CampaignThemeDao_Impl;

import kotlin.jvm.functions.Function1;

public final class CampaignThemeCallback implements Function1 {
    public final int id;
    public final String themeKey;
    public final CampaignThemeDao_Impl dao;

    public CampaignThemeCallback(String themeKey, CampaignThemeDao_Impl dao, int id) {
        this.id = id;
        this.themeKey = themeKey;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        CampaignThemeCallback lambda = this;
        final int id = lambda.id;
        final String themeKey = lambda.themeKey;
        final CampaignThemeDao_Impl dao = lambda.dao;
        // Id 0 selects f; any other id, not just 1, falls to e, so an unexpected id never throws
        // here, but a non-SQLiteConnection argument fails the cast in either branch.
        return switch (id) {
            case 0 -> CampaignThemeDao_Impl.f(themeKey, dao, (SQLiteConnection)p1);
            default -> CampaignThemeDao_Impl.e(themeKey, dao, (SQLiteConnection)p1);
        };
    }
}
