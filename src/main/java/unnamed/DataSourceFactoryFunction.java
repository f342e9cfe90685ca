/*
 * Wraps an androidx.arch Function and, when applied, hands it to one of four static paging helpers
 * chosen by mode. The input is cast to List and passed along with the wrapped function.
 */
package unnamed;

import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

public final class DataSourceFactoryFunction implements androidx.arch.core.util.Function {
    public final int mode;
    public final androidx.arch.core.util.Function function;

    public DataSourceFactoryFunction(androidx.arch.core.util.Function function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object items) {
        switch (this.mode) {
            case 0:
                return DataSource.Factory.b(this.function, (java.util.List) items);
            case 1:
                return ItemKeyedDataSource.e(this.function, (java.util.List) items);
            case 2:
                return PageKeyedDataSource.e(this.function, (java.util.List) items);
            // Every mode other than 0, 1 or 2, including negative values, ends up here.
            default:
                return PositionalDataSource.d(this.function, (java.util.List) items);
        }
    }
}
