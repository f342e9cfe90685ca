package com.bellenor.model

/**
 * Who is notified of a new comment: everyone in the event, or only its hosts.
 */
enum class CommentNotifyType {
    NOTIFY_ALL,
    NOTIFY_HOST
}
