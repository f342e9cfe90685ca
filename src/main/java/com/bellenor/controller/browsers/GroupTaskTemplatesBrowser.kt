/*
 * Pages through a group's task templates over HTTP, keeping an offset cursor between requests. A
 * refresh always asks from offset 0, while loading more asks from the stored offset. After each
 * response the cursor moves forward by the number of items received, or becomes -1 once a page
 * comes back short. The optional type filter is sent as a header.
 */
package com.bellenor.controller.browsers

import com.google.gson.reflect.TypeToken
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.business.SessionController
import com.bellenor.db.schema.type.BellenorTaskType
import com.bellenor.model.pojo.GroupTaskTemplate
import com.bellenor.utils.JsonUtils

class GroupTaskTemplatesBrowser(
    private val groupGid: String, private val type: BellenorTaskType?,
    browserObserver: DataSetBrowser.BrowserObserver,
    dataSetObserver: DataSetBrowser.DataSetObserver<GroupTaskTemplate>,
    session: SessionController
) : HttpDataSetBrowser<GroupTaskTemplate>(20, browserObserver, dataSetObserver, session) {
    /**
     * 0 before any page has been counted or after a reset, -1 once a short page has shown the end,
     * otherwise the count of items received so far.
     */
    private var offset = 0

    private fun buildRequest(offset: Int): HttpRequest {
        val builder = session.httpGet(
            "GetGroupTaskTemplates",
            "/core/v1/tasks/templates/$groupGid"
        )
        builder.header("max", getMaxCountForEachPage().toString())
        builder.header("offset", offset.toString())
        if (type != null) {
            builder.header("type", type.toProtocolString())
        }
        return builder.build()
    }

    override fun hasNextPage(): Boolean {
        // A fresh or reset cursor (0) also reports no next page, so more can be loaded only after
        // a full page.
        return this.offset > 0
    }

    override fun buildLoadingMoreRequest(): HttpRequest {
        return buildRequest(this.offset)
    }

    override fun buildRefreshingRequest(): HttpRequest {
        return buildRequest(0)
    }

    override fun parseResponse(response: HttpResponse): ArrayList<GroupTaskTemplate> {
        val listType = object : TypeToken<ArrayList<GroupTaskTemplate>>() {
        }.type
        return JsonUtils.gson().fromJson(response.json(), listType)
    }

    override fun updateNextPageCursor(response: HttpResponse?, items: ArrayList<GroupTaskTemplate>?) {
        // A null list counts as zero items and so ends paging.
        val count = items?.size ?: 0
        // With 20 items per page, a full page of 20 moves the offset from 0 to 20, and a later
        // page of 7 sets it to -1.
        if (count < getMaxCountForEachPage()) {
            this.offset = -1
        } else {
            this.offset += count
        }
    }

    override fun resetNextPageCursor() {
        this.offset = 0
    }
}
