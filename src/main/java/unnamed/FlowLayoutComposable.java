/*
 * Captures the arguments of a flow layout call, in either a column form or a row form, and replays
 * them as a function of a Composer and an int. The two constructors differ only in parameter types
 * and fix kind to 0 for the column form and 1 for the row form. On invoke, the shared alignment
 * and overflow fields are cast back to the matching column or row types, and every field is passed
 * to FlowLayoutKt.c or FlowLayoutKt.i.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutComposable implements Function2 {
    /**
     * Holds an Alignment.Horizontal for kind 0 and an Alignment.Vertical for kind 1, and its
     * Object type lets one field serve both forms.
     */
    public final Object alignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final int kind;
    public final int maxItemsInEachRow;
    public final Modifier modifier;
    public final int minItemsInEachRow;
    public final FlowLayoutOverflow overflow;
    public final Arrangement.Vertical verticalArrangement;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Column form: the vertical arrangement comes before the horizontal one, which is also the
     * order FlowLayoutKt.c receives them in.
     */
    public FlowLayoutComposable(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, androidx.compose.ui.Alignment.Horizontal horizontal2, int i, int i2, FlowColumnOverflow flowColumnOverflow, Function3 function3, int i3, int i4) {
        this.kind = 0;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.alignment = horizontal2;
        this.minItemsInEachRow = i;
        this.maxItemsInEachRow = i2;
        this.overflow = flowColumnOverflow;
        this.content = function3;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    /**
     * Row form: the order is swapped so the horizontal arrangement comes first, which is the order
     * FlowLayoutKt.i takes them in.
     */
    public FlowLayoutComposable(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, androidx.compose.ui.Alignment.Vertical vertical2, int i, int i2, FlowRowOverflow flowRowOverflow, Function3 function3, int i3, int i4) {
        this.kind = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.alignment = vertical2;
        this.minItemsInEachRow = i;
        this.maxItemsInEachRow = i2;
        this.overflow = flowRowOverflow;
        this.content = function3;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Alignment.Horizontal horizontal = (androidx.compose.ui.Alignment.Horizontal) this.alignment;
                // This cast holds because kind is final and set to 0 only by the column
                // constructor, which stores a FlowColumnOverflow here.
                FlowColumnOverflow flowColumnOverflow = (FlowColumnOverflow) this.overflow;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FlowLayoutKt.c(this.modifier, this.verticalArrangement, this.horizontalArrangement, horizontal, this.minItemsInEachRow, this.maxItemsInEachRow, flowColumnOverflow, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
            // Only the row constructor sets kind to 1, so this branch receives a Vertical
            // alignment and a FlowRowOverflow.
            default:
                androidx.compose.ui.Alignment.Vertical vertical2 = (androidx.compose.ui.Alignment.Vertical) this.alignment;
                FlowRowOverflow flowRowOverflow = (FlowRowOverflow) this.overflow;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FlowLayoutKt.i(this.modifier, this.horizontalArrangement, this.verticalArrangement, vertical2, this.minItemsInEachRow, this.maxItemsInEachRow, flowRowOverflow, this.content, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
