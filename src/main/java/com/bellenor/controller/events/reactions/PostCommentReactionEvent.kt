/*
 * Reaction event for a comment on a post. Both gids are non-null and are exposed to Java as plain
 * fields.
 */
package com.bellenor.controller.events.reactions

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.reaction.Reactions

class PostCommentReactionEvent(reactions: Reactions?,
                               @JvmField val postGid: String,
                               @JvmField val commentGid: String) : BaseReactionEvent(Event.EventType.POST_COMMENT_REACTION, reactions)
