/*
 * Runs the use case with the English locale and takes the first value its flow emits, which is the
 * list of sections. The test then checks one known country's code, the order of the letter labels
 * and that no section is empty.
 */
package com.bellenor.usecase

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The country picker's list: countries in sections by first letter, each with its calling code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en")
class LoadAllCountriesUseCaseTest {

    @Test
    fun norwayIsInTheNSectionWithItsCallingCode() = runBlocking {
        val sections = LoadAllCountriesUseCase()().first()
        val norway = sections.single { it.label == "N" }.countries.single { it.alphaCode == "NO" }
        assertEquals("47", norway.callingCode)
        // Dropping "#" limits the sort check to the letter sections, wherever "#" comes in the
        // list.
        val letters = sections.map { it.label }.filter { it != "#" }
        assertEquals(letters.sorted(), letters)
        assertTrue(sections.all { section -> section.countries.isNotEmpty() })
    }
}
