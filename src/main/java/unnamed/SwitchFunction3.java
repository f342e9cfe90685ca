/*
 * Binds one captured target and, on invoke with three arguments, passes the target plus those
 * arguments to one of 30 static methods chosen by caseId, returning that method's result. Cases 0
 * to 28 are explicit and any other value takes the default. Most branches take a Composer and an
 * Integer as their second and third arguments, the parameters Compose passes to composable
 * content, while the rest take plain values such as Booleans, Strings, Integers or a
 * SelectInstance. The target and each argument are cast per case, so every caseId must be paired
 * with a target and arguments of exactly the types its branch casts to.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Constraints;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import com.bellenor.compose.components.InlineAlertColors;
import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.compose.screens.ComposableSingletons$GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.ktsql.dsl.Query;
import com.bellenor.ktsql.dsl.QueryRow;
import com.bellenor.ktsql.schema.Column;
import com.bellenor.sdk.data.mapper.PayoutAccountMapperKt;
import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount;
import com.bellenor.sdk.domain.model.Person;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.FinancialConnectionsGenericInfoScreen;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.model.ConsentPane;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerConfigurationHandler;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerViewModel;
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.ui.DefaultWalletButtonsInteractor;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.uicore.text.EmbeddableImage;
import com.stripe.android.uicore.text.HtmlKt;

import java.util.Set;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Shared lambda class: caseId selects which body runs with the captured target.
 */
public final class SwitchFunction3 implements Function3 {
    /**
     * Decides both the cast applied to target and how the three invoke arguments are read, so a
     * mismatch with the target's real type shows up only at invoke time, as ClassCastException.
     */
    public final int caseId;
    /**
     * Typed as Object because its real type changes per case, from an activity, a Set, a channel
     * or a mutex to state payloads; in case 7 it is even a RowScope, with the AnnotatedString
     * arriving as the first argument.
     */
    public final Object target;

    public SwitchFunction3(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0:
                // Case 0 is the only branch whose target is an activity, and its arguments are a
                // section type, a Person and a choice state rather than composable parameters.
                return ARChildEventPickPeopleActivity.applyItemState((ARChildEventPickPeopleActivity) this.target, (ARChildEventPickPeopleActivity.SectionType) obj, (Person) obj2, (SectionChoiceRecyclerAdapter.ChoiceState) obj3);
            case 1:
                // Cases 1, 2, 10, 18, 21, 22 and 23 share one shape: a captured value, then a
                // LazyItemScope, the Composer and an Integer.
                return AccountPickerScreenKt.h((FinancialConnectionsInstitution) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return AccountPickerScreenKt.s((AccountPickerState.Payload) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                // Cases 3, 9, 14, 15, 19, 24 and 25 instead expect a RowScope first, so invoking
                // them with any other scope fails the cast.
                return AccountPickerScreenKt.g((Set) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                // Case 4 receives layout arguments, a MeasureScope, a Measurable and Constraints,
                // instead of a Composer, with the scroll behaviour as target.
                return AppBarKt.b((BottomAppBarScrollBehavior) this.target, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 5:
                return BottomSheetNavigator.e((BottomSheetNavigator) this.target, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                // Cases 6 and 20 take a SelectInstance followed by two values passed through as
                // Object without any cast, so those two arguments can be of any type.
                return BufferedChannel.b((BufferedChannel) this.target, (SelectInstance) obj, obj2, obj3);
            case 7:
                return ComposableSingletons$GlobalNotificationSettingScreenKt.annotatedTextRow((RowScope) this.target, (AnnotatedString) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$LayoutKt.b((LazyListState) this.target, (PaddingValues) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ConsentScreenKt.r((ConsentPane) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ConsentScreenKt.b((ConsentState.Payload) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                // Cases 11 and 12 cast to boxed Integer and Boolean without unboxing, so a null
                // passes the cast, while another boxed type, such as a Long where an Integer is
                // expected, throws ClassCastException.
                return CoreTextFieldSemanticsModifierNode.c((CoreTextFieldSemanticsModifierNode) this.target, (Integer) obj, (Integer) obj2, (Boolean) obj3);
            case 12:
                return DefaultVerticalModeFormInteractor.b((DefaultVerticalModeFormInteractor) this.target, (Boolean) obj, (PaymentMethodIncentive) obj2, (Boolean) obj3);
            case 13:
                // Static member reached through the companion type
                return ((DefaultWalletButtonsInteractor.Companion) null).b((FlowControllerViewModel) this.target, (String) obj, (DefaultFlowController.State) obj2, (FlowControllerConfigurationHandler.ConfigureRequest) obj3);
            case 14:
                return GenericScreenKt.j((FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return GroupSettingsScreenKt.mainGroupRowContent((MainGroupSummary) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                // Case 16 puts a String, not a scope, between the bitmap target and the Composer.
                return HtmlKt.k((EmbeddableImage.Bitmap) this.target, (String) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                // Cases 7 and 17 both take an AnnotatedString before the Composer but differ in
                // target: a RowScope in case 7, InlineAlertColors here.
                return InlineAlertKt.renderBodyText((InlineAlertColors) this.target, (AnnotatedString) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return LinkAccountPickerScreenKt.j((LinkAccountPickerState.Payload) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return LinkAccountPickerScreenKt.u((TextResource) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return MutexImpl.c((MutexImpl) this.target, (SelectInstance) obj, obj2, obj3);
            case 21:
                return NetworkingLinkLoginWarmupScreenKt.p((NetworkingLinkLoginWarmupState) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return NetworkingLinkVerificationScreenKt.b((NetworkingLinkVerificationState.Payload) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return NetworkingSaveToLinkVerificationScreenKt.m((NetworkingSaveToLinkVerificationState.Payload) this.target, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return PaymentMethodEmbeddedLayoutUIKt.x((PaymentSheet.Appearance.Embedded) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return PaymentMethodRowButtonKt.p((PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                // Case 26 is the only branch expecting an AnimatedVisibilityScope, so a RowScope
                // or LazyItemScope passed here fails the cast.
                return PaymentMethodScreenKt.c((PaymentMethodState) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                // Case 27 casts all three arguments to String and passes them on in the order
                // received, so the caller's order alone decides which String fills which mapper
                // parameter.
                return PayoutAccountMapperKt.createDbPrivatePayoutAccount((ApiPayoutAccount) this.target, (String) obj, (String) obj2, (String) obj3);
            case 28:
                // Case 28 and the default both read an Integer then a String but cast the target
                // differently, so a QueryRow target invoked with caseId 29 instead of 28 fails the
                // RouteBuilder cast.
                return Query.readColumn((QueryRow) this.target, (Integer) obj, (String) obj2, (Column) obj3);
            // Runs for caseId 29 and every id outside 0 to 28, with the third argument cast to
            // NavType.
            default:
                return RouteSerializerKt.d((RouteBuilder) this.target, (Integer) obj, (String) obj2, (NavType) obj3);
        }
    }
}
