/*
 * Runs GenerateBellenorNagUseCase with only BellenorRepository registered in SdkKoin. That
 * repository is a BellenorRepositoryImpl over an in-memory database and a MockEngine that records
 * each requested path and answers with a chosen status and JSON body. Each test calls start first
 * to set the server's answer. tearDown stops Koin and closes the database, so the next test can
 * start Koin again.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import android.app.Application
import androidx.room.Room
import com.bellenor.sdk.data.database.RoomMainDatabase
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.di.SdkContext
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SMS reminder's share link comes from the server's nagLink answer through BellenorRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenerateBellenorNagUseCaseTest {

    /**
     * A fresh in-memory database per test instance supplies the DAOs that the repository
     * constructor takes.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomMainDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Room's runInTransaction carries out every repository transaction, and isLegacy is not used.
     */
    private val transactionManager = object : TransactionManager {
        override fun <R> transaction(isLegacy: Boolean, block: () -> R): R = db.runInTransaction<R>(block)
    }

    // The job under test reaches none of these collaborators.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Holds the encoded path of each request in order, so a test can check which endpoint was hit
     * and how many times.
     */
    private val requestedPaths = mutableListOf<String>()

    /**
     * Has to be called at the start of each test. It builds the client and the repository, then
     * starts Koin with them.
     */
    private fun start(status: HttpStatusCode, body: String) {
        val api = BellenorApi(HttpClient(MockEngine { request ->
            requestedPaths += request.url.encodedPath
            // Every request gets the same status and body, with a JSON content type so that
            // ContentNegotiation decodes the body.
            respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
        }) { install(ContentNegotiation) { json() } })
        val repository = BellenorRepositoryImpl(
            api, db.bellenorDao(), db.paymentReceiptDao(), db.taskTemplateDao(), db.lineupDao(),
            unused(), unused(), transactionManager, unused(), unused(), unused(),
        )
        // Only BellenorRepository is registered, so Koin holds no other definitions for the use
        // case.
        SdkKoin.start(listOf(module { single<BellenorRepository> { repository } }))
    }

    @After
    fun tearDown() {
        // Koin is stopped and the database closed after every test, so the next start begins
        // fresh.
        SdkContext.stopKoin()
        db.close()
    }

    @Test
    fun returnsTheLinkTheServerGenerated() = runBlocking {
        // The OK body carries a url field, and the use case has to return that value unchanged.
        start(HttpStatusCode.OK, """{"url":"https://example.org/nag/s1"}""")
        assertEquals("https://example.org/nag/s1", GenerateBellenorNagUseCase("s1")())
        // single() also fails if the use case made more or fewer than one request. The one path
        // has to end in the nagLink route for s1.
        assertTrue(requestedPaths.single().endsWith("core/v1/sponds/s1/nagLink"))
    }

    @Test
    fun aRefusedRequestFailsTheUseCase() = runBlocking {
        // The server answers with 404 and an error body.
        start(HttpStatusCode.NotFound, """{"errorCode":404,"message":"gone"}""")
        // runCatching turns the expected throw into a value. Only the presence of a failure is
        // checked, not its type.
        val failure = runCatching { GenerateBellenorNagUseCase("s1")() }.exceptionOrNull()
        assertTrue(failure != null)
    }
}
