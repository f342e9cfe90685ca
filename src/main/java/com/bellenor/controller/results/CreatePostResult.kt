/*
 * Carries the gid of a created post together with its entity state.
 */
package com.bellenor.controller.results

import com.bellenor.db.schema.type.EntityState

class CreatePostResult(val postGid: String, val state: EntityState)
