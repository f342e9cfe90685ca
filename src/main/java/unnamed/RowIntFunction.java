/*
 * Turns a column reader into a Function1 over a column index, so one row can be read by index
 * through a generic callback. invoke() unboxes the Integer index and picks the reader by kind.
 * Kinds 0 to 7 go through string, int, long and double, each followed by its nullable variant. Any
 * other kind reads a blob.
 */
package unnamed;

import com.bellenor.ktsql.Row;
import com.bellenor.ktsql.RowKt;

import kotlin.jvm.functions.Function1;

public final class RowIntFunction implements Function1 {
    // selects which column reader invoke() forwards to
    public final int kind;
    public final Row row;

    public RowIntFunction(Row row, int kind) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public final Object invoke(Object input) {
        // Case 7 has no body, so it drops out to the nullable-double read below. Only kinds below
        // 0 or above 7 reach default.
        switch (this.kind) {
            default: {
                return RowKt.readBlob(this.row, (Integer)input);
            }
            case 0: {
                return RowKt.readString(this.row, (Integer)input);
            }
            case 1: {
                return RowKt.readStringOrNull(this.row, (Integer)input);
            }
            case 2: {
                return RowKt.readInt(this.row, (Integer)input);
            }
            case 3: {
                return RowKt.readIntOrNull(this.row, (Integer)input);
            }
            case 4: {
                return RowKt.readLong(this.row, (Integer)input);
            }
            case 5: {
                return RowKt.readLongOrNull(this.row, (Integer)input);
            }
            case 6: {
                return RowKt.readDouble(this.row, (Integer)input);
            }
            case 7: 
        }
        return RowKt.readDoubleOrNull(this.row, (Integer)input);
    }
}
