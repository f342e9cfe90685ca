/*
 * Supplies one of four adapters from a bound LineupAdapterManager each time it is invoked. kind
 * chooses the header, empty, create button or lineups adapter.
 */
package unnamed;

import com.bellenor.view.adapters.spondpage.lineup.LineupAdapterManager;

import kotlin.jvm.functions.Function0;

public final class LineupManagerInvoker implements Function0 {
    public final int kind;
    public final LineupAdapterManager manager;

    public LineupManagerInvoker(LineupAdapterManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        LineupAdapterManager manager = this.manager;
        // Kinds 0 to 2 are named, and every other value, including negatives, builds the lineups
        // adapter. Nothing is cached in this class, so each invoke calls the manager again.
        switch(kind) {
            case 0: {
                return LineupAdapterManager.createHeaderAdapter(manager);
            }
            case 1: {
                return LineupAdapterManager.createEmptyAdapter(manager);
            }
            case 2: {
                return LineupAdapterManager.createCreateButtonAdapter(manager);
            }
            default: {
                return LineupAdapterManager.createLineupsAdapter(manager);
            }
        }
    }
}
