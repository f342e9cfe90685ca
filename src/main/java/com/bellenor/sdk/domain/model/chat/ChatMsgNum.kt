/*
 * Pairs a message number with a local number, ordered by msgNum and then localNum: (4, 9) comes
 * before (5, 0), which comes before (5, 1).
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMsgNum(val msgNum: Int, val localNum: Int) : Parcelable, Comparable<ChatMsgNum> {
  override fun compareTo(other: ChatMsgNum): Int =
      when {
        msgNum < other.msgNum -> -1
        msgNum > other.msgNum -> 1
        else -> localNum.compareTo(other.localNum)
      }
}
