/*
 * Wraps an ad selection id in a new ReportImpressionRequest through its single-argument
 * constructor.
 */
package unnamed;

import android.adservices.adselection.ReportImpressionRequest;

public abstract class ImpressionRequestFactory {
    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId) {
        return new ReportImpressionRequest(adSelectionId);
    }
}
