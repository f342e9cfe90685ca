/*
 * Auth info manager for CoreAuthInfo, with CoreAuthInfo.EMPTY marking an absent entry.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.CoreAuthInfo

class CoreAuthInfoManager(
    storage: CoreAuthInfoStorage
) : AuthInfoManager<CoreAuthInfo>(storage, CoreAuthInfo.EMPTY)
