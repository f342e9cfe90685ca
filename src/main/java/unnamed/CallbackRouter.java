/*
 * Adapts a no-argument callback into a one-argument function. The constructor captures the
 * callback and a selector, and invoke passes the callback together with its single argument to one
 * of eighteen static functions picked by the selector. Before each call the argument is cast to
 * the type that target expects, so the caller must supply a value that matches the selector it
 * built with. The callback itself is never called here; whether and when it runs is up to the
 * target.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.unit.Density;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.verifycode.SendVerifyCodeAlertKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyCodeFooterKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Forwards the argument and callback to the function selected by variant.
public final class CallbackRouter implements Function1 {

    /**
     * Values 0 through 16 name specific targets. Every other value reaches the default branch,
     * which expects a Unit argument.
     */
    public final int variant;
    public final Function0 callback;

    /**
     * The callback comes first and the selector second.
     */
    public CallbackRouter(Function0 callback, int i) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {

        // A non-null argument of the wrong type for the selected case fails with
        // ClassCastException at the cast, before the target runs.
        switch (this.variant) {
            case 0:
                return ProgressIndicatorKt.z(callback, (SemanticsPropertyReceiver) obj);
            case 1:
                return QrCodeWebViewKt.a(callback, (Throwable) obj);
            case 2:
                return RoomDatabase.a(callback, (SQLiteConnection) obj);
            case 3:
                return SelectionManager_androidKt.e(callback, (Density) obj);
            case 4:
                // Unlike the neighbouring cases, this target takes the Integer argument first and
                // the callback second.
                return SendVerifyCodeAlertKt.invokeOnSecondAction((Integer) obj, callback);
            case 5:
                return SheetState.c(callback, (Float) obj);
            case 6:
                return SignupGroupFlowEditChildContactScreenKt.onKeyboardDone(callback, (KeyboardActionScope) obj);
            case 7:
                return SignupGroupFlowEditCustomFieldScreenKt.onKeyboardAction(callback, (KeyboardActionScope) obj);
            case 8:
                return SignupGroupFlowEditCustomFieldScreenKt.onKeyboardDone(callback, (KeyboardActionScope) obj);
            case 9:
                return SignupGroupFlowEditNameScreenKt.onImeDoneAction(callback, (KeyboardActionScope) obj);
            case 10:
                return SwitchKt.c(callback, (Density) obj);
            case 11:
                return TextFieldDragAndDropNode_androidKt.a(callback, (DragAndDropEvent) obj);
            case 12:
                return TextFieldSelectionManager_androidKt.d(callback, (Density) obj);
            case 13:
                return VerifyCodeFooterKt.onNoteLinkClick(callback, (LinkAnnotation) obj);
            case 14:
                // Cases 14 to 16 pass the argument uncast, so any object type reaches the target
                // here.
                return ViewContactProfileScreenKt.runCallback(callback, obj);
            case 15:
                return ViewGuardianProfileScreenKt.runCallbackOnClick(callback, obj);
            case 16:
                return ViewMembershipProfileScreenKt.invokeSafely(callback, obj);
            default:
                // Every selector outside 0 to 16 lands here and needs a Unit argument.
                return ViewPayoutAccountScreenKt.invokeAfterDelete(callback, (Unit) obj);
        }
    }
}
