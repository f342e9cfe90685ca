/*
 * Turns a stored no-argument callback into a one-argument Kotlin function whose behavior depends
 * on kind. Each kind passes the callback and the single argument to a different static helper,
 * covering Compose UI, Stripe and Intercom screens, Ktor internals, event bus repositories and
 * permission handling. The caller chooses kind at construction and must then supply an argument
 * whose runtime type matches that branch's cast. The helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import coil.compose.AsyncImagePainter;

import com.bellenor.app.Permissions;
import com.bellenor.app.permission.PermissionRequest;
import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.sdk.data.repository.ChatEligibilityRepositoryImpl;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.link.ui.FullScreenContentKt;
import com.stripe.android.link.ui.LinkAppBarMenuKt;
import com.stripe.android.link.ui.LogoutMenuItem;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.util.collections.ConcurrentMap;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies, selected by kind.
public final class LambdaRouter implements Function1 {

    public final int kind;
    /**
     * Handed to whichever helper kind selects; this class never calls it directly.
     */
    public final Function0 callback;

    public LambdaRouter(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts arg to the type its helper expects, so a wrong argument throws
        // ClassCastException before the helper runs. Values above 28 or below 0 all reach the
        // default progress indicator branch.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 12 both expect a Unit argument and route to screen effect handlers.
                return AddPayoutAccountMissingInfoScreenKt.onEffect(this.callback, (Unit) arg);
            case 1:
                // Kinds 1, 2 and 21 share the GraphicsLayerScope argument type but call different
                // helpers.
                return AppBarKt.g(this.callback, (GraphicsLayerScope) arg);
            case 2:
                return AppBarKt.d(this.callback, (GraphicsLayerScope) arg);
            case 3:
                // Kinds 3 and 20 both take a Throwable argument.
                return ByteWriteChannelOperationsKt.a(this.callback, (Throwable) arg);
            case 4:
                // Kinds 4 to 6 receive EventBusEvent values; 5 and 6 go to the same repository
                // class through different handlers.
                return ChatEligibilityRepositoryImpl.onEligibilityEvent(this.callback, (EventBusEvent) arg);
            case 5:
                return ChatThreadRepositoryImpl.onThreadEvent(this.callback, (EventBusEvent) arg);
            case 6:
                return ChatThreadRepositoryImpl.onThreadUpdateEvent(this.callback, (EventBusEvent) arg);
            case 7:
                return ComposeMemberFieldsViewKt.onKeyboardAction(this.callback, (KeyboardActionScope) arg);
            case 8:
                // The only branch without a cast, so any object, including null, reaches the
                // helper.
                return ConcurrentMap.b(this.callback, arg);
            case 9:
                return DefaultTwoRowsTopAppBarOverride.g(this.callback, (DrawScope) arg);
            case 10:
                return DelegatedCallKt.c(this.callback, (HttpResponse) arg);
            case 11:
                return DragGestureDetectorKt.i(this.callback, (PointerInputChange) arg);
            case 12:
                return EditCustomMemberFieldScreenKt.onEffect(this.callback, (Unit) arg);
            case 13:
                return EditCustomMemberFieldScreenKt.onFieldDefUpdated(this.callback, (CustomMemberFieldDef) arg);
            case 14:
                return FileActionSheetKt.a(this.callback, (IntercomPreviewFile) arg);
            case 15:
                // Kinds 15 and 28 cast to Boolean; a null argument passes the cast and reaches the
                // helper.
                return FullScreenContentKt.g(this.callback, (Boolean) arg);
            case 16:
                return GooglePayButtonKt.a(this.callback, (SemanticsPropertyReceiver) arg);
            case 17:
                return HomeHeaderBackdropKt.a(this.callback, (AsyncImagePainter.State.Success) arg);
            case 18:
                // Kinds 18 and 22 take a String; null also passes this cast.
                return InstitutionPickerScreenKt.s(this.callback, (String) arg);
            case 19:
                return LinkAppBarMenuKt.a(this.callback, (LogoutMenuItem) arg);
            case 20:
                return ModalBottomSheetKt.o(this.callback, (Throwable) arg);
            case 21:
                return NavigationItemKt.d(this.callback, (GraphicsLayerScope) arg);
            case 22:
                return OtherOptionKt.b(this.callback, (String) arg);
            case 23:
                return PaymentElementKt.d(this.callback, (FocusState) arg);
            case 24:
                // Kinds 24 and 25 both receive a DisposableEffectScope but go to different payment
                // method layout helpers.
                return PaymentMethodEmbeddedLayoutUIKt.u(this.callback, (DisposableEffectScope) arg);
            case 25:
                return PaymentMethodVerticalLayoutUIKt.d(this.callback, (DisposableEffectScope) arg);
            case 26:
                // The cast is to the raw Set, so the element types are not checked here.
                return Permissions.onPermissionsResult(this.callback, (Set) arg);
            case 27:
                return Permissions.configureRequest(this.callback, (PermissionRequest.Builder) arg);
            case 28:
                return PickContactPersonScreenKt.onCheckedChange(this.callback, (Boolean) arg);
            default:
                // Besides kind 29, this branch also catches every value the cases above do not
                // list.
                return ProgressIndicatorKt.l(this.callback, (SemanticsPropertyReceiver) arg);
        }
    }
}
