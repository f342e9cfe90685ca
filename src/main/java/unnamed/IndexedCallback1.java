/*
 * Puts thirty single-argument callbacks behind one Function1 class, choosing the target by the
 * index stored at construction. invoke casts its argument to the class that target accepts and
 * returns the target's result unchanged. The accepted classes include Boolean, NavArgumentBuilder,
 * JsonBuilder, Offset, PointerType, drawer and dismiss values, Float, Integer, String and
 * Throwable. The same instance can be invoked any number of times, because the only state is the
 * immutable index.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.DismissState;
import androidx.compose.material.DismissValue;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerValue;
import androidx.compose.material3.DrawerState;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Velocity;
import androidx.navigation.NavArgumentBuilder;

import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.compose.widgets.DiscoverBannerKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.financialconnections.lite.di.Di;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class IndexedCallback1 implements Function1 {
    /**
     * Cases 0 to 28 are explicit, and every other value, negatives included, reaches the
     * save-error toast target. A caller must pass an argument of the class its index expects, or
     * invoke throws ClassCastException.
     */
    public final int index;

    public IndexedCallback1(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return DeleteGroupConfirmationScreenKt.e((Boolean) obj);
            case 1:
                return Destination.a((NavArgumentBuilder) obj);
            case 2:
                return Destination.NetworkingLinkLoginWarmup.e((NavArgumentBuilder) obj);
            case 3:
                return Di.a((JsonBuilder) obj);
            case 4:
                return DiscoverBannerKt.applyTestTagResourceIds((SemanticsPropertyReceiver) obj);
            case 5:
                return DismissState.e((DismissValue) obj);
            case 6:
                // Cases 6 and 7 take the same ClientPluginBuilder but call different targets.
                // Likewise, cases 8 to 11 all take an Offset and differ only in the target.
                return DoubleReceivePluginKt.b((ClientPluginBuilder) obj);
            case 7:
                return DoubleReceivePluginKt.c((ClientPluginBuilder) obj);
            case 8:
                return DragGestureDetectorKt.r((Offset) obj);
            case 9:
                return DragGestureDetectorKt.q((Offset) obj);
            case 10:
                return DragGestureDetectorKt.g((Offset) obj);
            case 11:
                return DragGestureDetectorKt.j((Offset) obj);
            case 12:
                return DragGestureDetectorKt.m((PointerInputChange) obj);
            case 13:
                return Draggable2DElement.a((PointerType) obj);
            case 14:
                return Draggable2DKt.a((Offset) obj);
            case 15:
                return Draggable2DKt.c((Velocity) obj);
            case 16:
                return DraggableElement.a((PointerType) obj);
            case 17:
                return DrawerKt.j((BottomDrawerValue) obj);
            case 18:
                // Cases 18 and 20 cast to the Material DrawerValue, while case 19 casts to the
                // Material3 DrawerValue. Swapping these indices changes which argument class is
                // required.
                return DrawerKt.c((DrawerValue) obj);
            case 19:
                return DrawerState.b((androidx.compose.material3.DrawerValue) obj);
            case 20:
                return androidx.compose.material.DrawerState.c((DrawerValue) obj);
            case 21:
                // Case 21 expects a boxed Float instead of a drawer value, even though it calls
                // the same Material3 DrawerState class as case 19.
                return DrawerState.a((Float) obj);
            case 22:
                return DropdownFieldController.d((Integer) obj);
            case 23:
                return DropdownFieldUIKt.c((TextFieldValue) obj);
            case 24:
                return DropdownFieldUIKt.g((FocusProperties) obj);
            case 25:
                // Indices 25 to 29 serve the two member-field editing screens. Case 25 takes a
                // String, case 28 takes a StartStopCallback, and cases 26, 27 and the default take
                // a Throwable.
                return EditCoreMemberFieldScreenKt.a((String) obj);
            case 26:
                return EditCoreMemberFieldScreenKt.i((Throwable) obj);
            case 27:
                return EditCustomMemberFieldScreenKt.showErrorToast((Throwable) obj);
            case 28:
                return EditCustomMemberFieldScreenKt.ignoreCallback((StartStopCallback) obj);
            default:
                return EditCustomMemberFieldScreenKt.showSaveErrorToast((Throwable) obj);
        }
    }
}
