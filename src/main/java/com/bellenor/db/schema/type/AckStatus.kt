/*
 * Acknowledgement states declared in order: not sent, sending, sent. Each constant's ordinal
 * follows this order.
 */
package com.bellenor.db.schema.type

enum class AckStatus {
    ACK_NOT_SENT,
    ACK_SENDING,
    ACK_SENT
}
