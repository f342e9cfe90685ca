/*
 * Looks up a shared group by its signup code and publishes the result as a read-only StateFlow
 * that starts at null.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.group.QuerySharedGroupInfoUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SignupGroupLookupViewModel : ViewModel() {

    private val _groupInfo by lazy {
        MutableStateFlow<SharedGroupInfo?>(null)
    }
    val groupInfo: StateFlow<SharedGroupInfo?> = _groupInfo

    fun queryGroup(
        code: String,
        startStop: StartStopCallback? = null
    ): CoroutineResult<SharedGroupInfo> = launchCatching(startStop) {
        val auc: ActionUseCase<SharedGroupInfo> = QuerySharedGroupInfoUseCase(code)
        // The flow is written only after the use case returns, so a failed lookup keeps the
        // previous group while a success is also returned to the caller.
        auc().also {
            _groupInfo.value = it
        }
    }

}
