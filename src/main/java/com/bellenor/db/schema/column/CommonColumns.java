/*
 * Plain string constants with no Column annotation; COUNT holds an aggregate SQL expression rather
 * than a column name.
 */
package com.bellenor.db.schema.column;

public interface CommonColumns {

    String COUNT = "COUNT(*)";

    String GID = "gid";
}
