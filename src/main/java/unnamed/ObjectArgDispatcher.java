/*
 * Adapts many one-argument static helpers to Function1. The mode, fixed at construction, picks the
 * helper; invoke casts its argument to the type that helper takes and returns the helper's result.
 * Input types differ from mode to mode, so each instance accepts only one input type. Mode 0
 * reaches isAuthRequiredByDefault after the switch, and modes outside 0 to 28 fall to
 * createGroupViewModel with a String.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.sdk.data.network.auth.plugin.CoreAuthProvider;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.sdk.ui.model.UiGroupSummaryItem;
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity;
import com.bellenor.view.activities.CreateEventFromPollSelectRecipientsActivity;
import com.bellenor.view.activities.CreateGroupResourceActivity;
import com.bellenor.view.activities.CreateSubgroupActivity;
import com.bellenor.view.activities.CreateSubgroupFromBellenorActivity;
import com.stripe.android.core.model.Country;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.uicore.elements.CountryConfig;
import com.stripe.android.view.CountryTextInputLayout;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ObjectArgDispatcher implements Function1 {

    /**
     * Decides both the helper and the expected input type. That pairing exists only in the switch
     * below, so a caller must know which type each mode casts to.
     */
    public final int mode;

    public ObjectArgDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * A wrong input type throws ClassCastException at the cast, before the helper runs; a null
     * input passes every cast.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            default: {
                // The default also catches negative and out-of-range modes. A mistaken mode with a
                // String input therefore succeeds silently, and with any other input it throws
                // ClassCastException.
                return CreateSubgroupPickAdminScreenKt.createGroupViewModel((String) value);
            }
            case 28: {
                return CreateSubgroupPickAdminScreenKt.onLoadError((Throwable) value);
            }
            case 27: {
                return CreateSubgroupPickAdminScreenKt.membershipKey((Membership) value);
            }
            case 26: {
                return CreateSubgroupFromBellenorActivity.onDescriptionChanged((String) value);
            }
            case 25: {
                return CreateSubgroupFromBellenorActivity.onNameChanged((String) value);
            }
            case 24: {
                return CreateSubgroupActivity.onDescriptionChanged((String) value);
            }
            case 23: {
                return CreateSubgroupActivity.onNameChanged((String) value);
            }
            // Cases 18 to 22 all call CreatePayoutAccountFlow3ScreenKt but take four input types:
            // UiEditingPayoutAccount, Map, PayoutAccount and PayoutSchedule. Modes in this group
            // are therefore not interchangeable.
            case 22: {
                return CreatePayoutAccountFlow3ScreenKt.onEditingAccountChanged((UiEditingPayoutAccount) value);
            }
            case 21: {
                return CreatePayoutAccountFlow3ScreenKt.onFieldErrors((Map) value);
            }
            case 20: {
                return CreatePayoutAccountFlow3ScreenKt.onPayoutAccountCreated((PayoutAccount) value);
            }
            case 19: {
                return CreatePayoutAccountFlow3ScreenKt.onPayoutScheduleSelected((PayoutSchedule) value);
            }
            case 18: {
                return CreatePayoutAccountFlow3ScreenKt.payoutScheduleLabel((PayoutSchedule) value);
            }
            case 17: {
                return CreatePayoutAccountFlow2ScreenKt.onValueChanged((String) value);
            }
            case 16: {
                return CreatePayoutAccountFlow2ScreenKt.onFieldsChanged((Map) value);
            }
            case 15: {
                return CreatePayoutAccountFlow1ScreenKt.payoutCountryKey((PayoutCountry) value);
            }
            // Modes 12, 13 and 14 each take a String and pass it to onGroupSelected on a different
            // activity; the mode alone decides which handler receives it.
            case 14: {
                return CreateGroupResourceActivity.onGroupSelected((String) value);
            }
            case 13: {
                return CreateEventFromPollSelectRecipientsActivity.onGroupSelected((String) value);
            }
            case 12: {
                return CreateEventFlowSelectBellenorTypeActivity.onGroupSelected((String) value);
            }
            // Modes 9, 10 and 11 all take a UiGroupSummaryItem but call groupItemContentType,
            // groupItemKey and groupItemContentKey respectively, so the same item feeds a
            // different function depending on the mode.
            case 11: {
                return CreateChatStep1ScreenKt.groupItemContentKey((UiGroupSummaryItem) value);
            }
            case 10: {
                return CreateChatStep1ScreenKt.groupItemKey((UiGroupSummaryItem) value);
            }
            case 9: {
                return CreateChatStep1ScreenKt.groupItemContentType((UiGroupSummaryItem) value);
            }
            case 8: {
                return CreateAccountStep1ScreenKt.setNewPasswordContentType((SemanticsPropertyReceiver) value);
            }
            // Modes 4 to 6 cast to Country but mode 7 casts to CountryCode, so passing a Country
            // under mode 7 throws ClassCastException.
            case 7: {
                return CountryTextInputLayout.h((CountryCode) value);
            }
            case 6: {
                return CountryTextInputLayout.i((Country) value);
            }
            case 5: {
                return CountryConfig.a((Country) value);
            }
            case 4: {
                return CountryConfig.b((Country) value);
            }
            case 3: {
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) value);
            }
            case 2: {
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) value);
            }
            case 1: {
                return CoreTextFieldKt.u((TextLayoutResult) value);
            }
            // Case 0 is empty, so it exits the switch and is the only mode that reaches
            // isAuthRequiredByDefault, which takes an HttpRequestBuilder.
            case 0: 
        }
        return CoreAuthProvider.isAuthRequiredByDefault((HttpRequestBuilder) value);
    }
}
