/*
 * Packs a single measured Placeable into a one-argument Kotlin function that receives a
 * Placeable.PlacementScope, the shape a layout's placement block takes. The constructor index
 * chooses one of nineteen static targets. These are spread over Compose foundation and material3,
 * the coil and coil3 image libraries, and a Stripe UI helper, and invoke hands each the same
 * placeable and scope. The placeable is fixed at construction, while the scope arrives with each
 * call, so no other state carries between invocations.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ClockFaceSizeModifier;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.Placeable;

import coil.compose.ContentPainterNode;

import coil3.compose.ConstraintsSizeResolver;
import coil3.compose.internal.AbstractContentPainterNode;

import com.stripe.android.uicore.text.MiddleEllipsisTextKt;

import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final int dispatchIndex;
    public final Placeable placeable;

    /**
     * The index is the first parameter here, so call sites must pass it before the placeable.
     */
    public PlacementBlock(int index, Placeable placeable) {
        this.dispatchIndex = index;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object placementScope) {
        int i = this.dispatchIndex;
        Placeable placeable = this.placeable;
        // The cast runs before the switch, so a non-null argument that is not a PlacementScope
        // fails regardless of index.
        Placeable.PlacementScope scope = (Placeable.PlacementScope)placementScope;

            switch(i) {
                case 0: 
                    return AbstractContentPainterNode.a(placeable, scope);
                case 1: 
                    return AppBarKt.y(placeable, scope);
                case 2: 
                    return BadgeKt.d(placeable, scope);
                case 3: 
                    return ClockFaceSizeModifier.a(placeable, scope);
                case 4: 
                    // Cases 4 and 5 call classes with the same simple name from different
                    // packages: the imported one is the coil3 version, and case 5 is written fully
                    // qualified to reach the coil one.
                    return ConstraintsSizeResolver.a(placeable, scope);
                case 5: 
                    return coil.compose.ConstraintsSizeResolver.a(placeable, scope);
                case 6: 
                    return ContentPainterNode.a(placeable, scope);
                case 7: 
                    return DragHandleKt.c(placeable, scope);
                case 8: 
                    return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g(placeable, scope);
                case 9: 
                    return LazyLayoutBeyondBoundsProviderModifierNode.a(placeable, scope);
                case 10: 
                    return MiddleEllipsisTextKt.g(placeable, scope);
                // Adjacent indexes 11 and 12 go to different methods of the same SliderDefaults
                // class.
                case 11: 
                    return SliderDefaults.o(placeable, scope);
                case 12: 
                    return SliderDefaults.p(placeable, scope);
                case 13: 
                    return TextAnnotatedStringNode.b(placeable, scope);
                case 14: 
                    return TextFieldImplKt.b(placeable, scope);
                case 15: 
                    return TextFieldSizeKt.b(placeable, scope);
                case 16: 
                    return TextFieldTextLayoutModifierNode.a(placeable, scope);
                case 17: 
                    return TextStringSimpleNode.c(placeable, scope);
                // Index 18 and any value outside 0 to 17 reach TooltipKt.d.
                default: 
                    return TooltipKt.d(placeable, scope);
            }

    }
}
