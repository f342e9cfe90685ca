package com.bellenor.model.entities

import com.bellenor.db.schema.type.ChatMessageSource
import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.db.schema.type.ChatMessageType

/**
 * Builds a new ChatMessage and copies only these listed fields, each taken from the argument if
 * one is passed. The byte arrays are assigned by reference, so the copy and the original share
 * them.
 */
fun ChatMessage.copy(
    threadGid: String? = this.threadGid,
    localId: String? = this.localId,
    msgNum: Int = this.msgNum,
    localNum: Int = this.localNum,
    timestamp: Long = this.timestamp,
    userGid: String? = this.userGid,
    userImage: String? = this.userImage,
    type: ChatMessageType = this.type,
    source: ChatMessageSource = this.source,
    status: ChatMessageStatus = this.status,
    text: String? = this.text,
    backupFile: String? = this.backupFile,
    dataBytes: ByteArray? = this.dataBytes,
    reactionsBytes: ByteArray? = this.reactionsBytes,
    mentionsBytes: ByteArray? = this.mentionsBytes,

    ) = ChatMessage().also {
    it.threadGid = threadGid
    it.localId = localId
    it.msgNum = msgNum
    it.localNum = localNum
    it.timestamp = timestamp
    it.userGid = userGid
    it.userImage = userImage
    it.type = type
    it.source = source
    it.status = status
    it.text = text
    it.backupFile = backupFile
    it.dataBytes = dataBytes
    it.reactionsBytes = reactionsBytes
    it.mentionsBytes = mentionsBytes
}
