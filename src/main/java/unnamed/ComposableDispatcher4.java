/*
 * Captures the arguments of one of three composable calls and replays them when invoked as a
 * two-argument function with a Composer and a boxed int. Each constructor fixes the case index and
 * fills the shared fields in its own order, so data and callback hold different types per case.
 * Case 0 holds a float array with a one-argument callback, case 1 a TimeZone with a one-argument
 * callback, and case 2 a String with a no-argument callback. invoke casts the fields back to the
 * types its case expects, so a constructor and its case must change together.
 */
package unnamed;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.TimeZone;

public final class ComposableDispatcher4 implements Function2 {
    /**
     * Set only by the constructors, so it is always 0 (external surface), 1 (date picker) or 2
     * (dropdown field); the default branch handles 2.
     */
    public final int switching_field;
    public final long value;
    public final Object data;
    public final boolean flag;
    public final Function callback;
    /**
     * Both flag ints are passed through unchanged to the target call, followed by the Composer and
     * the int that invoke receives.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;

    public ComposableDispatcher4(Modifier modifier, boolean z, long j, float[] fArr, Function1 function1, int i, int i2) {
        this.switching_field = 0;
        this.modifier = modifier;
        this.flag = z;
        this.value = j;
        this.data = fArr;
        this.callback = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public ComposableDispatcher4(long j, TimeZone timeZone, boolean z, Function1 function1, Modifier modifier, int i, int i2) {
        this.switching_field = 1;
        this.value = j;
        this.data = timeZone;
        this.flag = z;
        this.callback = function1;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public ComposableDispatcher4(String str, boolean z, long j, Modifier modifier, Function0 function0, int i, int i2) {
        this.switching_field = 2;
        this.data = str;
        this.flag = z;
        this.value = j;
        this.modifier = modifier;
        this.callback = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        switch (i) {
            case 0:
                Modifier modifier2 = this.modifier;
                return AndroidExternalSurface_androidKt.e(modifier2, this.flag, this.value, (float[]) this.data, (Function1) this.callback, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Modifier modifier3 = this.modifier;
                return CommonDatePickerDialogKt.updateCommonDatePickerView(this.value, (TimeZone) this.data, this.flag, (Function1) this.callback, modifier3, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Modifier modifier4 = this.modifier;
                return DropdownFieldUIKt.o((String) this.data, this.flag, this.value, modifier4, (Function0) this.callback, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
