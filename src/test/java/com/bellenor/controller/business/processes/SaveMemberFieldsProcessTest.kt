/*
 * Seeds g1's member field definitions with fields a and b. It then feeds saveFieldResponse two
 * HTTP replies, one for an existing id and one for a new id, and reads the stored list back in
 * order.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A saved custom member field replaces the group's field with its id in place, or is added at the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveMemberFieldsProcessTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * Wraps a JSON string in a 200 HttpResponse whose JsonBody carries the raw text, its length
     * and the parsed tree.
     */
    private fun response(json: String) = HttpResponse(HttpRequest.Builder.get("field").build(), 200, "OK", null,
        HttpResponse.JsonBody("application/json", json.length.toLong(), json, JsonParser.parseString(json)))

    @Test
    fun savedFieldReplacesInPlaceOrIsAppended() {
        DaoManager.memberFieldsDefDao.save(MemberFieldsDef().apply {
            groupGid = "g1"
            customFields = listOf(CustomMemberFieldDef("a", "A"), CustomMemberFieldDef("b", "B"))
        })

        // Same id a: the field named A is replaced by Shirt size in its slot.
        SaveMemberFieldsProcess.saveFieldResponse("g1", response("""{"id":"a","name":"Shirt size","type":"TEXT"}"""))
        // New id c: the field is appended after b.
        SaveMemberFieldsProcess.saveFieldResponse("g1", response("""{"id":"c","name":"C","type":"TEXT"}"""))

        val fields = DaoManager.memberFieldsDefDao.get("g1")!!.customFields
        // The order a, b, c shows that the replacement kept a's first slot.
        assertEquals(listOf("a" to "Shirt size", "b" to "B", "c" to "C"), fields.map { it.id to it.name })
    }
}
