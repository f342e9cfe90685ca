package com.bellenor.db.schema.type

enum class PostResponseType {
    UNANSWERED,
    ANSWERED,
    DECLINED
}
