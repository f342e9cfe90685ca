/*
 * Packs thirty unrelated one-argument lambdas into one Function1 class. The kind passed to the
 * constructor picks a branch. That branch casts the single argument to the type it expects and
 * returns whatever its static target returns. Targets span String-keyed view model creation,
 * payout and timezone screen helpers, text selection helpers, serialization descriptor and cache
 * helpers, Koin module setup and SQLite DAO calls. An instance holds no state beyond the kind.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.SelectableTextFieldKt;
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlertKt;
import com.bellenor.compose.screens.ForgotPasswordTab;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.sdk.SessionPropertyDao_Impl;
import com.bellenor.sdk.di.module.ServiceModuleKt;
import com.bellenor.sdk.di.module.SessionModuleKt;
import com.bellenor.sdk.domain.model.location.SearchedTimeZone;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.view.activities.SelectPaymentMembersActivity;
import com.bellenor.view.activities.SelectPaymentProductsActivity;
import com.bellenor.view.activities.SelectPayoutAccountsActivity;
import com.bellenor.view.activities.SeriesEditActivity;
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import org.koin.core.module.Module;

public final class DispatchFunction18 implements Function1 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    public DispatchFunction18(int kind) {
        this.switchingField = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.switchingField;
        // No argument type is checked before the cast, so a kind paired with the wrong argument
        // type throws ClassCastException inside invoke. For example, kind 3 handed a String fails
        // on the PayoutCountry cast. A null argument passes every reference cast and reaches the
        // target.
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2, 7 and 22 all take a String argument.
                return SelectPaymentMembersActivity.createPostViewModel((String) obj);
            case 1:
                return SelectPaymentProductsActivity.createPostViewModel((String) obj);
            case 2:
                return SelectPayoutAccountsActivity.createGroupViewModel((String) obj);
            case 3:
                // Kinds 3 to 5 all take a PayoutCountry but call three different helpers, so
                // mixing these kinds up changes behaviour without any cast error.
                return SelectPayoutCountryScreenKt.noOpCountrySelection((PayoutCountry) obj);
            case 4:
                return SelectPayoutCountryScreenKt.safeCountryKey((PayoutCountry) obj);
            case 5:
                return SelectPayoutCountryScreenKt.noOpCountryAction((PayoutCountry) obj);
            case 6:
                return SelectPayoutScheduleScreenKt.onScheduleSaveFailed((Throwable) obj);
            case 7:
                return SelectPayoutScheduleScreenKt.createViewModel((String) obj);
            case 8:
                return SelectPayoutScheduleScreenKt.ignoreSchedule((PayoutSchedule) obj);
            case 9:
                return SelectTimezoneScreenKt.timezoneKey((SearchedTimeZone) obj);
            case 10:
                // Kind 10 and the default branch are the only ones taking a
                // SemanticsPropertyReceiver. Any kind above 28 or below 0 runs the default
                // branch's setNewPasswordContentType.
                return SelectableGroupKt.a((SemanticsPropertyReceiver) obj);
            case 11:
                return SelectableTextFieldKt.checkNotNullText((String) obj);
            case 12:
                return SelectionMagnifierKt.b((Offset) obj);
            case 13:
                return SelectionMagnifierKt.d((AnimationVector2D) obj);
            case 14:
                // The argument must be a boxed Long; an Integer fails the cast even when its value
                // is small.
                return SelectionRegistrarImpl.c((Long) obj);
            case 15:
                return SendAnalyticsRequestV2Worker.b((Context) obj);
            case 16:
                return SendVerifyCodeAlertKt.ignoreForgotPasswordTab((ForgotPasswordTab) obj);
            case 17:
                return SendVerifyCodeAlertKt.ignoreTabOnDismiss((ForgotPasswordTab) obj);
            case 18:
                // Pairs 16 and 17, 18 and 19, 20 and 21, and 25 and 26 each share an argument
                // type. A kind swapped within a pair passes the cast and runs the other target.
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 19:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 20:
                return SerializersCacheKt.a((KClass) obj);
            case 21:
                return SerializersCacheKt.b((KClass) obj);
            case 22:
                return SeriesEditActivity.createSeriesViewModel((String) obj);
            case 23:
                // Kinds 23 and 24 receive a Koin Module, the receiver type that Koin module
                // definition lambdas take.
                return ServiceModuleKt.configureServices((Module) obj);
            case 24:
                return SessionModuleKt.configureSession((Module) obj);
            case 25:
                return SessionPropertyDao_Impl.queryOnConnection((SQLiteConnection) obj);
            case 26:
                return SessionPropertyDao_Impl.executeOnConnection((SQLiteConnection) obj);
            case 27:
                // Kinds 27 and 28 both take a Boolean; a null passes the cast here and reaches the
                // target.
                return SetAsDefaultPaymentMethodController.c((Boolean) obj);
            case 28:
                return SetNewPasswordScreenKt.ignoreVisibleChange((Boolean) obj);
            default:
                return SetNewPasswordScreenKt.setNewPasswordContentType((SemanticsPropertyReceiver) obj);
        }
    }
}
