package unnamed;

import com.bellenor.view.adapters.lineup.SubstituteAdapter;

import kotlin.jvm.functions.Function0;

/** Reads one of two values from the substitute adapter, chosen by {@code kind}. */
public final class SubstituteCountSupplier implements Function0 {
    /**
     * 0 reads readDp8; any other value, not only 1, reads readDp4.
     */
    public final int kind;
    public final SubstituteAdapter adapter;

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return SubstituteAdapter.readDp8(adapter);
        }
        return SubstituteAdapter.readDp4(adapter);
    }

    /**
     * Arguments come as (adapter, kind).
     */
    public SubstituteCountSupplier(final SubstituteAdapter substituteAdapter, final int kind) {
        this.kind = kind;
        this.adapter = substituteAdapter;
    }
}
