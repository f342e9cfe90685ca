/*
 * Defers one of two initialisers on a captured SeriesViewModel: selector 0 runs
 * initPlayerAttendance, any other value runs initSeriesDetails, and invoke returns that call's
 * result.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel;

import kotlin.jvm.functions.Function0;

public final class SeriesViewModelInvoker implements Function0 {
    public final int selector;
    public final SeriesViewModel viewModel;

    public SeriesViewModelInvoker(SeriesViewModel seriesViewModel, int i) {
        this.selector = i;
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        SeriesViewModel seriesViewModel = this.viewModel;
        switch (i) {
            case 0:
                return SeriesViewModel.initPlayerAttendance(seriesViewModel);
            default:
                return SeriesViewModel.initSeriesDetails(seriesViewModel);
        }
    }
}
