/*
 * Wires PostRepositoryImpl by hand over a MainDatabase from createMainDatabase. One OkHttp-backed
 * HttpClient is shared by every API object. The test stores a plain post, applies a reaction event
 * and reads the post's overview flow. The database and the client belong to the test instance and
 * are both closed after the test.
 */
package com.bellenor.sdk.data.repository

import android.app.Application
import com.bellenor.sdk.data.database.TransactionManagerImpl
import com.bellenor.sdk.data.database.createMainDatabase
import com.bellenor.sdk.data.database.model.DbPlainPostWithRelations
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.store.GroupDbStoreImpl
import com.bellenor.sdk.data.database.store.ProfileDbStoreImpl
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A reaction pushed for a stored post (PostEventHandler) is written by PostRepositoryImpl and read back through its overview flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = createMainDatabase(context, isTest = true)
    private val http = HttpClient(OkHttp)
    private val transactions = TransactionManagerImpl(db, null)
    private val postApi = PostApi(http)
    /**
     * BadgeRepositoryImpl shares postApi, and SpotlightPlayersRepositoryImpl shares the same
     * transaction manager. Every repository here writes to the one database.
     */
    private val repository = PostRepositoryImpl(
        postApi, db.postDao(), db.paymentReceiptDao(), db.paymentSubscriptionDao(),
        GroupDbStoreImpl(db.groupDao(), db.groupPayoutAccountDao()), ProfileDbStoreImpl(db), transactions,
        BadgeRepositoryImpl(postApi), StorageRepositoryImpl(context, StorageApi(http), null),
        SpotlightPlayersRepositoryImpl(BellenorApi(http), db.bellenorDao(), transactions),
    )

    @After
    fun close() {
        // Both are closed because each test instance creates its own database and client.
        db.close()
        http.close()
    }

    @Test
    fun reactionPushedForStoredPostShowsInItsOverview() = runBlocking(Dispatchers.IO) {
        // A plain post with no group and no subgroups, owned by owner, at time 1000.
        val post = DbPost("p1", PostType.PLAIN, ownerId = "owner", groupId = null, subgroupIds = null, epochMillis = 1000L)
        // The post, a null relation and its plain content titled Hello are saved together inside
        // one transaction of the shared manager.
        transactions.transaction { repository.savePostWithRelations(DbPlainPostWithRelations(post, null, DbPostPlainContent("p1", "Hello", "Body"))) }

        // The reaction arrives only after the post is stored, with profile me at time 2000.
        repository.onPostReactionAdded("p1", Reaction(Reactions.EMOJI_5, "me", 2000L))

        // first() takes the current overview from the flow. The cast fails the test if a plain
        // post is not mapped to PlainPostOverview.
        val overview = repository.observePostOverview("p1", PostType.PLAIN).first() as PlainPostOverview
        assertEquals("Hello", overview.title)
        // reactions!! fails the test if the overview carries no reaction list. The single expected
        // entry pairs EMOJI_5 with me.
        assertEquals(listOf(Reactions.EMOJI_5 to "me"), overview.reactions!!.map { it.emoji to it.profileId })
    }
}
