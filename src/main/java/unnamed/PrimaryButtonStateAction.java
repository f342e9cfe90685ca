/*
 * Defers a call into PrimaryButtonUiStateMapper. The boolean and the mapper are fixed at
 * construction, and a no-argument invoke passes them to e for kind 0 or to f otherwise.
 */
package unnamed;

import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper;

import kotlin.jvm.functions.Function0;

public final class PrimaryButtonStateAction implements Function0 {
    public final boolean enabled;
    public final int kind;
    public final PrimaryButtonUiStateMapper mapper;

    /**
     * The boolean comes first both here and in the target calls.
     */
    public PrimaryButtonStateAction(boolean z, PrimaryButtonUiStateMapper primaryButtonUiStateMapper, int i) {
        this.kind = i;
        this.enabled = z;
        this.mapper = primaryButtonUiStateMapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PrimaryButtonUiStateMapper primaryButtonUiStateMapper = this.mapper;
        boolean z = this.enabled;
        switch (i) {
            case 0:
                return PrimaryButtonUiStateMapper.e(z, primaryButtonUiStateMapper);
            default:
                return PrimaryButtonUiStateMapper.f(z, primaryButtonUiStateMapper);
        }
    }
}
