/*
 * Constructor-style top-level factory that passes the same arguments to ChatReadInfo.create.
 */
@file:JvmName("ChatReadInfoKt")

package com.bellenor.model.pojo

fun ChatReadInfo(
    readByList: List<ChatReadBy>,
    exclude: Set<String> = emptySet()
): ChatReadInfo = ChatReadInfo.create(readByList, exclude)
