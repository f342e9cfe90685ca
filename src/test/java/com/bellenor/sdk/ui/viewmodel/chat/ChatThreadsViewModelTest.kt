/*
 * Builds the chat listing from real Room DAOs over an in-memory database and a ChatApi whose every
 * request throws IOException, then registers the resulting ChatService in Koin.
 * ChatThreadsViewModel's list is paged through an AsyncPagingDataDiffer. Threads are written
 * straight into the chat tables before paging starts, so whatever the list shows comes from
 * storage. The main looper is idled in a loop until both rows are in the differ, and then their
 * order is checked.
 */
package com.bellenor.sdk.ui.viewmodel.chat

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import com.bellenor.sdk.data.database.RoomMainDatabase
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl
import com.bellenor.sdk.data.service.ChatServiceImpl
import com.bellenor.sdk.di.SdkContext
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.view.activities.forAMinute
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat tab's list: threads stored in the chat tables show, newest first, while the server is unreachable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatThreadsViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Main-thread queries are allowed because the test writes through the DAOs directly on the
     * test thread, which Robolectric runs as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RoomMainDatabase::class.java).allowMainThreadQueries().build()

    // The listing reaches none of these collaborators.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Before
    fun startSdk() {
        val transactionManager = object : TransactionManager {
            // isLegacy is ignored, and every block runs in one Room transaction on the in-memory
            // database.
            override fun <R> transaction(isLegacy: Boolean, block: () -> R): R = db.runInTransaction<R>(block)
        }
        // Each unused() argument is a dynamic proxy that throws UnsupportedOperationException
        // naming the called method, so a listing path that touched one of them would fail the
        // test. This only works where the parameter type is an interface, as Proxy requires.
        val threads = ChatThreadRepositoryImpl(
            ChatApi(HttpClient(MockEngine { throw IOException("offline") })),
            db.chatThreadDao(), db.chatParticipantDao(), unused(), db.chatReadReceiptDao(), db.chatMyLastReadDao(),
            unused(), db.sessionPropertyDao(), transactionManager, unused(), unused(), unused(),
        )
        val service = ChatServiceImpl(app, unused(), unused(), threads, unused())
        // The only binding handed to SdkKoin is ChatService, returning the service built above.
        SdkKoin.start(listOf(module { single<ChatService> { service } }))
    }

    @After
    fun stopSdk() {
        // Koin is stopped first, then the in-memory database is closed, which drops its rows.
        SdkContext.stopKoin()
        db.close()
    }

    @Test
    fun storedThreadsShowNewestFirst() {
        val filter = ChatFilter(scope = ChatFilter.Scope.CHILDREN)
        db.chatThreadDao().upsert(DbChatThread("old", null, "Old", ChatThreadType.DIRECT, false, false, 1000, null))
        db.chatThreadDao().upsert(DbChatThread("new", null, "Team", ChatThreadType.GROUP, false, false, 2000, null))
        // Both threads are listed under the same filter variant, the one that
        // getPagingFlow(filter) is asked for below.
        db.chatThreadDao().upsertEntries(listOf(DbChatThreadListEntry("old", filter.toVariant()), DbChatThreadListEntry("new", filter.toVariant())))

        // Items match by id and contents by equals. Updates go to no-op callbacks because only
        // snapshot() is read. Both dispatchers are Main, so diffing runs on the looper that the
        // loop below idles.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<ChatThreadOverview>() {
                override fun areItemsTheSame(oldItem: ChatThreadOverview, newItem: ChatThreadOverview) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: ChatThreadOverview, newItem: ChatThreadOverview) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main,
            Dispatchers.Main,
        )
        val model = ChatThreadsViewModel()
        // collectLatest hands each PagingData to the differ, and a newer one cancels the
        // submission of the previous one.
        model.viewModelScope.launch { model.getPagingFlow(filter).collectLatest { differ.submitData(it) } }
        for (i in forAMinute()) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops once both rows are loaded. The thread stored with 2000 is expected before the
            // one stored with 1000.
            if (differ.itemCount == 2) break
            Thread.sleep(20)
        }

        assertEquals(listOf("new", "old"), differ.snapshot().items.map { it.id })
    }
}
