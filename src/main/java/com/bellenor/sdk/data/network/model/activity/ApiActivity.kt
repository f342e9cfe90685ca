package com.bellenor.sdk.data.network.model.activity

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Элемент ленты активности: обязательны только id и timestamp,
 * остальные поля опциональны и по умолчанию пусты.
 */
@Serializable
public data class ApiActivity(
    val id: String,
    val timestamp: Instant,
    val type: String? = null,
    val user: User? = null,
    val bellenor: Bellenor? = null,
    val post: Post? = null,
    val series: Series? = null,
    val group: Group? = null,
    val subGroup: Subgroup? = null,
    val membership: Membership? = null,
    val comment: Comment? = null,
    val clearResponses: Boolean = false,
    val from: String? = null,
    val to: String? = null,
    val argument: String? = null,
    val ordinal: Int = 0,
    val chat: Chat? = null,
) {
    /** Generic actor (user). */
    @Serializable
    public data class User(
        val id: String? = null,
        val name: String? = null,
        val alias: String? = null,
    )

    /**
     * Both fields default to null, so a `bellenor` object lacking `id` or `heading` still decodes,
     * and readers must handle either being absent.
     */
    @Serializable
    public data class Bellenor(
        val id: String? = null,
        val heading: String? = null,
    )

    /**
     * Post, Series and Membership declare only an id, so these types keep no other data from their
     * JSON objects.
     */
    @Serializable
    public data class Post(
        val id: String? = null,
    )

    @Serializable
    public data class Series(
        val id: String? = null,
    )

    /**
     * Group and Subgroup have the same shape but stay separate types, so the `group` and
     * `subGroup` values cannot be mixed up at compile time.
     */
    @Serializable
    public data class Group(
        val id: String? = null,
        val name: String? = null,
    )

    @Serializable
    public data class Subgroup(
        val id: String? = null,
        val name: String? = null,
    )

    @Serializable
    public data class Membership(
        val id: String? = null,
    )

    @Serializable
    public data class Comment(
        val id: String? = null,
        val text: String? = null,
    )

    /** A chat object (JSON key `chat`). */
    @Serializable
    public data class Chat(
        val id: String? = null,
        val chatNum: Int? = null,
    )
}
