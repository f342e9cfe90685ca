/*
 * Adapts a View.OnClickListener into a one-argument Kotlin function. Each call passes the clicked
 * view and the stored listener to one of two ad widgets' static click handlers, picked by an index
 * set at construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.ad.AdWeatherView;
import com.bellenor.view.widgets.ad.AnswerEventAdView;

import kotlin.jvm.functions.Function1;

public final class AdClickHandler implements Function1 {
    /**
     * Index 0 routes to the weather ad view; every other value, negatives included, routes to the
     * answer-event ad view.
     */
    public final int switching_field;
    public final View.OnClickListener function;

    public AdClickHandler(int switchingField, View.OnClickListener listener) {
        this.switching_field = switchingField;
        this.function = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        View.OnClickListener onClickListener = this.function;
        // The argument must be a View, otherwise the cast throws ClassCastException before any
        // handler runs.
        View view = (View) obj;
        switch (i) {
            case 0:
                return AdWeatherView.handleClick(onClickListener, view);
            default:
                return AnswerEventAdView.handleClick(onClickListener, view);
        }
    }
}
