/*
 * Holds the arguments of one of three layout or text calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes the variant from its parameter types: the
 * Horizontal-arrangement-first form selects FlowLayoutKt.g, the Vertical-arrangement-first form
 * selects FlowLayoutKt.h, and the TextResource form selects TextKt.b. The Object-typed fields are
 * shared across variants, so their names match their contents only in the flow-layout forms, and
 * invoke casts each one back according to variant.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.components.TextKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds an Arrangement.Horizontal for variants 0 and 1, but the Function1 for variant 2.
     */
    public final Object horizontalArg;
    /**
     * Holds an Arrangement.Vertical for variants 0 and 1, but the TextResource for variant 2.
     */
    public final Object verticalArg;
    public final Object alignmentArg;
    /**
     * Passed unchanged as the int that follows the content in variants 0 and 1, or the Map in
     * variant 2.
     */
    public final int itemLimit;
    public final int lineLimit;
    /**
     * Holds the Function3 content for variants 0 and 1 and the Map for variant 2.
     */
    public final Object contentArg;
    public final int changedFlags;
    public final int defaultFlags;

    public FlowLayoutContent(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i2, int i3, Function3 function3, int i4, int i5) {
        this.variant = 1;
        this.modifier = modifier;
        this.horizontalArg = horizontal;
        this.verticalArg = vertical;
        this.alignmentArg = vertical2;
        this.itemLimit = i2;
        this.lineLimit = i3;
        this.contentArg = function3;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        int i3 = this.defaultFlags;
        int i4 = this.changedFlags;
        Object obj6 = this.contentArg;
        Object obj3 = this.alignmentArg;
        Object obj4 = this.verticalArg;
        Object obj5 = this.horizontalArg;
        Modifier modifier = this.modifier;
        switch (i2) {
            case 0:
                Arrangement.Vertical vertical = (Arrangement.Vertical) obj4;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) obj5;
                Alignment.Horizontal horizontal2 = (Alignment.Horizontal) obj3;
                Function3 function32 = (Function3) obj6;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Variant 0 passes the vertical arrangement before the horizontal one, the reverse
                // of variant 1, which matches the argument order of its constructor.
                return FlowLayoutKt.h(modifier, vertical, horizontal, horizontal2, this.itemLimit, this.lineLimit, function32, i4, i3, composer, intValue);
            case 1:
                Arrangement.Horizontal horizontal3 = (Arrangement.Horizontal) obj5;
                Arrangement.Vertical vertical2 = (Arrangement.Vertical) obj4;
                Alignment.Vertical vertical3 = (Alignment.Vertical) obj3;
                Function3 function33 = (Function3) obj6;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FlowLayoutKt.g(modifier, horizontal3, vertical2, vertical3, this.itemLimit, this.lineLimit, function33, i4, i3, composer2, intValue2);
            // Any variant other than 0 or 1 is treated as the text form, though only the
            // TextResource constructor sets such a value.
            default:
                TextResource textResource = (TextResource) obj4;
                Function1 function1 = (Function1) obj5;
                TextStyle textStyle = (TextStyle) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Map map = (Map) obj6;
                // Variant 2 moves the modifier to fourth place and the Map to fifth, so the same
                // fields are passed in a different order than in the flow-layout calls.
                return TextKt.b(textResource, function1, textStyle, modifier, map, this.itemLimit, this.lineLimit, i4, i3, composer3, intValue3);
        }
    }

    public FlowLayoutContent(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i2, int i3, Function3 function3, int i4, int i5) {
        this.variant = 0;
        this.modifier = modifier;
        this.verticalArg = vertical;
        this.horizontalArg = horizontal;
        this.alignmentArg = horizontal2;
        this.itemLimit = i2;
        this.lineLimit = i3;
        this.contentArg = function3;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    public FlowLayoutContent(TextResource textResource, Function1 function1, TextStyle textStyle, Modifier modifier, Map map, int i2, int i3, int i4, int i5) {
        this.variant = 2;
        this.verticalArg = textResource;
        this.horizontalArg = function1;
        this.alignmentArg = textStyle;
        this.modifier = modifier;
        this.contentArg = map;
        this.itemLimit = i2;
        this.lineLimit = i3;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }
}
