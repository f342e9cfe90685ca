/*
 * Pairs a group gid with a profile gid; data class equality compares both.
 */
package com.bellenor.controller.loaders.key

data class ChatParticipantKey(val groupGid: String, val profileGid: String)
