/*
 * Defers one of thirty argument-free static calls behind a no-argument Kotlin function, picked by
 * a kind code: database store factories, lineup serializers and settings storage, a guide line
 * paint, and several payment linking and player view helpers. The instance carries only the code,
 * so invoke makes the same call each time and returns that call's result. Whether the result is
 * fresh or shared on each call is up to the method called. Any code outside 0 to 28 falls through
 * to the last call rather than failing.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.bellenor.compose.screens.LicensesScreenKt;
import com.bellenor.sdk.data.database.LegacyDatabaseImpl;
import com.bellenor.sdk.data.datastore.LineupSettingsStore;
import com.bellenor.sdk.domain.model.lineup.Lineup;
import com.bellenor.sdk.domain.model.lineup.LineupAssets;
import com.bellenor.sdk.domain.model.lineup.LineupFormation;
import com.bellenor.sdk.domain.model.lineup.LineupRequest;
import com.bellenor.sdk.domain.model.lineup.LineupVisibility;
import com.bellenor.view.widgets.lineup.LineupView;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.model.LegalDetailsBody;
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkContentScrollHandlerKt;
import com.stripe.android.link.ui.inline.LinkElementKt;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.model.LinkAuthIntent;

import kotlin.jvm.functions.Function0;

public final class StaticFactoryThunk implements Function0 {
    public final int kind;

    public StaticFactoryThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 ask the database class for its data access objects and stores; 6 to 13 and
        // 16 fetch serializers for lineup fields such as visibility, players, substitutes,
        // backgrounds and positions.
        switch (this.kind) {
            case 0:
                return LegacyDatabaseImpl.createGroupPayoutAccountDao();
            case 1:
                return LegacyDatabaseImpl.createGroupInviteDao();
            case 2:
                return LegacyDatabaseImpl.createProfileMergeDbStore();
            case 3:
                return LegacyYouTubePlayerView.a();
            case 4:
                return LegalDetailsBody.c();
            case 5:
                return LicensesScreenKt.noopNavigateUp();
            case 6:
                return Lineup.visibilitySerializer();
            case 7:
                return Lineup.playersSerializer();
            case 8:
                return Lineup.substitutesSerializer();
            case 9:
                return LineupAssets.backgroundsSerializer();
            case 10:
                return LineupFormation.positionsSerializer();
            case 11:
                return LineupRequest.visibilitySerializer();
            case 12:
                return LineupRequest.playersSerializer();
            case 13:
                return LineupRequest.substitutesSerializer();
            case 14:
                // Returns the lineup settings data store without any argument, so it needs no
                // context supplied by the caller.
                return LineupSettingsStore.getSharedDataStore();
            case 15:
                return LineupView.defaultGuideLinePaint();
            case 16:
                return LineupVisibility.createSerializer();
            case 17:
                return LinkAccountPickerScreenKt.s();
            case 18:
                return LinkAccountPickerScreenKt.b();
            case 19:
                return LinkAccountPickerScreenKt.h();
            case 20:
                return LinkAccountSessionPaymentAccount.a();
            case 21:
                return LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod.a();
            case 22:
                return LinkAuthIntent.c();
            case 23:
                return LinkButtonKt.l();
            case 24:
                return LinkButtonKt.j();
            case 25:
                return LinkContentScrollHandlerKt.a();
            case 26:
                return LinkElementKt.a();
            case 27:
                return LinkInline2FASectionKt.q();
            case 28:
                return LinkInline2FASectionKt.a();
            // Handles 29 along with every unlisted code, including negative ones.
            default:
                return LinkInline2FASectionKt.o();
        }
    }
}
