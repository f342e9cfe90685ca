/*
 * Pairs a group id with a folder id; keys are equal only when both ids are.
 */
package com.bellenor.controller.loaders.key

data class GroupFolderKey(val groupId: String, val folderId: String)
