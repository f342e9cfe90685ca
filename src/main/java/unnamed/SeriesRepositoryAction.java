/*
 * Defers an add or remove of a Set of ids on a series through SeriesRepositoryImpl, run when
 * invoke() is called. Both constructors take the same three values in different parameter orders,
 * and that order alone decides classId. Putting the repository first gives 0, which calls
 * addToSeries. Putting the ids first gives 1, which calls removeFromSeries.
 */
package unnamed;

import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SeriesRepositoryAction implements Function0 {
    // Selects which repository call invoke() makes; set by the constructor used
    public final int classId;
    public final SeriesRepositoryImpl repository;
    public final String seriesId;
    public final Set ids;

    @Override
    public final Object invoke() {
        int i = this.classId;
        String str = this.seriesId;
        SeriesRepositoryImpl repository = this.repository;
        Set ids = this.ids;
        switch (i) {
            case 0:
                return SeriesRepositoryImpl.addToSeries(repository, ids, str);
        }
        // Reached for classId 1, which only the ids-first constructor sets.
        return SeriesRepositoryImpl.removeFromSeries(repository, ids, str);
    }

    /**
     * Swapping the first two arguments selects the other operation, so callers pick add or remove
     * by which parameter order they use.
     */
    public SeriesRepositoryAction(Set ids, SeriesRepositoryImpl repository, String seriesId) {
        this.classId = 1;
        this.ids = ids;
        this.repository = repository;
        this.seriesId = seriesId;
    }

    public SeriesRepositoryAction(SeriesRepositoryImpl repository, Set ids, String seriesId) {
        this.classId = 0;
        this.repository = repository;
        this.ids = ids;
        this.seriesId = seriesId;
    }
}
