/*
 * Puts thirty no-argument targets behind one Function0, so each can be handed around as a value
 * and chosen by number. classId is the only state and is fixed when the object is built, so each
 * instance always calls the same target and returns its result unchanged.
 */
package unnamed;

import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ChangeProfileTimezoneScreenKt;
import com.bellenor.model.persist.ChatFileStorage;
import com.bellenor.sdk.data.repository.CampaignTodoRepositoryImpl;
import com.bellenor.sdk.domain.model.chat.ChatAttachment;
import com.bellenor.sdk.domain.model.chat.ChatCampaign;
import com.bellenor.sdk.domain.model.chat.ChatClubMessage;
import com.bellenor.sdk.domain.model.fundraising.CampaignType;
import com.bellenor.view.activities.CelebrationType;
import com.stripe.android.financialconnections.model.CashBalance;
import com.stripe.android.ui.core.cardscan.CardScanEventsReporterKt;
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncherKt;
import com.stripe.android.ui.core.cardscan.CardScanStripeLauncher;
import com.stripe.android.ui.core.elements.Capitalization;
import com.stripe.android.ui.core.elements.events.CardBrandDisallowedReporterKt;
import com.stripe.android.ui.core.elements.events.CardNumberCompletedEventReporterKt;
import com.stripe.android.view.CardNumberEditText;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class NoArgDispatch implements Function0 {
    // Selects which factory invoke() calls
    public final int classId;

    @Override
    public final Object invoke() {
        int i = this.classId;
        switch (i) {
            case 0:
                return CampaignTodoRepositoryImpl.createTodoState();
            case 1:
                return CampaignType.createSerializer();
            case 2:
                // Cases 2 to 10 and case 24 call short-named static members and pass no arguments
                // to them.
                return Capitalization.a();
            case 3:
                return CardBrandDisallowedReporterKt.a();
            case 4:
                return CardNumberCompletedEventReporterKt.a();
            case 5:
                return CardNumberEditText.j();
            case 6:
                return CardScanEventsReporterKt.a();
            case 7:
                return CardScanGoogleLauncherKt.a();
            case 8:
                return CardScanStripeLauncher.a();
            case 9:
                return CardScanStripeLauncher.Companion.b();
            case 10:
                return CashBalance.c();
            case 11:
                return CelebrationType.createSerializer();
            case 12:
                // Cases 12 to 17 all target ChangePasswordScreenKt and cases 18 to 23 the profile
                // screen classes, so consecutive ids are grouped by the class they call.
                return ChangePasswordScreenKt.emptyClick();
            case 13:
                return ChangePasswordScreenKt.emptyDismiss();
            case 14:
                return ChangePasswordScreenKt.emptyAction();
            case 15:
                return ChangePasswordScreenKt.createNewPasswordTextState();
            case 16:
                return ChangePasswordScreenKt.createPasswordTextState();
            case 17:
                return ChangePasswordScreenKt.createConfirmTextState();
            case 18:
                return ChangeProfileCountryScreenKt.emptyCallbackOne();
            case 19:
                return ChangeProfileCountryScreenKt.emptyCallbackTwo();
            case 20:
                return ChangeProfileGenderScreenKt.doNothing();
            case 21:
                return ChangeProfileNameScreenKt.doNothing();
            case 22:
                return ChangeProfileTimezoneScreenKt.noOpAction();
            case 23:
                return ChangeProfileTimezoneScreenKt.noOpDismiss();
            case 24:
                return CharDirectionality.a();
            case 25:
                // Cases 25 to 28 return serializer-related values from chat model types.
                return ChatAttachment.createChildSerializers();
            case 26:
                return ChatCampaign.getCampaignTypeSerializer();
            case 27:
                return ChatCampaign.getButtonsSerializer();
            case 28:
                return ChatClubMessage.createChildSerializers();
        }
        // Reached for classId 29 and any other value outside 0 to 28, including negatives.
        return ChatFileStorage.createInstance();
    }

    public NoArgDispatch(int classId) {
        this.classId = classId;
    }
}
