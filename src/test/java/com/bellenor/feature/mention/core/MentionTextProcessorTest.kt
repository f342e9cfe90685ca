/*
 * Checks MentionTextProcessor in both directions. decodeText replaces each MENTION_PLACEHOLDER, in
 * order, with the next mention as a MentionSpan showing @ and the name. encodeText turns those
 * spans back into placeholders and returns the mentions list. decodeToPlainText gives the same
 * names as plain text. Empty input decodes to null, and text without placeholders decodes to text
 * with no spans.
 */
package com.bellenor.feature.mention.core

import android.app.Application
import com.bellenor.feature.mention.core.MentionTextProcessor.MENTION_PLACEHOLDER
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mentions travel as placeholders in a comment's text; the processor turns them into spans and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MentionTextProcessorTest {

    private val anna = Mention("m1", "Anna", MentionType.MEMBERSHIP)
    private val ben = Mention("p2", "Ben", MentionType.PROFILE)

    @Test
    fun decodedSpansEncodeBackToPlaceholders() {
        val text = "Hi ${MENTION_PLACEHOLDER}and ${MENTION_PLACEHOLDER}see you"
        val spanned = MentionTextProcessor.decodeText(text, listOf(anna, ben))!!
        // Each decoded mention reads @ plus the name followed by a space, so the text gains a
        // space after each name.
        assertEquals("Hi @Anna and @Ben see you", spanned.toString())

        val (encoded, mentions) = MentionTextProcessor.encodeText(spanned)
        // The space added after each name stays when encoding, so each placeholder now has a space
        // after it that the input lacked.
        assertEquals("Hi ${MENTION_PLACEHOLDER} and ${MENTION_PLACEHOLDER} see you", encoded)
        assertEquals(listOf(anna, ben), mentions)
    }

    @Test
    fun plainTextNamesEachMention() {
        assertEquals("@Anna ", MentionTextProcessor.decodeToPlainText(MENTION_PLACEHOLDER, listOf(anna)))
        // Text between placeholders is kept as is: the comma follows the space added after Anna.
        assertEquals("to @Anna , @Ben ", MentionTextProcessor.decodeToPlainText("to $MENTION_PLACEHOLDER, $MENTION_PLACEHOLDER", listOf(anna, ben)))
    }

    @Test
    fun textWithoutMentionsStaysPlain() {
        // Empty input gives null rather than an empty spanned text.
        assertNull(MentionTextProcessor.decodeText("", listOf(anna)))
        val spanned = MentionTextProcessor.decodeText("no one here", listOf(anna))!!
        assertEquals(0, spanned.getSpans(0, spanned.length, MentionSpan::class.java).size)
    }
}
