package com.bellenor.feature.ait

import com.bellenor.feature.ait.AitTagUtil.TAG_ENCODE_KEY
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType
import org.junit.Assert.assertEquals
import org.junit.Test

/** A post's or comment's stored text marks each mention with TAG_ENCODE_KEY; the mentions list names them in order. */
class AitTagUtilTest {

    private val ann = Mention("p1", "Ann", MentionType.PROFILE)
    private val bob = Mention("p2", "Bob", MentionType.PROFILE)

    @Test
    fun eachKeyBecomesTheNextMentionsName() {
        assertEquals("Hi @Ann and @Bob !", AitTagUtil.decodeAsPlainText("Hi ${TAG_ENCODE_KEY}and $TAG_ENCODE_KEY!", listOf(ann, bob)))
    }

    @Test
    fun keysBeyondTheMentionsAreDropped() {
        assertEquals("@Ann x", AitTagUtil.decodeAsPlainText("${TAG_ENCODE_KEY}x$TAG_ENCODE_KEY", listOf(ann)))
    }
}
