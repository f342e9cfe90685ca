/*
 * Defers one of three composable calls, each taking four object arguments, a float and an int,
 * plus a Composer and an int supplied at invoke time. One constructor takes the variant from the
 * caller, so nothing ties the stored objects to the types invoke casts them to. Variant 0 expects
 * RowScope, String, TextStyle and Function2. Variant 1 expects Context, String, BlockAttachment
 * and Density. Any other value expects a Function1, two ClosedFloatingPointRange values and a
 * MutableState.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.components.button.CheckableButtonKt;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ComposeWrapperFunction implements Function2 {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final float floatArg;
    public final int intArg;

    /**
     * Argument order follows every target: the four objects, then floatArg, then intArg, all
     * passed by position before the Composer.
     */
    public ComposeWrapperFunction(Object obj, Object obj2, Object obj3, Object obj4, float floatArg, int intArg, int variant) {
        this.variant = variant;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.floatArg = floatArg;
        this.intArg = intArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return CheckableButtonKt.buttonRowContent((RowScope) this.firstArg, (String) this.secondArg, (TextStyle) this.thirdArg, (Function2) this.fourthArg, this.floatArg, this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PdfAttachmentBlockKt.e((Context) this.firstArg, (String) this.secondArg, (BlockAttachment) this.thirdArg, (Density) this.fourthArg, this.floatArg, this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SliderKt.a((Function1) this.firstArg, (ClosedFloatingPointRange) this.secondArg, (ClosedFloatingPointRange) this.thirdArg, (MutableState) this.fourthArg, this.floatArg, this.intArg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
