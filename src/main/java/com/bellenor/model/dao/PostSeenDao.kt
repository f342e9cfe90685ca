/*
 * A SeenDao bound to the post_seen table, with no behaviour of its own.
 */
package com.bellenor.model.dao

class PostSeenDao : SeenDao("post_seen")
