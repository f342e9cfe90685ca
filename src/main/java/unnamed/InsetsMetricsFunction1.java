/*
 * Adapts six single-argument static calls to Kotlin's Function1, choosing one by the kind fixed at
 * construction and casting the argument to the type that call takes.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.window.layout.WindowMetricsCalculator;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function1;

import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

public final class InsetsMetricsFunction1 implements Function1 {
    /**
     * Selects the branch in invoke; being final, it gives one instance the same behaviour for its
     * whole life.
     */
    public final int kind;

    public InsetsMetricsFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts value first, so an argument of another type throws ClassCastException.
        switch (kind) {
            case 0:
                return WindowInsetsPadding_androidKt.h((WindowInsetsHolder) value);
            case 1:
                return WindowInsetsPadding_androidKt.a((WindowInsetsHolder) value);
            case 2:
                return WindowMetricsCalculator.Companion.b((WindowMetricsCalculator) value);
            case 3:
                return WindowMetricsCalculator.Companion.a((WindowMetricsCalculator) value);
            case 4:
                return WrapReportingTextKt.c((Boolean) value);
            // Every kind other than 0 to 4, such as 9 or -1, falls here and needs a ZipEntry.
            default:
                return ZipFilesKt.a((ZipEntry) value);
        }
    }
}
