/*
 * Robolectric tests of ChatDraftPreferences, the singleton store of unsent chat drafts. Runtime is
 * initialised before getInstance in each test. The first test saves a draft with a mention, reads
 * it back for its own thread only, and drops it. The second checks that a bulkEdit which throws
 * does not stop later saves.
 */
package com.bellenor.model.persist

import android.app.Application
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A chat's unsent draft: kept per thread with its mentions until dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatDraftPreferencesTest {

    @Test
    fun draftIsKeptPerThreadUntilDropped() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        val drafts = ChatDraftPreferences.getInstance()
        // The test only needs a mention that survives the round trip, so any MentionType will do.
        val mention = Mention("p1", "Ada", MentionType.entries.first())
        drafts.saveDraft("t1", "Hi @Ada", listOf(mention))

        val draft = drafts.getDraft("t1")!!
        // Compared as a pair so text and mentions are checked in one assertion.
        assertEquals("Hi @Ada" to listOf(mention), draft.first to draft.second)
        assertNull(drafts.getDraft("t2"))
        drafts.dropDraft("t1")
        assertNull(drafts.getDraft("t1"))
    }

    @Test
    fun draftIsSavedAfterAFailedBulkEdit() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        val drafts = ChatDraftPreferences.getInstance()
        // runCatching swallows the thrown exception, so the test goes on to show the store still
        // accepts writes afterwards.
        runCatching { drafts.bulkEdit { throw IllegalStateException("failed edit") } }
        // A draft with no mentions is saved with null.
        drafts.saveDraft("t3", "Later", null)

        assertEquals("Later", drafts.getDraft("t3")?.first)
    }
}
