/*
 * Wraps an AtomicRef as a no-argument Kotlin function that returns a Boolean from one of four
 * static repository checks, chosen by kind. Kinds 0 and 1 use two different PostRepositoryImpl
 * checks and kind 2 a SeriesRepositoryImpl check. Any other value uses BellenorRepositoryImpl.
 * Every check receives the same stored reference.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import kotlin.jvm.functions.Function0;

import kotlinx.atomicfu.AtomicRef;

public final class AtomicRefBooleanSupplier implements Function0 {

    public final int kind;

    public final AtomicRef ref;

    public AtomicRefBooleanSupplier(AtomicRef atomicRef, int i) {
        this.kind = i;
        this.ref = atomicRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean matched;
        switch (this.kind) {
            case 0:
                matched = PostRepositoryImpl.observePostFilter(this.ref);
                break;
            case 1:
                matched = PostRepositoryImpl.unansweredRespondentsReady(this.ref);
                break;
            case 2:
                matched = SeriesRepositoryImpl.matchesSeriesObserver(this.ref);
                break;
            // Kind 3 and every unmatched value use the Bellenor repository check.
            default:
                matched = BellenorRepositoryImpl.matchesObserver(this.ref);
                break;
        }
        // The primitive result is boxed because Function0.invoke must return an Object.
        return Boolean.valueOf(matched);
    }
}
