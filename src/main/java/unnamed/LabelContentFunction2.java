/*
 * Stores the arguments of one of two text composables and replays them when invoked with a
 * Composer and an int. Each of the two constructors fixes kind and fills the same text, first,
 * value, second and callback slots. So the slot types always match the casts that invoke applies
 * for that kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bellenor.compose.screens.SignupGroupFlowFieldRowsKt;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable content lambda whose body is chosen by kind. */
public final class LabelContentFunction2 implements Function2 {
    public final int kind;
    public final String text;
    public final Object first;
    public final long value;
    public final Object second;
    public final Function callback;

    /**
     * Kind 1: first holds the Modifier, second the TextStyle and callback a Function1, as the
     * WrapReportingTextKt branch expects.
     */
    public LabelContentFunction2(Modifier modifier, String str, long j2, TextStyle textStyle, Function1 function1, int i2, int i3) {
        this.kind = 1;
        this.first = modifier;
        this.text = str;
        this.value = j2;
        this.second = textStyle;
        this.callback = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Assigned in both constructors even though they appear after the first one. Both are passed
     * unchanged ahead of the Composer.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SignupGroupFlowFieldRowsKt.fieldRowContent(this.text, (String) this.first, this.value, (String) this.second, (Function0) this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return WrapReportingTextKt.e((Modifier) this.first, this.text, this.value, (TextStyle) this.second, (Function1) this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Kind 0: first and second hold strings, and callback holds a Function0, for the field row
     * content call.
     */
    public LabelContentFunction2(String str, String str2, long j2, String str3, Function0 function0, int i2, int i3) {
        this.kind = 0;
        this.text = str;
        this.first = str2;
        this.value = j2;
        this.second = str3;
        this.callback = function0;
        this.changed = i2;
        this.defaults = i3;
    }
}
