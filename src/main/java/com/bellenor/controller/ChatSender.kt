/*
 * Declares a chainable builder for one chat message. The content methods take nullable text, some
 * with a Mention list or a ChatMessage payload, and like silent() they each return a ChatSender,
 * so calls chain until send(), which returns nothing.
 */
package com.bellenor.controller

import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.pojo.Mention

interface ChatSender {

    val groupGid: String?

    fun text(text: String?, mentions: List<Mention>?): ChatSender

    fun post(text: String?, post: ChatMessage.Post?): ChatSender

    fun bellenor(text: String?, bellenor: ChatMessage.Bellenor?): ChatSender

    fun file(text: String?, mentions: List<Mention>?, file: ChatMessage.File?): ChatSender

    fun images(text: String?, mentions: List<Mention>?, images: ChatMessage.Images?): ChatSender

    fun campaign(text: String?, campaign: ChatMessage.Campaign?): ChatSender

    fun fjordkraft(text: String?): ChatSender

    fun cashback(text: String?): ChatSender

    fun silent(): ChatSender

    fun send()
}
