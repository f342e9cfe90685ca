/*
 * Captures a DeferredIntentCallbackRetriever and, as a Kotlin Function0, produces a value from it
 * only when invoked. The integer variant fixed at construction selects one of three static methods
 * on the retriever class.
 */
package unnamed;

import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentCallbackRetriever;

import kotlin.jvm.functions.Function0;

public final class DeferredIntentRetrieverSupplier implements Function0 {
    public final int variant;
    public final DeferredIntentCallbackRetriever retriever;

    public DeferredIntentRetrieverSupplier(DeferredIntentCallbackRetriever retriever, int variant) {
        this.variant = variant;
        this.retriever = retriever;
    }

    @Override
    public final Object invoke() {
        DeferredIntentCallbackRetriever retriever = this.retriever;
        // Variants 0 and 1 have explicit branches; any other value, not only 2, takes the default
        // branch.
        switch (this.variant) {
            case 0:
                return DeferredIntentCallbackRetriever.a(retriever);
            case 1:
                return DeferredIntentCallbackRetriever.c(retriever);
            default:
                return DeferredIntentCallbackRetriever.b(retriever);
        }
    }
}
