/*
 * Supplies a value on demand from one stored object whose type depends on the variant: a
 * CardWidgetViewModel.Factory for 0, a String for 1, and a NetworkTypeDetector for any other
 * value.
 */
package unnamed;

import com.stripe.android.core.networking.NetworkTypeDetector;
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetSharedModule;
import com.stripe.android.view.CardWidgetViewModel;

import javax.inject.Provider;

public final class DelegatingProvider implements Provider {
    public final int variant;
    public final Object value;

    public DelegatingProvider(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Nothing is cached, so every get() call runs the selected target again.
        switch (this.variant) {
            case 0:
                return CardWidgetViewModel.Factory.a((CardWidgetViewModel.Factory) this.value);
            case 1:
                return FinancialConnectionsSheetSharedModule.Companion.a((String) this.value);
            default:
                return ((NetworkTypeDetector) this.value).invoke();
        }
    }
}
