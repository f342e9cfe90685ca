/*
 * Decides whether a payment call-to-action is shown, either inside one group or on the home
 * screen, and returns the answer as LiveData cached per group id. The feature toggle is read once
 * when the ViewModel is built, and each check reads group summaries on the IO dispatcher.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.model.dao.DaoManager
import com.bellenor.feature.FeatureToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PaymentCTAViewModel : ViewModel() {
    private val isCtaEnabled = FeatureToggle.isShowPaymentCTAInPaymentTabEnabled()

    private val liveDataCache = HashMap<String, LiveData<Boolean>>()

    /**
     * A missing group summary compares as null == true, so it yields false, the same as lacking
     * PUBLISH_PAYMENTS.
     */
    private suspend fun ctaEnabledInGroup(groupGid: String) = withContext(Dispatchers.IO) {
        isCtaEnabled && DaoManager.groupSummaryDao.get(groupGid)
            ?.hasPermission(GroupPermission.PUBLISH_PAYMENTS) == true
    }

    private suspend fun ctaEnabledOnHome() = withContext(Dispatchers.IO) {
        // Both queries start concurrently and run even when the toggle is off, since the toggle is
        // only checked after they finish.
        val hasGroup = async {
            DaoManager.groupSummaryDao.getVisibleCount() > 0
        }
        val hasCreatePaymentPermissionInAnyGroup = async {
            DaoManager.groupSummaryDao.getVisibleGroupGids()
                .any {
                    DaoManager.groupSummaryDao.get(it)
                        ?.hasPermission(GroupPermission.PUBLISH_PAYMENTS) == true
                }
        }
        isCtaEnabled && hasGroup.await() && hasCreatePaymentPermissionInAnyGroup.await()
    }

    fun paymentCTAEnabled(groupGid: String?): LiveData<Boolean> {
        // Null and empty ids share the "" key and take the home path, and each key's LiveData is
        // built once per ViewModel.
        return liveDataCache.getOrPut(groupGid ?: "") {
            liveData {
                if (groupGid.isNullOrEmpty()) {
                    emit(ctaEnabledOnHome())
                } else {
                    emit(ctaEnabledInGroup(groupGid))
                }
            }
        }
    }

}
