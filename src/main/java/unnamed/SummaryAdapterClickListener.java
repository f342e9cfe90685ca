/*
 * Dispatches a click to one of fourteen static handlers of the summary adapter, passing both the
 * stored adapter and the clicked view. Kind, fixed at construction, binds one listener instance to
 * one handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.spondpage.BellenorSummaryAdapter;

public final class SummaryAdapterClickListener implements View.OnClickListener {
    public final BellenorSummaryAdapter adapter;
    /**
     * Kinds 0 to 12 each have their own handler, and every other value reaches b.
     */
    public final int kind;

    public SummaryAdapterClickListener(BellenorSummaryAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns right after its single call, so exactly one handler runs per click;
        // the handler letters follow no kind order, for example kind 9 calls a while kind 0 calls
        // i.
        switch (kind) {
            case 0:
                BellenorSummaryAdapter.i(adapter, view);
                return;
            case 1:
                BellenorSummaryAdapter.f(adapter, view);
                return;
            case 2:
                BellenorSummaryAdapter.l(adapter, view);
                return;
            case 3:
                BellenorSummaryAdapter.g(adapter, view);
                return;
            case 4:
                BellenorSummaryAdapter.h(adapter, view);
                return;
            case 5:
                BellenorSummaryAdapter.d(adapter, view);
                return;
            case 6:
                BellenorSummaryAdapter.c(adapter, view);
                return;
            case 7:
                BellenorSummaryAdapter.k(adapter, view);
                return;
            case 8:
                BellenorSummaryAdapter.e(adapter, view);
                return;
            case 9:
                BellenorSummaryAdapter.a(adapter, view);
                return;
            case 10:
                BellenorSummaryAdapter.j(adapter, view);
                return;
            case 11:
                BellenorSummaryAdapter.o(adapter, view);
                return;
            case 12:
                BellenorSummaryAdapter.n(adapter, view);
                return;
            // Reached for kind 13 and any value outside 0 to 12, including negatives.
            default:
                BellenorSummaryAdapter.b(adapter, view);
                return;
        }
    }
}
