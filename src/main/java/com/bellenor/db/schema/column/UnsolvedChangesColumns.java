/*
 * Column names for the unsolved changes table: type and path form the not-null composite key,
 * while data1 to data5 are untyped text slots whose meaning depends on the row's type.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface UnsolvedChangesColumns {

    @Column(type = String.class)
    String DATA1 = "data1";

    @Column(type = String.class)
    String DATA2 = "data2";

    @Column(type = String.class)
    String DATA3 = "data3";

    @Column(type = String.class)
    String DATA4 = "data4";

    @Column(type = String.class)
    String DATA5  = "data5";

    @Column(key = true, notNull = true, type = String.class)
    String PATH = "path";

    @Column(key = true, notNull = true, type = String.class)
    String TYPE = "type";

}
