/*
 * Function1 adapter whose single invoke casts its argument to the type a target expects. It then
 * calls one of thirty static functions, picked by kind, and returns that function's result
 * unchanged. kind is the only state, so one instance per kind can be shared and reused. Kinds 0 to
 * 28 have explicit cases, and every other value, negatives included, reaches the TextureView case.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.navigation.NavArgumentBuilder;

import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.view.activities.AddSeriesHostsActivity;
import com.stripe.android.common.analytics.AnalyticsKtxKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressFormController;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.AddressTextFieldController;
import com.stripe.android.uicore.elements.AddressTextFieldUIKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class IntValueProducer implements Function1 {
    // Selects which target function this shared instance forwards to.
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast runs only inside its own branch, so a wrong argument type throws
        // ClassCastException for that kind alone. A null passes every cast and reaches the target.
        switch (this.kind) {
            case 0:
                return AddSeriesHostsActivity.createSeriesViewModel$lambda$0((String) obj);
            case 1:
                return Address.Component.Companion.mapComponent((Address.Component) obj);
            case 2:
                // Kinds 2 to 5, 7 and 9 take a List argument, and kind 8 takes a Map.
                return AddressController.b((List) obj);
            case 3:
                return AddressElement.g((List) obj);
            case 4:
                return AddressElement.c((List) obj);
            case 5:
                return AddressElement.e((List) obj);
            case 6:
                return AddressElementActivity.n((NavArgumentBuilder) obj);
            case 7:
                return AddressFormController.a((List) obj);
            case 8:
                return AddressFormController.d((Map) obj);
            case 9:
                return AddressFormController.b((List) obj);
            case 10:
                // A Boolean cast, so a primitive boolean arrives boxed and null is passed on as
                // null.
                return AddressTextFieldController.c((Boolean) obj);
            case 11:
                return AddressTextFieldUIKt.e((String) obj);
            case 12:
                return AnalyticsKtxKt.a((CardBrand) obj);
            case 13:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 14:
                // Kinds 14, 15 and 18 to 26 pass obj without a cast, so the target receives
                // whatever type the caller supplied.
                return AnchoredDraggableKt.c(obj);
            case 15:
                return AnchoredDraggableKt.e(obj);
            case 16:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 17:
                // Integer cast, so a Long or Float argument here fails with ClassCastException.
                return AnchoredDraggableKt.a((Integer) obj);
            case 18:
                return AnchoredDraggableState.b(obj);
            case 19:
                // Fully qualified names are needed because three classes share the simple name
                // AnchoredDraggableState. The imported one is from material3 internal, and the
                // others come from foundation gestures and from material.
                return androidx.compose.foundation.gestures.AnchoredDraggableState.c(obj);
            case 20:
                return AnchoredDraggableState.d(obj);
            case 21:
                return androidx.compose.material.AnchoredDraggableState.b(obj);
            case 22:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.b(obj);
            case 23:
                return androidx.compose.material.AnchoredDraggableState.c(obj);
            case 24:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.f(obj);
            case 25:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.e(obj);
            case 26:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.c(obj);
            case 27:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 28:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            // Catches kind 29 and any out-of-range value. For example, kind 40 given a Context
            // fails the TextureView cast.
            default:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
        }
    }

    /**
     * kind is not range-checked, so an unlisted value silently takes the default branch.
     */
    public IntValueProducer(int i) {
        this.kind = i;
    }
}
