/*
 * Function0 that passes its captured HashSet to a static method of either CalendarSyncServiceImpl
 * or PostRepositoryImpl, chosen by variant, and returns the result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class HashSetSupplier implements Function0 {
    public final int variant;
    public final HashSet hashSet;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same set instance goes to the callee on every invoke. Variant 0 goes to
        // CalendarSyncServiceImpl.k and any other value goes to PostRepositoryImpl.F.
        switch (this.variant) {
            case 0:
                return CalendarSyncServiceImpl.k(this.hashSet);
            default:
                return PostRepositoryImpl.F(this.hashSet);
        }
    }

    public HashSetSupplier(HashSet hashSet, int i) {
        this.variant = i;
        this.hashSet = hashSet;
    }
}
