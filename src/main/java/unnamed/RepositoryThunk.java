/*
 * Captures a list, a set and the repository in a Function0 and, when invoked, passes all three to
 * one of two static BellenorRepositoryImpl methods chosen by the selector.
 */
package unnamed;

import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class RepositoryThunk implements Function0 {
    public final int selector;
    public final List list;
    public final Set set;
    public final BellenorRepositoryImpl repository;

    /**
     * Nothing runs until invoke, and the list and set are not copied here, so the target sees
     * their contents as they are at that moment.
     */
    public RepositoryThunk(List list, Set set, BellenorRepositoryImpl repositoryImpl, int i) {
        this.selector = i;
        this.list = list;
        this.set = set;
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BellenorRepositoryImpl.onSeriesRespondentsRemoved2(this.list, this.set, this.repository);
            default:
                return BellenorRepositoryImpl.dispatchSeriesHostsRemoved(this.list, this.set, this.repository);
        }
    }
}
