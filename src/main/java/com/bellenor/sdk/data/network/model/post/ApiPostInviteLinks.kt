package com.bellenor.sdk.data.network.model.post

import kotlinx.serialization.Serializable

// Bodies of PostApi's core/v2 post update and invite-link calls. Nothing reads or fills a field of
// them, so they declare none; unknown keys are ignored when decoding.

@Serializable
class ApiUpdatePostRequest

@Serializable
class ApiUpdatePostResponse

@Serializable
class ApiGenerateInviteLinkRequest

@Serializable
class ApiGenerateInviteLinkResponse

@Serializable
class ApiProcessInviteLinkTokenResponse
