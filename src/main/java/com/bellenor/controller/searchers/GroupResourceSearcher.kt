/*
 * Searches a group's resources by name, optionally within one folder, and merges the matching
 * files and folders into one list for the observer.
 */
package com.bellenor.controller.searchers

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource

class GroupResourceSearcher
constructor(lifecycleOwner: LifecycleOwner,
            observer: SearchObserver<GroupResource>,
            val groupGid:String,
            val folderGid:String?): BaseSearcher<GroupResource>(lifecycleOwner, observer) {

    override fun buildRequest(key:String): HttpRequest {
        val builder = httpGet("SearchGroupResource", "core/v1/group/$groupGid/resources/search")
        builder.param("name", key)
        // A null or empty folderGid sends no folder parameter, so the whole group is searched.
        if (!folderGid.isNullOrEmpty()) {
            builder.param("folder", folderGid)
        }
        return builder.build()
    }

    override fun parseResponse(content: JsonElement): ArrayList<GroupResource> {
        val gson = JsonGroupResource.gson()
        val result = gson.fromJson(content, SearchResult::class.java)
        val mixed = ArrayList<GroupResource>()
        // Files come first, then folders; a missing array adds nothing, so an empty response gives
        // an empty list.
        result.files?.let { files ->
            mixed.addAll(files)
        }
        result.folders?.let { folders ->
            mixed.addAll(folders)
        }
        return mixed
    }

    @Keep
    class SearchResult {
        /**
         * The JSON key "resources" fills files, while folders uses its own field name.
         */
        @SerializedName("resources")
        var files: ArrayList<GroupFile>? = null
        var folders: ArrayList<GroupFolder>? = null
    }
}
