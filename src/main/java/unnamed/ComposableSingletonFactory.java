/*
 * Maps an integer id to one of thirty static lookups and runs that lookup each time invoke is
 * called, returning its value unchanged. The lookups cover Stripe manual entry screens, serializer
 * getters on match and media models, data store and scope holders, MaterialThemeKt, MeScreenKt
 * click handlers and MeViewModel. Callers pick an entry only by its number, so the case order is
 * part of the contract.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;

import com.bellenor.app.Medietall;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.sdk.data.datastore.MatchPollSeenStore;
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient;
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest;
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.vm.MeViewModel;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessScreenKt;

import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonFactory implements Function0 {
    /**
     * Set once by the constructor; ids 0 to 28 have their own case, and anything else, including
     * 29, goes to the default.
     */
    public final int id;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 2 come from Stripe's manual entry and manual entry success screens.
                return ManualEntryScreenKt.t();
            case 1:
                return ManualEntryScreenKt.c();
            case 2:
                return ManualEntrySuccessScreenKt.b();
            case 3:
                // Ids 3 to 7 return serializer getters from the match confirmation and match info
                // models.
                return MatchConfirmationRecipient.getCHECKED_VALUE_SERIALIZER();
            case 4:
                return MatchConfirmationRecipient.getSTATE_SERIALIZER();
            case 5:
                return MatchConfirmationRequest.statusSerializer();
            case 6:
                return MatchConfirmationRequest.recipientsSerializer();
            case 7:
                return MatchInfo.getTypeSerializer();
            case 8:
                return MatchPollSeenStore.access$getSharedDataStore$cp();
            case 9:
                // Ids 9 and 10 read from MaterialThemeKt.
                return MaterialThemeKt.e();
            case 10:
                return MaterialThemeKt.c();
            case 11:
                // Ids 11 to 22 return the MeScreenKt click handlers in a fixed order; inserting a
                // case shifts every later id.
                return MeScreenKt.onEditProfileClick();
            case 12:
                return MeScreenKt.onSettingsClick();
            case 13:
                return MeScreenKt.onProfileClick();
            case 14:
                return MeScreenKt.onNotificationsClick();
            case 15:
                return MeScreenKt.onPaymentsClick();
            case 16:
                return MeScreenKt.onHelpClick();
            case 17:
                return MeScreenKt.onAboutClick();
            case 18:
                return MeScreenKt.onFeedbackClick();
            case 19:
                return MeScreenKt.onPrivacyClick();
            case 20:
                return MeScreenKt.onTermsClick();
            case 21:
                return MeScreenKt.onLogOutClick();
            case 22:
                return MeScreenKt.onDeleteAccountClick();
            case 23:
                return MeViewModel.access$getVersionInfoFlow$cp();
            case 24:
                // Ids 24 and 25 return MediaInfo serializers.
                return MediaInfo.getATTRIBUTE_SERIALIZER();
            case 25:
                return MediaInfo.getTYPE_SERIALIZER();
            case 26:
                return MediaPickerButtonKt.a();
            case 27:
                return Medietall.getTrackingFailedMessage();
            case 28:
                return Medietall.access$getScope$cp();
            // Id 29 and any out-of-range id return Medietall.getPreferences() rather than failing.
            default:
                return Medietall.getPreferences();
        }
    }

    public ComposableSingletonFactory(int id) {
        this.id = id;
    }
}
