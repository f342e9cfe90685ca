/*
 * Binds one float into a single-argument Function1, so that a library call needing both the float
 * and a runtime argument can be handed over as a lambda. The constructor fixes the float and $id.
 * invoke casts its argument to the type the selected call expects, forwards the float and the
 * argument, and returns that call's result. Cases 0 to 7 each name one call, and every other $id,
 * including negative ones, falls to the last call.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Constraints;
import androidx.window.embedding.SplitAttributes;

import com.bellenor.sdk.data.video.VideoCompressListener;
import com.stripe.android.uicore.StripeThemeKt;

import kotlin.jvm.functions.Function1;

public final class DimensionLambda implements Function1 {
    public final float $dimension;
    // Selects which wrapped call is run.
    public final int $id;

    public DimensionLambda(float f, int i) {
        this.$id = i;
        this.$dimension = f;
    }

    /**
     * The cast depends on $id: id 0 needs a Constraints and ids 3 to 5 need a Float, for example.
     * A mismatched argument throws ClassCastException before any call runs.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return BackdropScaffoldKt.b(this.$dimension, (Constraints) obj);
            case 1:
                return NavigationItemKt.a(this.$dimension, (GraphicsLayerScope) obj);
            case 2:
                return PaddingKt.d(this.$dimension, (InspectorInfo) obj);
            case 3:
                return SplitAttributes.SplitType.Companion.a(this.$dimension, (Float) obj);
            case 4:
                return StripeThemeKt.g(this.$dimension, (Float) obj);
            case 5:
                return StripeThemeKt.p(this.$dimension, (Float) obj);
            case 6:
                return SwitchKt.h(this.$dimension, (DraggableAnchorsConfig) obj);
            case 7:
                return VideoCompressListener.Dispatcher.notifyProgress(this.$dimension, (VideoCompressListener) obj);
            default:
                return WideNavigationRailKt.d(this.$dimension, (androidx.compose.material3.internal.DraggableAnchorsConfig) obj);
        }
    }
}
