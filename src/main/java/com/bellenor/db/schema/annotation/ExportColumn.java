/*
 * Describes one exported column by name, SQL text and Java type. Its ANNOTATION_TYPE target means
 * it can only appear nested in other annotations, as in TableView.exportColumn.
 */
package com.bellenor.db.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.ANNOTATION_TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ExportColumn {
    String name();

    String sql();

    Class<?> type();
}
