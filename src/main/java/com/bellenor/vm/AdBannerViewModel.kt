/*
 * Decides whether and how a bonus ad banner should show for one bellenor, and publishes the result
 * through one LiveData. getData creates that LiveData on its first call and starts loadData.
 * loadData computes a LocalState from the database on the IO dispatcher, then reuses the cached ad
 * when it fits that state or fetches a new one. Every result passes through updateLiveData, which
 * also caches the state and ad for the next load.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.bonusApi
import com.bellenor.db.schema.type.GroupType
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.persist.AdBannerPreferences
import com.bellenor.model.pojo.bonus.BonusAd
import com.bellenor.sdk.domain.session.Me

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdBannerViewModel : ViewModel() {

    enum class LocalState {
        DISABLED,
        PENDING_JOIN,
        PENDING_SELECT_GROUPS,
        ENABLED
    }

    /**
     * isReady is false only in the placeholder value built by getData; every updateLiveData call
     * publishes true.
     */
    class Data(val isReady: Boolean, val localState: LocalState, val bonusAd: BonusAd?)

    private var liveData: MutableLiveData<Data>? = null
    private var localState = LocalState.DISABLED
    private var bonusAd: BonusAd? = null

    var isLoading = false
        private set

    private val enabledGroupsCount: Int
        get() = DaoManager.groupSummaryDao.getCount(
            "(member OR admin OR guardian) AND bonus_enabled=1",
            null)

    /**
     * Runs blocking DAO queries, so loadData calls it on Dispatchers.IO. Checks run in order and
     * the first match wins; for example, a child user gets DISABLED even when bonus sources exist.
     */
    internal fun loadLocalState(bellenorGid: String?): LocalState {
        var isSubByChild = Me.isChild
        var hasGroup = false
        var bonusEnabled = false
        val bellenor = DaoManager.getBellenorDao()[bellenorGid] as Bellenor?
        if (bellenor != null && bellenor.hasGroup()) {
            hasGroup = true
            val groupSummary = DaoManager.groupSummaryDao[bellenor.groupGid]
            if (groupSummary != null) {
                bonusEnabled = groupSummary.isBonusEnabled
                // A non-admin in a CHILDREN group is treated like a child user, so the banner is
                // disabled.
                if (!isSubByChild && groupSummary.type == GroupType.CHILDREN && !groupSummary.isAdmin) {
                    isSubByChild = true
                }
            }
        }

        if (isSubByChild) {
            return LocalState.DISABLED
        }

        // Without a group, at least one bonus-enabled group is required
        if (!bonusEnabled) {
            // If the bellenor has a group that is not bonus-enabled, or its summary is missing, the
            // banner is off even when other groups are enabled.
            if (hasGroup || enabledGroupsCount <= 0) {
                return LocalState.DISABLED
            }
        }

        // With at least one bonus source, the result is ENABLED if any group balance has
        // bonus_supported=1, otherwise PENDING_SELECT_GROUPS. The cashback flag and the join
        // display time below apply only when there are no sources.
        if (DaoManager.getBonusSourceDao().getCount(null, null) >= 1) {
            if (DaoManager.getBonusGroupBalanceDao().getCount("bonus_supported=1", null) > 0) {
                return LocalState.ENABLED
            }
            return LocalState.PENDING_SELECT_GROUPS
        }

        if (Me.isCashbackPromoDisabled) {
            return LocalState.DISABLED
        }

        // The join prompt appears only once the stored next display time has passed.
        if (System.currentTimeMillis() > AdBannerPreferences.getJoinBonusNextDisplayTime()) {
            return LocalState.PENDING_JOIN
        }

        return LocalState.DISABLED
    }

    private suspend fun retrieveAd(localState: LocalState) {
        try {
            // The join flag is true only for PENDING_JOIN. Any thrown failure publishes DISABLED
            // with no ad.
            val ad = bonusApi.retrieveBonusAd(localState == LocalState.PENDING_JOIN)
            updateLiveData(localState, ad)
        } catch (e: Throwable) {
            updateLiveData(LocalState.DISABLED, null)
        }
    }

    private fun updateLiveData(localState: LocalState, bonusAd: BonusAd?) {
        this.localState = localState
        this.bonusAd = bonusAd
        // liveData stays null until getData runs; before then only the cached fields change.
        liveData?.value = Data(true, localState, bonusAd)
    }

    fun getData(bellenorGid: String): LiveData<Data> {
        // bellenorGid is used only on the first call. Later calls return the same LiveData.
        if (liveData == null) {
            liveData = MutableLiveData(Data(false, LocalState.DISABLED, null))
            loadData(bellenorGid)
        }
        return liveData!!
    }

    fun loadData(bellenorGid: String) {
        // A call made while a load is running returns at once; it does not queue a second load.
        if (isLoading) {
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            isLoading = true
            val localState = withContext(Dispatchers.IO) {
                loadLocalState(bellenorGid)
            }
            val bonusAd = this@AdBannerViewModel.bonusAd
            // PENDING_JOIN reuses only a cached join ad, and ENABLED reuses only a cached non-join
            // ad. For example, a cached join ad with a new state of ENABLED falls through to
            // retrieveAd. Other states publish the cached ad without a request.
            when (localState) {
                LocalState.PENDING_JOIN -> {
                    if (bonusAd != null && bonusAd.isForJoin) {
                        updateLiveData(localState, bonusAd)
                        isLoading = false
                        return@launch
                    }
                }
                LocalState.ENABLED -> {
                    if (bonusAd != null && !bonusAd.isForJoin) {
                        updateLiveData(localState, bonusAd)
                        isLoading = false
                        return@launch
                    }
                }
                else -> {
                    updateLiveData(localState, bonusAd)
                    isLoading = false
                    return@launch
                }
            }

            retrieveAd(localState)
            isLoading = false
        }
    }
}
