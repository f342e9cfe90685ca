/*
 * Binds a string and a SeriesDao_Impl into a function of SQLiteConnection that returns the result
 * of q for selector 0 or t for any other value.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.SeriesDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SeriesDaoConnectionAdapter implements Function1 {
    /**
     * Passed as the first argument of both targets, and this class neither parses nor checks it.
     */
    public final String seriesIdsCsv;
    public final int switching_field;
    public final SeriesDao_Impl seriesDao;

    public SeriesDaoConnectionAdapter(String str, SeriesDao_Impl seriesDao_Impl, int i) {
        this.switching_field = i;
        this.seriesIdsCsv = str;
        this.seriesDao = seriesDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return SeriesDao_Impl.q(this.seriesIdsCsv, this.seriesDao, (SQLiteConnection) obj);
            default:
                return SeriesDao_Impl.t(this.seriesIdsCsv, this.seriesDao, (SQLiteConnection) obj);
        }
    }
}
