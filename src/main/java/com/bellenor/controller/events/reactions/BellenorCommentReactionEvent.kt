package com.bellenor.controller.events.reactions

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.reaction.Reactions

class BellenorCommentReactionEvent(reactions: Reactions?,
                                val bellenorGid: String,
                                val commentGid: String) : BaseReactionEvent(Event.EventType.BELLENOR_COMMENT_REACTION, reactions)
