/*
 * Fetches the metadata behind a share code and decides what the app should do with it. execute
 * checks the code and uses the same type both to pick the posts or sponds path and to pick the
 * Metadata subclass. It then deserialises the JSON reply with Gson. parseMetadata chooses an
 * action by comparing the metadata's owner with the signed-in profile.
 */
package com.bellenor.controller.business.commands.utility

import android.text.TextUtils
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.results.ParseMetadataResult
import com.bellenor.model.Self
import com.bellenor.model.pojo.Metadata
import com.bellenor.model.pojo.PostMetadata
import com.bellenor.model.pojo.BellenorMetadata
import com.bellenor.utils.JsonUtils

class ParseMetadataCommand(
    controller: SessionController,
    private val mType: Metadata.Type,
    private val mCode: String,
) : CoroutineCommand<ParseMetadataResult?>(controller) {

    override val isOutbound: Boolean
        get() = true

    override suspend fun execute(): ParseMetadataResult? {
        // An empty code is rejected with error code 12 before any request is built.
        if (TextUtils.isEmpty(mCode)) {
            throw BellenorException(12, "invalid parameters")
        }

        // Any type other than POST falls back to the sponds path. For example, POST with code
        // "abc" requests core/v1/posts/code/abc.
        val url = if (mType === Metadata.Type.POST) "core/v1/posts/" else "core/v1/sponds/"
        val request = httpGet("GetMetadata", "${url}code/$mCode").build()

        val response = send(request)
        val metadataClass: Class<out Metadata?> =
            if (mType === Metadata.Type.POST) PostMetadata::class.java else BellenorMetadata::class.java
        return parseMetadata(JsonUtils.gson().fromJson(response.json(), metadataClass))
    }

    private fun parseMetadata(metadata: Metadata?): ParseMetadataResult? {
        if (metadata != null) {
            var action = ParseMetadataResult.Action.NONE
            // Metadata owned by the current profile opens as a post or spond view. Otherwise a
            // merge is offered only when the update code, profile id and email are all non-empty.
            // In every other case the action stays NONE.
            if (TextUtils.equals(metadata.profileId, Self.profileGid)) {
                if (metadata is BellenorMetadata) {
                    action = ParseMetadataResult.Action.VIEW_BELLENOR
                } else if (metadata is PostMetadata) {
                    action = ParseMetadataResult.Action.VIEW_POST
                }
            } else if (!TextUtils.isEmpty(metadata.updateCode) && !TextUtils.isEmpty(metadata.profileId) && !TextUtils.isEmpty(
                    metadata.email
                )
            ) {
                action = ParseMetadataResult.Action.MERGE_ACCOUNT
            }
            return ParseMetadataResult(metadata, action)
        }
        // When Gson yields null, for instance for an empty body, the caller gets null rather than
        // a result.
        return null
    }

}
