/*
 * Reaction event for a post itself, where the post gid may be null, as the reactions may.
 */
package com.bellenor.controller.events.reactions

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.reaction.Reactions

class PostReactionEvent(reactions: Reactions?,
                               @JvmField val postGid: String?) : BaseReactionEvent(Event.EventType.POST_REACTION, reactions)
