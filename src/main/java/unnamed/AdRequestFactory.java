/*
 * Static helpers that build a ReportImpressionRequest and a BackEvent by passing their arguments
 * unchanged to the platform constructors, plus two methods with empty bodies.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.window.BackEvent;

public abstract class AdRequestFactory {
    public static ReportImpressionRequest buildReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static BackEvent buildBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    /**
     * noOp and doNothing both return at once with no effect.
     */
    public static void noOp() {}

    public static void doNothing() {}
}
