/*
 * Answers who has read a given chat message, working from each profile's read position. create
 * passes the readers to map, which drops duplicate and excluded profiles, orders them by name and
 * builds one entry per read position in ascending order; readBy then looks up those entries.
 */
package com.bellenor.model.pojo

import java.text.Collator
import java.util.Locale

class ChatReadInfo private constructor(
    private val readMessages: List<MessageInfo>
) {
    /**
     * Entries ascend by msgNum, so the first one at or above msgNum lists everyone who read that
     * far. With entries 3 and 7, asking for 5 returns the readers in entry 7, and asking for
     * anything above 7 returns an empty list.
     */
    fun readBy(msgNum: Int): List<ChatReadBy> =
        readMessages.firstOrNull { it.msgNum >= msgNum }?.readBy ?: emptyList()

    override fun toString(): String =
        buildString {
            for (msgInfo in readMessages) {
                append('[')
                append(msgInfo.msgNum)
                append(": ")
                append(msgInfo.readBy.joinToString { it.profileGid })
                append(']')
            }
        }

    companion object {
        val EMPTY = ChatReadInfo(emptyList<MessageInfo>())

        fun create(
            readByList: List<ChatReadBy>,
            exclude: Set<String> = emptySet()
        ): ChatReadInfo = ChatReadInfo(map(readByList, exclude))

        // One entry per distinct read position, each listing everyone who has read at least that far.
        private fun map(readByList: List<ChatReadBy>, exclude: Set<String>): List<MessageInfo> {
            if (readByList.isEmpty()) return emptyList()
            val excludeSet = HashSet<String>(exclude)
            // add returns false for a gid already seen or excluded, so only the first entry per
            // profile is kept and excluded profiles drop out.
            val unique = readByList.filter { excludeSet.add(it.profileGid) }
            if (unique.isEmpty()) return emptyList()
            if (unique.size == 1) {
                return listOf(MessageInfo(unique.first().readNum, unique))
            }
            val collator = Collator.getInstance(Locale.getDefault())
            // Readers without a name go last.
            val sortedReadBy =
                unique.sortedWith { rb1, rb2 ->
                    val name1 = rb1.fullName
                    val name2 = rb2.fullName
                    if (name1.isEmpty()) {
                        return@sortedWith if (name2.isEmpty()) 0 else 1
                    }
                    if (name2.isEmpty()) return@sortedWith -1
                    collator.compare(name1, name2)
                }
            val msgNumSet = HashSet<Int>(sortedReadBy.size)
            for (readBy in sortedReadBy) {
                msgNumSet.add(readBy.readNum)
            }
            val msgNums = msgNumSet.sorted()
            val result = mutableListOf<MessageInfo>()
            // With read numbers 3 and 7, entry 3 lists readers at 3 and at 7, while entry 7 lists
            // only readers at 7; both keep the name order.
            for (num in msgNums) {
                val readByForMessage =
                    sortedReadBy.filter { it.readNum >= num }
                result.add(MessageInfo(num, readByForMessage))
            }
            return result
        }
    }

    private data class MessageInfo(
        val msgNum: Int,
        val readBy: List<ChatReadBy>
    )
}
