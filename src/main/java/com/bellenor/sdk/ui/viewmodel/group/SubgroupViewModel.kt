/*
 * Exposes subgroup edits and deletion to the UI for one fixed pair of group and subgroup ids. Each
 * action builds the matching use case from both ids and hands its invoke call to launchCatching,
 * along with the caller's optional StartStopCallback. It then returns the resulting
 * CoroutineResult. The nested Factory supplies the ids when ViewModelProvider creates the
 * ViewModel.
 */
package com.bellenor.sdk.ui.viewmodel.group

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.usecase.group.ChangeSubgroupUseCase
import com.bellenor.sdk.domain.usecase.group.DeleteSubgroupUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

class SubgroupViewModel(
    val groupId: String,
    val subgroupId: String,
) : ViewModel() {
    /**
     * All four actions share this shape and differ only in the use case and its extra argument, so
     * callers never pass the ids per call.
     */
    fun changeColor(color: Int, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            ChangeSubgroupUseCase.changeColor(groupId, subgroupId, color).invoke()
        }

    fun changeImage(imageUri: Uri, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            ChangeSubgroupUseCase.changeImage(groupId, subgroupId, imageUri).invoke()
        }

    fun changeName(groupName: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            ChangeSubgroupUseCase.changeName(groupId, subgroupId, groupName).invoke()
        }

    fun deleteSubgroup(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            DeleteSubgroupUseCase(groupId, subgroupId).invoke()
        }

    class Factory(private val groupId: String, private val subgroupId: String):
            ViewModelProvider.Factory {
        /**
         * isAssignableFrom also accepts a supertype, so a request for ViewModel itself still
         * yields a SubgroupViewModel; any unrelated class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                if (modelClass.isAssignableFrom(SubgroupViewModel::class.java))
                    /**
                     * The cast cannot be checked at runtime because T is erased, so the
                     * isAssignableFrom test above is what makes it hold.
                     */
                    @Suppress("UNCHECKED_CAST")
                    SubgroupViewModel(
                        groupId = groupId,
                        subgroupId = subgroupId,
                    ) as T
                else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
