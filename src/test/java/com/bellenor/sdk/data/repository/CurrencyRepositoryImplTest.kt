/*
 * Runs CurrencyRepository from SdkKoin on SdkOnStandIn with a signed-up user. A known code is
 * checked end to end: the returned currency, its row in CurrencyDao reached through MainDatabase,
 * and the keys of currencyCacheFlow. Each test gets a fresh SDK start and sign-up from the @Before
 * method.
 */
package com.bellenor.sdk.data.repository

import android.app.Application
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CurrencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A currency is fetched from the server once, kept in CurrencyDao and the cache; an unknown code yields null. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyRepositoryImplTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun fetchedCurrencyIsStoredAndCached() = runBlocking(Dispatchers.IO) {
        val repository = SdkKoin.get<CurrencyRepository>()
        assertEquals("Euro", repository.getCurrency("EUR")?.name)
        assertEquals("{} EUR", SdkKoin.get<MainDatabase>().currencyDao().getByCode("EUR")?.fullFormat)
        // Only EUR is in the cache, so the single getCurrency call adds exactly one entry.
        assertEquals(setOf("EUR"), repository.currencyCacheFlow.value.keys)
    }

    @Test
    fun unknownCurrencyIsNull() = runBlocking(Dispatchers.IO) {
        // The server does not know XXX, and getCurrency has to return null for it rather than
        // throw.
        assertNull(SdkKoin.get<CurrencyRepository>().getCurrency("XXX"))
    }
}
