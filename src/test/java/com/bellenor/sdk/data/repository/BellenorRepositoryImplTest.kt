/*
 * Builds BellenorRepositoryImpl on an in-memory RoomMainDatabase and a Ktor MockEngine client. It
 * then feeds the repository server events for series deletion and series hosts, and runs a
 * payment-details refresh, reading each outcome back from BellenorDao. Repository transactions go
 * straight to Room's runInTransaction, and the constructor slots the tested paths do not use are
 * dynamic proxies that throw on any call. Each test seeds its rows through the DAO before calling
 * the repository.
 */
package com.bellenor.sdk.data.repository

import android.app.Application
import androidx.room.Room
import com.bellenor.sdk.data.database.RoomMainDatabase
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.reaction.Reaction
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The comment reactions that reach BellenorRepositoryImpl as server events are stored on the comment through BellenorDao. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BellenorRepositoryImplTest {

    /**
     * A fresh in-memory database is built for each test instance. Main-thread queries are allowed
     * because the DAO is called directly from the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomMainDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Every repository transaction runs as one Room transaction, and isLegacy is ignored. A
     * block's writes are therefore committed together or rolled back together.
     */
    private val transactionManager = object : TransactionManager {
        override fun <R> transaction(isLegacy: Boolean, block: () -> R): R = db.runInTransaction<R>(block)
    }

    // The jobs under test reach none of these collaborators.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    // Every request is answered with [serverBody] as JSON.
    private var serverBody = "{}"

    /**
     * The MockEngine lambda reads serverBody when a request arrives, not when the client is built.
     * A test can therefore change the body before the call it affects, as the payment test does.
     */
    private val repository = BellenorRepositoryImpl(
        BellenorApi(HttpClient(MockEngine { respond(serverBody, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json")) }) {
            // ContentNegotiation with JSON lets BellenorApi decode the mocked body into its
            // response types.
            install(ContentNegotiation) { json() }
        }),
        db.bellenorDao(), db.paymentReceiptDao(), db.taskTemplateDao(), db.lineupDao(),
        unused(), unused(), transactionManager, unused(), unused(), unused(),
    )

    @After
    fun close() = db.close()

    /**
     * Seeds bellenor s1 and a top-level comment c1 on it. The reaction tests and the payment test
     * build on these rows.
     */
    private fun storeComment() {
        val dao = db.bellenorDao()
        dao.upsertBellenor(DbBellenor(id = "s1", bellenorType = BellenorType.EVENT, creatorProfileId = "p1", heading = "Training", startTimestamp = 1000L))
        dao.upsertBellenorComment(DbBellenorComment("c1", "s1", null, "p1", 1L, "See you there"))
    }

    @Test
    fun addedReactionIsStoredOnTheComment() = runBlocking {
        storeComment()
        // The event carries the bellenor id, the comment id and a Reaction of emoji, profile p2
        // and time 5.
        repository.onCommentReactionAdded("s1", "c1", Reaction("👍", "p2", 5L))
        // Reactions are read back as emoji mapped to (profile mapped to time). One add therefore
        // gives a single entry, holding p2 at 5L.
        assertEquals(mapOf("👍" to mapOf("p2" to 5L)), db.bellenorDao().getBellenorComment("c1")?.reactions)
    }

    @Test
    fun deletingTheLastReactionClearsTheComment() = runBlocking {
        storeComment()
        repository.onCommentReactionAdded("s1", "c1", Reaction("👍", "p2", 5L))
        // The delete event names only the profile, with no emoji, and removes p2's reaction.
        repository.onCommentReactionDeleted("s1", "c1", "p2")
        // Once its only reaction is gone, the comment's reactions read back as null, not as an
        // empty map.
        assertNull(db.bellenorDao().getBellenorComment("c1")?.reactions)
    }

    /**
     * Links s1 to series se1 with ordinal 2, so the series events below have a stored bellenor to
     * act on.
     */
    private fun storeSeriesBellenor() {
        db.bellenorDao().upsertBellenor(DbBellenor(id = "s1", bellenorType = BellenorType.EVENT, creatorProfileId = "p1", heading = "Training", startTimestamp = 1000L, seriesId = "se1", seriesOrdinal = 2))
    }

    @Test
    fun seriesDeletedWithAReasonKeepsItsBellenorCancelled() = runBlocking {
        storeSeriesBellenor()
        // With quiet false and a reason given, s1 is expected to stay in the table and be marked
        // cancelled with that reason.
        repository.onSeriesDeleted("se1", 0, quiet = false, reason = "Pitch closed")
        val bellenor = db.bellenorDao().getBellenorById("s1")
        // Comparing a pair checks both fields in one assertion. A missing row gives null to null
        // and fails.
        assertEquals(true to "Pitch closed", bellenor?.cancelled to bellenor?.cancelReason)
    }

    @Test
    fun hostsAddedToASeriesKeepAnExistingHostsAnswer() = runBlocking {
        storeSeriesBellenor()
        // p1 has already answered ACCEPTED before the hosts event arrives.
        db.bellenorDao().upsertBellenorHosts(listOf(DbBellenorHost("s1", "p1", BellenorHostAnswerType.ACCEPTED)))
        // With autoAccept false, the hosts that are new to the bellenor are expected to start
        // without an answer.
        repository.onSeriesHostsAdded("se1", 0, setOf("p1", "p2"), autoAccept = false)
        // p1 keeps ACCEPTED instead of being reset, and p2 is added as UNANSWERED. The list is
        // compared in order.
        assertEquals(
            listOf("p1" to BellenorHostAnswerType.ACCEPTED, "p2" to BellenorHostAnswerType.UNANSWERED),
            db.bellenorDao().getBellenorHosts("s1").map { it.profileId to it.answerType },
        )
    }

    @Test
    fun refreshWithoutPaymentAccountRemovesStoredDetails() = runBlocking {
        // storeComment is reused here for its bellenor row s1, which the payment details belong
        // to.
        storeComment()
        // Stored details for s1 make existsPaymentDetails true before the refresh.
        db.bellenorDao().upsertPaymentDetails(DbBellenorPaymentDetails("s1", "acct1", "Club", "STRIPE", "NOK", 100L, 103L, true))
        // The server answers with an empty accountId, which the refresh has to treat as no payment
        // account.
        serverBody = "{\"accountId\":\"\"}"
        // The single request made here is answered with the body set just above.
        repository.refreshPaymentDetails("s1")
        assertFalse(db.bellenorDao().existsPaymentDetails("s1"))
    }
}
