/*
 * Adapts a RowSet, which exposes moveToNext() and a current row, to Kotlin's Iterator, then builds
 * collection-style helpers on that iterator. Most helpers loop with `for (x in this)`, which
 * resolves to the iterator operator below, so each one advances the row set through moveToNext.
 * They start from the row set's current position and never rewind it. single and singleOrNull skip
 * the iterator and call moveToNext once themselves.
 */
@file:JvmName("RowSetKt")

package com.bellenor.ktsql

import java.io.IOException

// Those extension functions allow use of Kotlin-like
// collection methods on `RowSet<Row>` instances.
//
// `iterator` extension creates iterator over rows via `moveToNext`.

operator fun <T, Row> T.iterator(): Iterator<Row>
        where T: RowSet<Row> =
        object : Iterator<Row> {

            // Caches the last moveToNext result until next() clears it. A null value means the
            // cursor has not yet been advanced for the upcoming row.
            private var hasNext: Boolean? = null

            override fun hasNext(): Boolean {

                // Copied into a local so the nullable var can be smart-cast. The local also
                // shadows the property, so the write below needs `this.`.
                val hasNext = hasNext

                if (hasNext != null) {
                    return hasNext
                }

                // Advances only once per row, so repeated hasNext() calls do not skip rows. A
                // false result stays cached, so moveToNext is not called again after the end is
                // reached.
                val moveToNext = moveToNext()
                this.hasNext = moveToNext

                return moveToNext
            }

            override fun next(): Row {

                // hasNext() advances the cursor if no call has done so yet. For example, hasNext()
                // moves to row 1 and next() returns row 1 and clears the cache, so the following
                // hasNext() moves to row 2.
                if (hasNext()) {
                    // The row is read before the cache is reset, while the cursor still points at
                    // it.
                    val row = row
                    hasNext = null

                    return row
                }

                throw NoSuchElementException()
            }
        }

/**
 * Every iterator() call wraps the same row set in a new iterator, so a second pass continues from
 * the cursor's position rather than the first row.
 */
inline fun <T, Row> T.asIterable(): Iterable<Row>
        where T: RowSet<Row> =
        object : Iterable<Row> {
                override fun iterator() = this@asIterable.iterator()
        }


inline fun <T, Row> T.forEach(action: (Row) -> Unit)
        where T: RowSet<Row> {
        for (element in this.asIterable()) action(element)
}

inline fun <T, Row, R> T.map(transform: (Row) -> R): List<R>
        where T: RowSet<Row> {
        return mapTo(ArrayList(), transform)
}

inline fun <T, Row, R> T.mapIndexed(transform: (index: Int, Row) -> R): List<R>
        where T: RowSet<Row> {
        return mapIndexedTo(ArrayList(), transform)
}

inline fun <T, Row, R, C : MutableCollection<in R>> T.mapIndexedTo(destination: C, transform: (index: Int, Row) -> R): C
        where T: RowSet<Row> {
        var index = 0
        // The index counts from 0 and increments after use, once per row.
        for (item in this) destination.add(transform(index++, item))
        return destination
}

inline fun <T, Row, R, C : MutableCollection<in R>> T.mapTo(destination: C, transform: (Row) -> R): C
        where T: RowSet<Row> {
        for (item in this) destination.add(transform(item))
        return destination
}


inline fun <T, Row, R : Any> T.mapNotNull(transform: (Row) -> R?): List<R>
        where T: RowSet<Row> {
        return mapNotNullTo(ArrayList(), transform)
}

inline fun <T, Row, R : Any, C : MutableCollection<in R>> T.mapNotNullTo(destination: C, transform: (Row) -> R?): C
        where T: RowSet<Row> {
        for (element in this) transform(element)?.let { destination.add(it) }
        return destination
}


inline fun <T, Row, R> T.mapIndexedNotNull(transform: (index: Int, Row) -> R?): List<R>
        where T: RowSet<Row> {
        return mapIndexedNotNullTo(ArrayList(), transform)
}

inline fun <T, Row, R, C : MutableCollection<in R>> T.mapIndexedNotNullTo(destination: C, transform: (index: Int, Row) -> R?): C
        where T: RowSet<Row> {
        // The index counts every row, including rows whose transform yields null, so indexes
        // passed to transform match row positions.
        forEachIndexed { index, element -> transform(index, element)?.let { destination.add(it) } }
        return destination
}

inline fun <T, Row, K, V> T.associate(transform: (Row) -> Pair<K, V>): Map<K, V>
        where T: RowSet<Row> {
        // LinkedHashMap keeps rows in insertion order. For a duplicate key, the later value
        // replaces the earlier one but keeps the first position.
        val result = LinkedHashMap<K, V>()
        return associateTo(result, transform)
}

inline fun <T, Row, K, V> T.associateBy(keySelector: (Row) -> K, valueTransform: (Row) -> V): Map<K, V>
        where T: RowSet<Row> {
        val result = LinkedHashMap<K, V>()
        return associateByTo(result, keySelector, valueTransform)
}


inline fun <T, Row, K, V, M : MutableMap<in K, in V>> T.associateByTo(destination: M, keySelector: (Row) -> K, valueTransform: (Row) -> V): M
        where T: RowSet<Row> {
        for (element in this) {
                // Both selectors see the same row. A repeated key overwrites the earlier value.
                destination.put(keySelector(element), valueTransform(element))
        }
        return destination
}

inline fun <T, Row, K, V, M : MutableMap<in K, in V>> T.associateTo(destination: M, transform: (Row) -> Pair<K, V>): M
        where T: RowSet<Row> {
        for (element in this) {
                // The `+=` operator puts the Pair's key and value, so later duplicates win.
                destination += transform(element)
        }
        return destination
}

inline fun <T, Row, R> T.flatMap(transform: (Row) -> Iterable<R>): List<R>
        where T: RowSet<Row> {
        return flatMapTo(ArrayList(), transform)
}

inline fun <T, Row, R> T.flatMapIndexed(transform: (index: Int, Row) -> Iterable<R>): List<R>
        where T: RowSet<Row> {
        return flatMapIndexedTo(ArrayList(), transform)
}

inline fun <T, Row, R, C : MutableCollection<in R>> T.flatMapIndexedTo(destination: C, transform: (index: Int, Row) -> Iterable<R>): C
        where T: RowSet<Row> {
        var index = 0
        for (element in this) {
                val list = transform(index++, element)
                destination.addAll(list)
        }
        return destination
}

inline fun <T, Row, R, C : MutableCollection<in R>> T.flatMapTo(destination: C, transform: (Row) -> Iterable<R>): C
        where T: RowSet<Row> {
        for (element in this) {
                val list = transform(element)
                destination.addAll(list)
        }
        return destination
}

inline fun <T, Row, R> T.fold(initial: R, operation: (acc: R, Row) -> R): R
        where T: RowSet<Row> {
        var accumulator = initial
        for (element in this) accumulator = operation(accumulator, element)
        return accumulator
}

inline fun <T, Row, R> T.foldIndexed(initial: R, operation: (index: Int, acc: R, Row) -> R): R
        where T: RowSet<Row> {
        var index = 0
        var accumulator = initial
        for (element in this) accumulator = operation(index++, accumulator, element)
        return accumulator
}

inline fun <T, Row> T.forEachIndexed(action: (index: Int, Row) -> Unit)
        where T: RowSet<Row> {
        var index = 0
        for (item in this) action(index++, item)
}


/**
 * Declared because Appendable.append can throw IOException.
 */
@Throws(IOException::class)
inline fun <T, Row, A : Appendable> T.joinTo(
        buffer: A,
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (Row) -> CharSequence
): A where T: RowSet<Row> {
        buffer.append(prefix)
        var count = 0
        for (element in this) {
                // The separator is written before the limit check. For example, with limit 2 and
                // rows a, b, c the output is "a, b, ...", the separator before "..." included. A
                // negative limit means no limit. With limit 0 and at least one row, the output is
                // just "...".
                if (++count > 1) buffer.append(separator)
                if (limit < 0 || count <= limit) {
                        buffer.append(transform(element))
                }
                else break
        }
        // Only a row past the limit sets count above limit. An empty row set or a set that fits
        // never gets the truncated marker.
        if (limit >= 0 && count > limit) buffer.append(truncated)
        buffer.append(postfix)
        return buffer
}

@Throws(IOException::class)
inline fun <T, Row> T.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (Row) -> CharSequence
): String
where T: RowSet<Row> =
        joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()

/**
 * Each iteration of the returned Iterable creates a new iterator, with indexes from 0 starting at
 * the cursor's current row.
 */
inline fun <T, Row> T.withIndex(): Iterable<IndexedValue<Row>>
        where T: RowSet<Row> =
        Iterable { this.iterator().withIndex() }


// Throws when there is no row or when the transform yields null.
inline fun <T, Row, R> T.single(transform: (Row) -> R): R
        where T: RowSet<Row>
{
        // Reads only the next row. Rows after it stay unread and are not checked.
        return (if (moveToNext()) transform(row) else null) ?: throw NoSuchElementException()
}


inline fun <T, Row, R> T.singleOrNull(transform: (Row) -> R): R?
      where T: RowSet<Row>
{
        // Null is returned both when no row remains and when transform yields null, so callers
        // cannot tell these cases apart.
        return if (moveToNext()) transform(row) else { null }
}
