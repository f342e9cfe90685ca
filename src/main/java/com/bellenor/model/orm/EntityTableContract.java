/*
 * Maps the fields of an entity class to the columns of a database table or view, using reflection,
 * so that entities can be read from a cursor, written to ContentValues and inserted, updated or
 * deleted through CoreDatabase. The constructor builds one FieldContract per annotated field, and
 * their array order fixes everything after it: the projection, the cursor positions used by
 * buildEntity, and the key selection with its argument order. For tables with a view that joins
 * other tables, JoinedTable records the extra columns that getProjection appends after the root
 * columns; getJoinedTableColumnIndex computes offsets on the same layout. Converter instances are
 * created lazily and cached in one map shared by reads and writes, guarded by a lock on that map.
 */
package com.bellenor.model.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.JoinTable;
import com.bellenor.db.schema.annotation.Table;
import com.bellenor.db.schema.annotation.TableView;
import com.bellenor.db.schema.annotation.View;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Entity;
import com.bellenor.model.entities.converters.Converter;
import com.bellenor.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable after construction apart from the converter cache, so one instance can serve every
 * entity of the class.
 */
class EntityTableContract<T extends Entity> {
    /**
     * Key contracts in projection order; mKeySelection placeholders and getKeySelectionArgs values
     * follow this same order.
     */
    private final FieldContract[] mKeyFieldContracts;
    private final String mKeySelection;
    /**
     * Fields marked critical but not key, used as the second tier in compareEntity.
     */
    private final FieldContract[] mCriticalFieldContracts;
    private final FieldContract[] mAllFieldContracts;
    /**
     * Column names at the same positions as mAllFieldContracts, so cursor index i belongs to
     * contract i.
     */
    private final String[] mProjection;

    private final Map<Class<?>, Converter<?>> mConverterMap = new HashMap<>();

    private final String mTableName;
    private final String mTableViewName;
    private final boolean mIsTable;
    private final boolean mHasViewColumns;

    /**
     * Lookup by column name; if two fields name the same column, the later field wins here.
     */
    private final Map<String, FieldContract> mFieldContractMap;
    /**
     * Keyed by join alias in declaration order; null for views and for tables whose view has no
     * joins or no joined columns.
     */
    private final Map<String, JoinedTable> mJoinedTables;

    public EntityTableContract(@NonNull Class<T> dataClass, @NonNull Class<?> tableClass) {
        // Fields come from Utils, and buildFieldContracts returns null when there are none, so
        // both the null and empty cases end in the exception below.
        Field[] fields = Utils.getAllAnnotationFields(dataClass, DatabaseField.class);
        ArrayList<FieldContract> contracts = buildFieldContracts(fields, tableClass);
        if (contracts == null || contracts.isEmpty()) {
            throw new IllegalArgumentException("No database fields defined in class "
                    + dataClass);
        }

        StringBuilder keySelection = new StringBuilder();
        ArrayList<FieldContract> keyFields = new ArrayList<>();
        ArrayList<FieldContract> criticalFields = new ArrayList<>();
        mAllFieldContracts = contracts.toArray(new FieldContract[0]);
        Map<String, FieldContract> fieldContractMap = new HashMap<>();

        String[] projection = new String[mAllFieldContracts.length];
        mProjection = projection;
        // One pass fills the projection and the name map and splits out key and critical fields,
        // so all three keep the contract order.
        for (int i = 0; i < mAllFieldContracts.length; i++) {
            FieldContract contract = mAllFieldContracts[i];
            String column = contract.column;
            projection[i] = column;
            fieldContractMap.put(column, contract);
            // A field that is both key and critical is only treated as key, because of the
            // else-if.
            if (contract.key) {
                if (!keyFields.isEmpty()) {
                    // Builds e.g. "a=? AND b=?" for key columns a and b; the separator goes before
                    // every key except the first.
                    keySelection.append(" AND ");
                }
                keySelection.append(contract.column);
                keySelection.append("=?");
                keyFields.add(contract);
            } else if (contract.critical) {
                criticalFields.add(contract);
            }
        }

        mKeyFieldContracts = keyFields.toArray(new FieldContract[0]);
        // Null rather than empty when there are no keys, matching the null returned by
        // getKeyColumns and getKeySelectionArgs.
        mKeySelection = keySelection.length() > 0 ? keySelection.toString() : null;
        mCriticalFieldContracts = criticalFields.toArray(new FieldContract[0]);
        mFieldContractMap = fieldContractMap;

        String tableName;
        String tableViewName;
        Map<String, JoinedTable> joinedTableMap;
        // A @Table annotation takes precedence; @View is only looked at when it is missing, and a
        // class with neither is rejected.
        Table tableAnnotation = SchemaUtils.getTableAnnotation(tableClass);
        if (tableAnnotation == null) {
            View viewAnnotation = SchemaUtils.getViewAnnotation(tableClass);
            if (viewAnnotation == null) {
                throw new IllegalArgumentException("No @Table or @View annotation defined on class " + tableClass);
            }
            mIsTable = false;
            tableName = viewAnnotation.name();
            tableViewName = null;
            joinedTableMap = null;
        } else {
            mIsTable = true;
            tableName = tableAnnotation.name();
            if (tableAnnotation.view().length > 0) {
                // Only the first TableView of the annotation is used.
                TableView tableView = tableAnnotation.view()[0];
                tableViewName = tableView.name();
                if (tableView.join().length > 0) {
                    joinedTableMap = new LinkedHashMap<>();
                    for (JoinTable joinTable : tableView.join()) {
                        ArrayList<String> columns = new ArrayList<>();
                        ArrayList<String> aliasColumns = new ArrayList<>();
                        // Table columns are listed before view columns, and each name is paired at
                        // the same position with its alias under the join alias; that order is
                        // what JoinedTable indexes.
                        SchemaUtils.forEachTableColumn(joinTable.tableClass(), (column, key, name) -> {
                            columns.add(name);
                            aliasColumns.add(SchemaUtils.columnAliasOfTableView(joinTable.alias(), name));
                            return null;
                        });
                        SchemaUtils.forEachViewColumn(joinTable.tableClass(), (column, key, name) -> {
                            columns.add(name);
                            aliasColumns.add(SchemaUtils.columnAliasOfTableView(joinTable.alias(), name));
                            return null;
                        });
                        // Joins that contribute no columns are left out of the map, so asking for
                        // their alias later fails the same way as an unknown alias.
                        if (!columns.isEmpty()) {
                            joinedTableMap.put(joinTable.alias(), new JoinedTable(joinTable.alias(), columns, aliasColumns));
                        }
                    }
                } else {
                    joinedTableMap = null;
                }
            } else {
                tableViewName = null;
                joinedTableMap = null;
            }
        }
        mTableName = tableName;
        // Counted for views as well as tables, though only tables are checked below.
        mHasViewColumns = SchemaUtils.getViewColumnCount(tableClass) > 0;
        mTableViewName = tableViewName;
        mJoinedTables = joinedTableMap;

        // A table that declares view columns must name a table view to read them from.
        if (mIsTable && mHasViewColumns && TextUtils.isEmpty(mTableViewName)) {
            throw new IllegalArgumentException("View columns defined but table view not defined: "
                    + tableClass);
        }
    }

    @Nullable
    private static ArrayList<FieldContract> buildFieldContracts(@Nullable Field[] array,
                                                                @NonNull Class<?> tableClass) {
        // Returns null when there are no fields, which the constructor turns into an exception.
        if (array == null || array.length < 1) {
            return null;
        }

        Set<String> keys = null;
        Set<String> criticalColumns = null;
        // Key and critical columns are declared as public static String constants on the table
        // class; their values, not the field names, are the column names.
        for (Field field : tableClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())
                    || !field.isAnnotationPresent(Column.class)) {
                continue;
            }

            Column annotation = field.getAnnotation(Column.class);
            // Constants that are neither key nor critical are irrelevant here and skipped.
            if (annotation == null || (!annotation.key() && !annotation.critical())) {
                continue;
            }

            try {
                Object obj = field.get(null);
                // Constants whose value is not a String are ignored without a log.
                if (obj instanceof String) {
                    if (annotation.key()) {
                        if (keys == null) {
                            keys = new HashSet<>();
                        }
                        keys.add((String) obj);
                    }
                    if (annotation.critical()) {
                        if (criticalColumns == null) {
                            criticalColumns = new HashSet<>();
                        }
                        criticalColumns.add((String) obj);
                    }
                }
            } catch (Exception e) {
                // A constant that cannot be read is logged and skipped, so that column is treated
                // as neither key nor critical.
                Logger.loge("ORM", "failed to get column: " + field, e);
            }
        }

        ArrayList<FieldContract> contracts = new ArrayList<>(array.length);
        // Contracts are added in the order of the array, which sets the projection order.
        for (Field field : array) {
            DatabaseField databaseField = field.getAnnotation(DatabaseField.class);
            if (databaseField == null) {
                continue;
            }

            try {
                FieldContract contract = new FieldContract();
                contract.accessor = new FieldAccessor(field, databaseField.getter(),
                        databaseField.setter());
                contract.converter = databaseField.converter();
                contract.column = databaseField.column();
                contract.readonly = databaseField.readonly();
                contract.ignorable = databaseField.ignorable();
                contract.mutable = databaseField.mutable();
                // Key and critical flags are matched by column name against the sets built above.
                contract.key = keys != null && keys.contains(contract.column);
                contract.critical = criticalColumns != null && criticalColumns.contains(contract.column);
                contracts.add(contract);
                field.setAccessible(true);
            } catch (IllegalArgumentException | SecurityException e) {
                // A field that fails here is logged and left out, so it gets no projection column.
                Logger.loge("ORM", "fail to get database field: " + field, e);
            }
        }
        return contracts;
    }

    /**
     * Compares the toString forms with null read as "", so ordering is lexicographic: Integer 10
     * gives "10" and 9 gives "9", and "10" sorts first.
     */
    private int compareField(@NonNull FieldAccessor sourceField, @NonNull T entity, @NonNull T another) {
        Object fieldValue = sourceField.getFieldValue(entity);
        Object anotherFieldValue = sourceField.getFieldValue(another);
        String left = fieldValue != null ? fieldValue.toString() : "";
        String right = anotherFieldValue != null ? anotherFieldValue.toString() : "";
        return left.compareTo(right);
    }

    @Nullable
    private Converter<?> getConverter(@NonNull Class<?> converterClass) {
        synchronized (mConverterMap) {
            Converter<?> converter = mConverterMap.get(converterClass);
            if (converter == null) {
                try {
                    converter = (Converter<?>) converterClass.newInstance();
                    mConverterMap.put(converterClass, converter);
                } catch (Throwable e) {
                    Logger.loge("ORM", "fail to create converter: " + converterClass, e);
                }
            }
            return converter;
        }
    }

    /**
     * Reads one column into one field; the field type picks the cursor getter, and the converter
     * is only used for types none of the branches cover.
     */
    @SuppressWarnings("unchecked")
    private void setEntityField(@NonNull Entity entity, @NonNull FieldAccessor fieldAccessor,
                                @NonNull Cursor cursor, int columnIndex,
                                @Nullable Class<?> converterClass) {
        // A negative index or SQL NULL leaves the field unchanged rather than setting it to null,
        // so a reused entity keeps its earlier value.
        if (columnIndex < 0 || cursor.isNull(columnIndex)) {
            return;
        }

        try {
            Class<?> fieldType = fieldAccessor.getFieldType();
            Object value;
            if (fieldType == int.class) {
                value = cursor.getInt(columnIndex);
            } else if (fieldType == long.class) {
                value = cursor.getLong(columnIndex);
            } else if (fieldType == byte[].class) {
                value = cursor.getBlob(columnIndex);
            } else if (fieldType == float.class) {
                value = cursor.getFloat(columnIndex);
            } else if (fieldType == double.class) {
                value = cursor.getDouble(columnIndex);
            } else if (fieldType == boolean.class) {
                // Booleans are stored as integers; any non-zero value reads as true.
                value = cursor.getInt(columnIndex) != 0;
            } else if (fieldType == String.class) {
                value = cursor.getString(columnIndex);
            } else if (fieldType == Integer.class) {
                value = !cursor.isNull(columnIndex) ? cursor.getInt(columnIndex) : null;
            } else if (fieldType == Long.class) {
                value = !cursor.isNull(columnIndex) ? cursor.getLong(columnIndex) : null;
            } else if (fieldType == Float.class) {
                value = !cursor.isNull(columnIndex) ? cursor.getFloat(columnIndex) : null;
            } else if (fieldType == Double.class) {
                value = !cursor.isNull(columnIndex) ? cursor.getDouble(columnIndex) : null;
            } else if (fieldType == Boolean.class) {
                value = !cursor.isNull(columnIndex) ? (cursor.getInt(columnIndex) != 0) : null;
            } else if (fieldType == Date.class) {
                // The column is read as a long and used as the millisecond time of the Date.
                value = !cursor.isNull(columnIndex) ? new Date(cursor.getLong(columnIndex)) : null;
            } else if (fieldType.isEnum()) {
                // Enums are stored by constant name; a name that matches no constant throws
                // IllegalArgumentException, which is caught below and leaves the field as it was.
                value = !cursor.isNull(columnIndex)
                        ? Enum.valueOf((Class) fieldType, cursor.getString(columnIndex))
                        : null;
            } else if (converterClass != Void.class && Converter.class.isAssignableFrom(converterClass)) {
                Converter<?> converter = getConverter(converterClass);
                if (converter != null) {
                    // Converters always receive the column as a string and return the field value.
                    String dbValue = cursor.getString(columnIndex);
                    try {
                        value = converter.convertDbToEntityField(dbValue);
                    } catch (Throwable e) {
                        Logger.loge("ORM", "fail to convert field: " + converterClass, e);
                        value = null;
                    }
                } else {
                    value = null;
                }
            } else {
                Logger.loge("ORM", "Unsupported field type: " + fieldType);
                value = null;
            }

            fieldAccessor.setFieldValue(entity, value);
        } catch (IllegalArgumentException e) {
            Logger.loge("ORM", "failed to set entity field: " + fieldAccessor.getField(), e);
        }
    }

    @NonNull
    public ContentValues buildContentValues(@NonNull T entity) {
        // Writes key columns too; insert and update rely on this form.
        return buildContentValues(entity, false);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ContentValues buildContentValues(@NonNull T entity, boolean appendOnly) {
        ContentValues values = new ContentValues(mAllFieldContracts.length);
        for (FieldContract contract : mAllFieldContracts) {
            if (contract.readonly || (appendOnly && contract.key)) {
                // Do not modify readonly and key fields
                continue;
            }
            // Ignorable columns are left out only when the entity itself says it can skip that
            // column.
            if (contract.ignorable && entity.canIgnoreColumnToSave(contract.column)) {
                continue;
            }

            try {
                String column = contract.column;
                Object value = contract.accessor.getFieldValue(entity);
                // A null value is written as an explicit NULL rather than left out of the values.
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Enum) {
                    // Enums are written by name, which is the form setEntityField reads back with
                    // Enum.valueOf.
                    values.put(column, ((Enum) value).name());
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else if (value instanceof Float) {
                    values.put(column, (Float) value);
                } else if (value instanceof Double) {
                    values.put(column, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(column, (byte[]) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value);
                } else if (value instanceof Byte) {
                    values.put(column, (Byte) value);
                } else if (value instanceof Short) {
                    values.put(column, (Short) value);
                } else if (contract.converter != Void.class
                        && Converter.class.isAssignableFrom(contract.converter)) {
                    Class<? extends Converter<?>> converterClass = (Class<? extends Converter<?>>) contract.converter;
                    Converter<?> converter = getConverter(converterClass);
                    if (converter != null) {
                        try {
                            values.put(column, ((Converter) converter).convertEntityToDbField(value));
                        } catch (Throwable e) {
                            // When conversion throws, the column is left out of the values
                            // altogether, not written as NULL.
                            Logger.loge("ORM", "fail to convert field: " + converterClass, e);
                        }
                    }
                } else {
                    Logger.loge("ORM", "Unsupported field: " + contract.accessor.getField());
                }
            } catch (IllegalArgumentException e) {
                Logger.loge("ORM", "failed to build content values", e);
            }
        }
        return values;
    }

    /**
     * Assumes the cursor was queried with mProjection unchanged, since column i is read into
     * contract i.
     */
    public void buildEntity(@NonNull T entity, @NonNull Cursor cursor) {
        for (int i = 0; i < mAllFieldContracts.length; i++) {
            FieldContract contract = mAllFieldContracts[i];
            setEntityField(entity, contract.accessor, cursor, i, contract.converter);
        }
    }

    /**
     * For cursors whose column layout is resolved by the caller's index query, e.g. joined views
     * with aliased columns.
     */
    public void buildEntity(@NonNull Entity entityBase, @NonNull Cursor cursor,
                            @NonNull List<String> viewTableAliases, @NonNull String targetTableAlias,
                            @NonNull ColumnIndexQuery indexQuery) {
        for (FieldContract column : mAllFieldContracts) {
            int columnIndex = indexQuery.getColumnIndex(viewTableAliases, targetTableAlias, column.column);
            if (columnIndex >= 0) {
                setEntityField(entityBase, column.accessor, cursor, columnIndex, column.converter);
            } else {
                // A missing column is logged and its field left as it was.
                Logger.loge("ORM", "column doesn't exist: " + column.column);
            }
        }
    }

    public boolean delete(@NonNull T entity) {
        final long id = entity.getId();
        // A negative id means the entity was never stored, so there is no row to delete.
        if (id < 0) {
            if (Logger.isEnabled()) {
                Logger.logw("ORM", "invalid _id");
            }
            return false;
        }

        return CoreDatabase.delete(mTableName, id) > 0;
    }

    public boolean insert(@NonNull T entity) {
        final long id = entity.getId();
        // An entity that already has an id is rejected unless it supports custom ids, in which
        // case that id is inserted with the rest of the values.
        if (id >= 0 && !entity.supportCustomId()) {
            if (Logger.isEnabled()) {
                Logger.logw("ORM", "_id already existed");
            }
            return false;
        }

        ContentValues values = buildContentValues(entity);
        // Nothing is inserted when every column was skipped.
        if (values.size() > 0) {
            Long newId = CoreDatabase.insert(mTableName, values);
            if (newId != null) {
                // The row id returned by the database is written back into the entity; a null id
                // from CoreDatabase means the insert failed.
                entity.setId(newId);
                return true;
            }
        }

        return false;
    }

    public boolean update(@NonNull T entity) {
        final long id = entity.getId();
        if (id < 0) {
            if (Logger.isEnabled()) {
                Logger.logw("ORM", "invalid _id");
            }
            return false;
        }

        ContentValues values = buildContentValues(entity);
        // The row is matched by id only; key columns are written like any other column.
        if (values.size() > 0) {
            return CoreDatabase.update(mTableName, values, id) > 0;
        } else {
            // No update needed
            return true;
        }
    }

    /**
     * Reports whether any saved field differs between two entities; both null gives false and
     * exactly one null gives true.
     */
    public boolean testFieldsChanged(@Nullable T source, @Nullable T destination) {
        if (source == null) {
            return destination != null;
        } else if (destination == null) {
            return true;
        }

        for (FieldContract field : mAllFieldContracts) {
            // Immutable and readonly fields never count as changes, and ignorable columns are
            // skipped when the source entity can ignore them.
            if (!field.mutable || field.readonly) {
                continue;
            }
            if (field.ignorable && source.canIgnoreColumnToSave(field.column)) {
                continue;
            }
            try {
                Object sourceFieldValue = field.accessor.getFieldValue(source);
                Object destinationFieldValue = field.accessor.getFieldValue(destination);
                // Identity covers both-null and same-object cases before the null check below.
                if (sourceFieldValue == destinationFieldValue) {
                    continue;
                } else if (sourceFieldValue == null || destinationFieldValue == null) {
                    return true;
                }
                // Arrays need Arrays.equals, since equals on a byte[] only compares identity.
                if (field.accessor.getFieldType() == byte[].class) {
                    if (!Arrays.equals((byte[]) sourceFieldValue, (byte[]) destinationFieldValue)) {
                        return true;
                    }
                } else if (!sourceFieldValue.equals(destinationFieldValue)) {
                    return true;
                }
            } catch (Exception e) {
                Logger.loge("ORM", "field: " + field.accessor.getField() + ", column: " + field.column, e);
                // A failure while reading fields ends the check and reports no change.
                return false;
            }
        }

        return false;
    }

    /**
     * Compares key fields first and critical fields next, returning the first non-zero result;
     * columns listed in excludeColumns are skipped, and 0 is returned when all compared fields
     * match, when there are none, or when reading fails.
     */
    public int compareEntity(@NonNull T a, @NonNull T b, String[] excludeColumns) {
        try {
            // Keys
            for (FieldContract field : mKeyFieldContracts) {
                if (Utils.contains(excludeColumns, field.column)) {
                    continue;
                }
                int result = compareField(field.accessor, a, b);
                if (result != 0) {
                    return result;
                }
            }

            // Critical
            if (mCriticalFieldContracts.length > 0) {
                for (FieldContract field : mCriticalFieldContracts) {
                    if (Utils.contains(excludeColumns, field.column)) {
                        continue;
                    }
                    int result = compareField(field.accessor, a, b);
                    if (result != 0) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            Logger.loge("ORM", "fail to get key", e);
        }

        return 0;
    }

    public boolean isTable() {
        return mIsTable;
    }

    @NonNull
    public String getTableName() {
        return mTableName;
    }

    public boolean hasViewColumns() {
        return mHasViewColumns;
    }

    @Nullable
    public String getTableViewName() {
        return mTableViewName;
    }

    /**
     * Needs a table with joins, since mJoinedTables is null otherwise. Offsets follow
     * getProjection: root columns first, then each joined table in the order of aliases. With 5
     * root columns, aliases [a, b], 3 columns in a and the target column at position 1 of b, the
     * result is 5 + 3 + 1 = 9.
     */
    public int getJoinedTableColumnIndex(@NonNull List<String> aliases,
                                         @NonNull String targetTableAlias, @NonNull String columnName) {
        int result = mProjection.length;
        for (String alias : aliases) {
            JoinedTable joinedTable = mJoinedTables.get(alias);
            // An alias that is not a known join gives -1 even if it comes after the target.
            if (joinedTable == null) {
                return -1;
            }

            if (TextUtils.equals(alias, targetTableAlias)) {
                Integer index = joinedTable.columnIndexMap.get(columnName);
                // -1 when the target table has no such column.
                return index != null ? (result + index) : -1;
            }

            result += joinedTable.columns.size();
        }
        // When the target alias is not in the list, the result is the total column count, one past
        // the last projected column.
        return result;
    }

    @Nullable
    public String[] getProjection(@Nullable String rootTableAlias, @Nullable List<String> joinedTableAliases) {
        // The local named alias is true when no root alias was given.
        boolean alias = TextUtils.isEmpty(rootTableAlias);
        if (alias && (joinedTableAliases == null || joinedTableAliases.isEmpty())) {
            // Returns the shared projection array itself in this case, so callers must not modify
            // it.
            return mProjection;
        }

        ArrayList<String> columns = new ArrayList<>(mProjection.length);
        if (alias) {
            columns.addAll(Arrays.asList(mProjection));
        } else {
            for (String name : mProjection) {
                // With a root alias every root column becomes e.g. "t.name".
                columns.add(rootTableAlias + '.' + name);
            }
        }

        if (joinedTableAliases != null) {
            for (String tableAlias : joinedTableAliases) {
                JoinedTable joinedTable = mJoinedTables.get(tableAlias);
                if (joinedTable == null) {
                    // Unknown join aliases are rejected here, whereas getJoinedTableColumnIndex
                    // returns -1 for them.
                    throw new IllegalArgumentException("Joined table not found: " + tableAlias);
                }
                if (alias) {
                    columns.addAll(joinedTable.aliasColumns);
                } else {
                    for (String name : joinedTable.aliasColumns) {
                        // Joined alias columns get the root alias prefix too.
                        columns.add(rootTableAlias + '.' + name);
                    }
                }
            }
        }

        return columns.toArray(new String[0]);
    }

    @Nullable
    public String[] getKeyColumns() {
        // Column names in the same order as the placeholders in mKeySelection; null when there are
        // no keys.
        if (mKeyFieldContracts.length > 0) {
            String[] array = new String[mKeyFieldContracts.length];
            for (int i = 0; i < mKeyFieldContracts.length; i++) {
                array[i] = mKeyFieldContracts[i].column;
            }
            return array;
        }
        return null;
    }

    public boolean hasKeys() {
        return mKeyFieldContracts.length > 0;
    }

    @Nullable
    public Object[] getKeySelectionArgs(@NonNull T entity) {
        if (mKeyFieldContracts.length > 0) {
            try {
                Object[] args = new Object[mKeyFieldContracts.length];
                for (int i = 0; i < mKeyFieldContracts.length; i++) {
                    Object value = mKeyFieldContracts[i].accessor.getFieldValue(entity);
                    if (value != null) {
                        args[i] = value;
                    } else {
                        throw new IllegalArgumentException("key value is null");
                    }
                }
                return args;
            } catch (Exception e) {
                Logger.loge("ORM", "fail to get key value: " + entity, e);
            }
        }
        return null;
    }

    @Nullable
    public String getKeySelection() {
        return mKeySelection;
    }

    @Nullable
    public FieldAccessor getFieldAccessor(@NonNull String column) {
        FieldContract contract = mFieldContractMap.get(column);
        if (contract != null) {
            return contract.accessor;
        } else {
            throw new IllegalArgumentException("cannot find source field: " + column);
        }
    }

    /**
     * Per-field mapping data from the DatabaseField annotation plus the key and critical flags
     * taken from the table class; filled only in buildFieldContracts.
     */
    public static class FieldContract {
        FieldAccessor accessor;
        boolean key;
        boolean critical;
        String column;
        /**
         * Converter class from the annotation; Void.class means none.
         */
        Class<?> converter;
        boolean readonly;
        boolean ignorable;
        boolean mutable;

        private FieldContract() {
        }
    }

    /**
     * Resolves a column's position in a cursor for buildEntity; a negative result means the column
     * is absent.
     */
    public interface ColumnIndexQuery {
        int getColumnIndex(@NonNull List<String> viewTableAliases,
                           @NonNull String targetTableAlias, @NonNull String columnName);
    }

    /**
     * Columns a joined table adds to a table view's projection, in table-then-view order.
     */
    public static class JoinedTable {
        final String alias;
        final List<String> columns;
        /**
         * Projected names at the same positions as columns.
         */
        final List<String> aliasColumns;
        /**
         * Maps an unaliased column name to its position within this joined table; a repeated name
         * keeps its last position.
         */
        final Map<String, Integer> columnIndexMap = new HashMap<>();

        public JoinedTable(String alias, List<String> columns, List<String> aliasColumns) {
            this.alias = alias;
            this.columns = columns;
            this.aliasColumns = aliasColumns;
            for (int i = 0; i < columns.size(); i++) {
                columnIndexMap.put(columns.get(i), i);
            }
        }
    }
}
