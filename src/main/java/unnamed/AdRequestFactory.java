package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.window.BackEvent;

/**
 * These static factories only forward their arguments to platform constructors. The two empty
 * methods have no effect.
 */
public abstract class AdRequestFactory {
    public static ReportImpressionRequest buildReportImpressionRequest(long j, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(j, adSelectionConfig);
    }

    public static BackEvent buildBackEvent(float f, float f2, float f3, int i) {
        return new BackEvent(f, f2, f3, i);
    }

    public static void noOp() {}

    public static void doNothing() {}
}
