/*
 * Auth info manager for TempAuthInfo, with TempAuthInfo.EMPTY marking an absent entry.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.TempAuthInfo

class TempAuthInfoManager(
    storage: TempAuthInfoStorage
) : AuthInfoManager<TempAuthInfo>(storage, TempAuthInfo.EMPTY)
