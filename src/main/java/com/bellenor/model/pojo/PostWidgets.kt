/*
 * Pairs a nullable widget list with a flag marking all expired.
 */
package com.bellenor.model.pojo

class PostWidgets(
    val isAllExpired: Boolean,
    val widgets: List<PostWidget>?
) {
}
