/*
 * Defines a count query, a limit-offset page query and a sync wrapper.
 */
package com.bellenor.paging

interface PagingQuery<T> {

    fun queryCount(): Int

    fun queryPage( limit: Int, offset: Int): List<T>

    fun <T> sync(block: () -> T): T
}
