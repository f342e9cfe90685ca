/*
 * Supplies a float on each call through FloatProducer and holds no state besides kind.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class FloatSupplierAdapter
implements FloatProducer {
    public final int kind;

    public FloatSupplierAdapter(int n) {
        this.kind = n;
    }

    @Override
    public final float invoke() {
        // Kind 0 returns DefaultTwoRowsTopAppBarOverride.e(); any other kind returns
        // NavigationDrawerKt.i().
        switch (this.kind) {
            default: {
                return NavigationDrawerKt.i();
            }
            case 0: 
        }
        return DefaultTwoRowsTopAppBarOverride.e();
    }
}
