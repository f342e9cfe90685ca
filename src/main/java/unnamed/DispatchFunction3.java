/*
 * A three-argument function that captures two values and forwards them, together with its three
 * call arguments, to one static target picked by mode. Modes 0 to 28 each have their own case, and
 * any other value takes the default. Most cases are composable bodies that receive a layout or
 * list scope, a Composer, and an int unboxed from an Integer. Other cases take plain values, such
 * as Throwable plus CoroutineContext, or Column plus two Strings. All casts happen only inside
 * invoke, so a mode paired with wrongly typed values fails only when the function is called.
 */
package unnamed;

public final class DispatchFunction3 implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses the case in invoke. Values outside 0 to 28 fall through to SearchBarKt.m.
     */
    public final int mode;
    /**
     * Runtime type depends on mode. For example, it is a String in modes 0 and 3, a Context in
     * mode 1, and a Group in modes 9 and 10.
     */
    public final java.lang.Object first;
    public final java.lang.Object second;

    /**
     * The caller must pair mode with values whose runtime types match that case's casts. A
     * mismatch only surfaces as ClassCastException when invoke runs.
     */
    public DispatchFunction3(java.lang.Object first, java.lang.Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {
        switch (this.mode) {
            case 0:
                // Composable cases share one shape: p1 is a scope, p2 is the Composer, and p3 is
                // unboxed, so a null p3 throws NullPointerException.
                return com.bellenor.compose.components.dialog.ActionDialogKt.c((java.lang.String) this.first, (java.lang.String) this.second, (androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 1:
                return com.bellenor.compose.screens.ActivitiesScreenKt.h((android.content.Context) this.first, (androidx.compose.runtime.MutableIntState) this.second, (androidx.compose.foundation.lazy.LazyItemScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 2:
                return com.bellenor.compose.screens.ActivitiesScreenKt.v((kotlin.jvm.functions.Function0) this.first, (androidx.compose.runtime.MutableIntState) this.second, (androidx.compose.foundation.lazy.LazyItemScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 3:
                return com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt.a((java.lang.String) this.first, (androidx.compose.ui.text.TextStyle) this.second, (androidx.compose.foundation.layout.RowScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 4:
                // Passes p2 through uncast as a plain Object. Only p1 and p3 are cast here.
                return kotlinx.coroutines.channels.BufferedChannel.c((kotlin.jvm.functions.Function1) this.first, this.second, (java.lang.Throwable) p1, p2, (kotlin.coroutines.CoroutineContext) p3);
            case 5:
                return com.stripe.android.financialconnections.features.consent.ConsentScreenKt.p((com.stripe.android.financialconnections.ui.TextResource.Text) this.first, (kotlin.jvm.functions.Function1) this.second, (androidx.compose.foundation.lazy.LazyItemScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 6:
                return androidx.compose.foundation.contextmenu.ContextMenuUiKt.e((kotlin.jvm.functions.Function1) this.first, (androidx.compose.foundation.contextmenu.ContextMenuColors) this.second, (androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 7:
                return com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.C((androidx.navigation.NavHostController) this.first, (com.stripe.android.financialconnections.navigation.Destination) this.second, (androidx.compose.foundation.layout.PaddingValues) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 8:
                return com.stripe.android.financialconnections.features.generic.GenericScreenKt.a((com.stripe.android.financialconnections.features.generic.GenericScreenState) this.first, (kotlin.jvm.functions.Function1) this.second, (androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 9:
                // Modes 9 and 10 both capture a Group. Here second is a State and p1 a
                // ColumnScope, while mode 10 takes a Context and a SelectSingleImageState.
                return com.bellenor.compose.screens.groups.GroupSettingsScreenKt.b((com.bellenor.sdk.domain.model.group.Group) this.first, (androidx.compose.runtime.State) this.second, (androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 10:
                return com.bellenor.compose.screens.groups.GroupSettingsScreenKt.b0((com.bellenor.sdk.domain.model.group.Group) this.first, (android.content.Context) this.second, (com.bellenor.compose.components.selectmedia.SelectSingleImageState) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 11:
                // p1 is a String here, not a scope, so this case needs a text argument first.
                return com.stripe.android.uicore.text.HtmlKt.j((com.stripe.android.uicore.text.EmbeddableImage.Drawable) this.first, (androidx.compose.ui.graphics.painter.Painter) this.second, (java.lang.String) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 12:
                // p1 is a Modifier, passed after the captured Indication and InteractionSource.
                return androidx.compose.foundation.IndicationKt.b((androidx.compose.foundation.Indication) this.first, (androidx.compose.foundation.interaction.InteractionSource) this.second, (androidx.compose.ui.Modifier) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 13:
                return com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt.n((com.stripe.android.paymentsheet.addresselement.InputAddressViewModel) this.first, (com.stripe.android.paymentsheet.addresselement.AddressFormController) this.second, (androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 14:
                return com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt.g((com.bellenor.compose.nav.BellenorRoute.InputGroupName) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.foundation.layout.RowScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 15:
                return com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt.q((com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState.Payload) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.foundation.lazy.LazyItemScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 16:
                return com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt.u((com.stripe.android.financialconnections.presentation.Async.Success) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.foundation.lazy.LazyItemScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 17:
                return com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity.u((com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity) this.first, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.foundation.layout.PaddingValues) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 18:
                return com.stripe.android.link.ui.LinkButtonKt.c((com.stripe.android.link.ui.LinkButtonState) this.first, (com.stripe.android.paymentsheet.PaymentSheet.ButtonThemes.LinkButtonTheme) this.second, (androidx.compose.foundation.layout.RowScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 19:
                return com.bellenor.compose.screens.ManageMemberFieldsScreenKt.t((sh.calvin.reorderable.ReorderableCollectionItemScope) this.first, (androidx.compose.ui.hapticfeedback.HapticFeedback) this.second, (androidx.compose.foundation.layout.RowScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 20:
                return com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt.d((com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod) this.first, (androidx.compose.runtime.State) this.second, (androidx.compose.foundation.layout.RowScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 21:
                // Modes 21 and 24 share this shape: a route object, a NavController, then a
                // UserIdentifier and two Strings from the call. No Composer is involved.
                return com.bellenor.compose.nav.MeSettingsGraphKt.G1((com.bellenor.compose.nav.BellenorRoute.ValidateCodeToResetPwd) this.first, (androidx.navigation.NavController) this.second, (com.bellenor.sdk.domain.model.auth.UserIdentifier) p1, (java.lang.String) p2, (java.lang.String) p3);
            case 22:
                // Same argument shape as mode 4, but the first captured value is a MutexImpl.
                return kotlinx.coroutines.sync.MutexImpl.b((kotlinx.coroutines.sync.MutexImpl) this.first, this.second, (java.lang.Throwable) p1, p2, (kotlin.coroutines.CoroutineContext) p3);
            case 23:
                return com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt.k((com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState.Payload) this.first, (androidx.compose.ui.focus.FocusRequester) this.second, (androidx.compose.animation.AnimatedVisibilityScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 24:
                return com.bellenor.compose.nav.OnboardingGraphKt.j((com.bellenor.compose.nav.BellenorRoute.ValidateCodeToRegister) this.first, (androidx.navigation.NavController) this.second, (com.bellenor.sdk.domain.model.auth.UserIdentifier) p1, (java.lang.String) p2, (java.lang.String) p3);
            case 25:
                return com.bellenor.compose.screens.OwnedClubMembershipsScreenKt.i((com.bellenor.model.ui.ClubMembership) this.first, (com.bellenor.model.entities.Membership) this.second, (androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((java.lang.Integer) p3).intValue());
            case 26:
                // p1 is unboxed to int and passed before the String and NavType. A null p1 throws
                // NullPointerException.
                return androidx.navigation.serialization.RouteSerializerKt.a((java.util.Map) this.first, (androidx.navigation.serialization.RouteBuilder) this.second, ((java.lang.Integer) p1).intValue(), (java.lang.String) p2, (androidx.navigation.NavType) p3);
            case 27:
                // Passes first, then second, to SQLUtils.a.
                return com.bellenor.db.schema.SQLUtils.a((java.lang.StringBuilder) this.first, (java.util.ArrayList) this.second, (com.bellenor.db.schema.annotation.Column) p1, (java.lang.String) p2, (java.lang.String) p3);
            case 28:
                // Passes second before first, the reverse of mode 27. SQLUtils.c therefore
                // receives the ArrayList ahead of the String.
                return com.bellenor.db.schema.SQLUtils.c((java.util.ArrayList) this.second, (java.lang.String) this.first, (com.bellenor.db.schema.annotation.Column) p1, (java.lang.String) p2, (java.lang.String) p3);
            default:
                // Any mode above 28 or below 0 lands here. It receives a Path, Size and
                // LayoutDirection as the three call arguments.
                return androidx.compose.material3.SearchBarKt.m((androidx.compose.ui.unit.Density) this.first, (androidx.compose.animation.core.Animatable) this.second, (androidx.compose.ui.graphics.Path) p1, (androidx.compose.ui.geometry.Size) p2, (androidx.compose.ui.unit.LayoutDirection) p3);
        }
    }

    /**
     * Fixes mode 28. The String goes to first and the ArrayList to second, so the swapped order in
     * case 28 matches SQLUtils.c's parameters.
     */
    public DispatchFunction3(java.lang.String first, java.util.ArrayList second) {
        this.mode = 28;
        this.second = second;
        this.first = first;
    }
}
