package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.PoweredByBadgeKt;
import io.intercom.android.sdk.models.PoweredBy;
import io.intercom.android.sdk.ui.component.BoxedTextLayoutKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLayoutFunction implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    /**
     * Modes 0 and 1 keep a Function3 here, and mode 2 keeps a PoweredBy.PoweredByIconType, so what
     * it holds depends on mode.
     */
    public final Object leadingContent;
    /**
     * Modes 0 and 2 keep the String text here, but mode 1 keeps the WindowInsets.
     */
    public final Object label;
    /**
     * Holds a Function3 in modes 0 and 1 and a Function0 in mode 2.
     */
    public final Function trailingContent;
    public final int minWidth;
    public final int minHeight;

    /**
     * Mode 0 puts the String into label and both Function3 values into leadingContent and
     * trailingContent, which matches the casts in invoke.
     */
    public ComposableLayoutFunction(Modifier modifier, String string, long l, long l2, Function3 function3, Function3 function32, int n, int n2) {
        this.mode = 0;
        this.modifier = modifier;
        this.label = string;
        this.primaryColor = l;
        this.secondaryColor = l2;
        this.leadingContent = function3;
        this.trailingContent = function32;
        this.minWidth = n;
        this.minHeight = n2;
    }

    public ComposableLayoutFunction(Modifier modifier, long l, long l2, Function3 function3, WindowInsets windowInsets, Function3 function32, int n, int n2) {
        this.mode = 1;
        this.modifier = modifier;
        this.primaryColor = l;
        this.secondaryColor = l2;
        this.leadingContent = function3;
        this.label = windowInsets;
        this.trailingContent = function32;
        this.minWidth = n;
        this.minHeight = n2;
    }

    /**
     * Mode 2 keeps the icon type in leadingContent and the Function0 in trailingContent.
     */
    public ComposableLayoutFunction(String string, PoweredBy.PoweredByIconType object, Function0 function0, Modifier modifier, long l, long l2, int n, int n2) {
        this.mode = 2;
        this.label = string;
        this.leadingContent = object;
        this.trailingContent = function0;
        this.modifier = modifier;
        this.primaryColor = l;
        this.secondaryColor = l2;
        this.minWidth = n;
        this.minHeight = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The constructors only ever assign 0, 1 or 2, so the default branch serves mode 2.
        switch (this.mode) {
            case 0: {
                String string = (String)this.label;
                Function3 function33 = (Function3)this.leadingContent;
                Function3 function34 = (Function3)this.trailingContent;
                Composer composer = (Composer)object;
                // The int arrives boxed as an Object, and unboxing a null here throws
                // NullPointerException.
                int n = (Integer)object2;
                return BoxedTextLayoutKt.a(this.modifier, string, this.primaryColor, this.secondaryColor, function33, function34, this.minWidth, this.minHeight, composer, n);
            }
            case 1: {
                Function3 function3 = (Function3)this.leadingContent;
                WindowInsets windowInsets = (WindowInsets)this.label;
                Function3 function32 = (Function3)this.trailingContent;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // The mode 1 target takes the two longs before the first Function3 and the insets
                // between the two Function3 values, unlike the mode 0 call.
                return NavigationRailKt.g(this.modifier, this.primaryColor, this.secondaryColor, function3, windowInsets, function32, this.minWidth, this.minHeight, composer, n);
            }
            default: {
                String string = (String)this.label;
                PoweredBy.PoweredByIconType poweredByIconType = (PoweredBy.PoweredByIconType)this.leadingContent;
                Function0 function0 = (Function0)this.trailingContent;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return PoweredByBadgeKt.b(string, poweredByIconType, function0, this.modifier, this.primaryColor, this.secondaryColor, this.minWidth, this.minHeight, composer, n);
            }
        }
    }
}
