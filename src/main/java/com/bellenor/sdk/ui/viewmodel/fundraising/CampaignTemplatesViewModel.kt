/*
 * Serves fundraising campaign templates and themes as flows, keeps the template the user picked,
 * and derives sales-goal limits from it. Flows are cached per country code or template id, so
 * repeated calls for the same key share one upstream and its last value. Refreshes run through
 * launchCatching and pass 0L as cache validation until one succeeds, and 3600000L afterwards.
 * selectCampaignTemplate must be called before selectedTemplate or any salesTarget property is
 * read.
 */
package com.bellenor.sdk.ui.viewmodel.fundraising

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.usecase.fundraising.ObserveCampaignTemplatesUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ObserveCampaignThemesUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshCampaignTemplatesUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshCampaignThemesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CampaignTemplatesViewModel : ViewModel() {
    /**
     * Entries are added on first request and kept until the ViewModel is cleared.
     */
    private val templatesFlowMap = HashMap<String, StateFlow<List<CampaignTemplate>>>()
    private val themesFlowMap = HashMap<String, StateFlow<List<CampaignTheme>>>()
    private val _selectedCampaignTemplate: MutableStateFlow<CampaignTemplate?> = MutableStateFlow(null)

    /**
     * Counts successful refreshes across all keys, not per country code or template id, so once
     * any key has refreshed, every later call passes 3600000L.
     */
    private var refreshTimes = 0
    private var refreshThemeTimes = 0

    fun getTemplates(countryCode: String): Flow<List<CampaignTemplate>> {
        return templatesFlowMap.getOrPut(countryCode) {
            // WhileSubscribed() stops the upstream as soon as the last collector leaves but keeps
            // the last list. Before the first emission, collectors see an empty list.
            ObserveCampaignTemplatesUseCase(countryCode)()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = emptyList()
                )
        }
    }

    fun getTemplatesLiveData(countryCode: String): LiveData<List<CampaignTemplate>> {
        // Each call builds a new LiveData, though all of them share the cached StateFlow for that
        // country code.
        return getTemplates(countryCode).asLiveData()
    }

    fun getThemes(templateId: String): Flow<List<CampaignTheme>> {
        return themesFlowMap.getOrPut(templateId) {
            ObserveCampaignThemesUseCase(templateId)()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = emptyList()
                )
        }
    }

    fun refreshTemplates(countryCode: String, startStopCallback: StartStopCallback? = null)
    : CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            val cacheValidationInSeconds = if (refreshTimes > 0) {
                3600000L
            } else {
                0L
            }
            RefreshCampaignTemplatesUseCase(countryCode, cacheValidationInSeconds)()
            refreshTimes++
        }
    }

    fun refreshThemes(templateId: String, startStopCallback: StartStopCallback? = null):
            CoroutineResult<List<CampaignTheme>?> {
        // Unlike refreshTemplates, the result carries the list returned by the use case.
        return launchCatching(startStopCallback) {
            val cacheValidationInSeconds = if (refreshThemeTimes > 0) {
                3600000L
            } else {
                0L
            }
            // Incremented only after the use case returns, so a failed first refresh leaves the next
            // call at 0L.
            RefreshCampaignThemesUseCase(templateId, cacheValidationInSeconds)()
                .also { refreshThemeTimes++ }
        }
    }

    fun selectCampaignTemplate(campaignTemplate: CampaignTemplate) {
        _selectedCampaignTemplate.value = campaignTemplate
    }

    /**
     * Throws NullPointerException when no template has been selected yet.
     */
    val selectedTemplate: CampaignTemplate
        get() = _selectedCampaignTemplate.value!!

    /**
     * Reads the goal info according to the template type. SCRATCH_CARD and RAFFLE hold a count
     * goal, widened here to Long, while the other three types hold a price goal that is already
     * Long. The when has no else, so these five types are every CampaignType. An info object that
     * does not match its type throws ClassCastException.
     */
    val salesTargetMinGoal: Long
        get() {
        return when (selectedTemplate.type) {
            CampaignType.SCRATCH_CARD, CampaignType.RAFFLE -> {
                (selectedTemplate.info as CampaignTemplate.CountBasedGoalInfo).minSalesCountGoal.toLong()
            }
            CampaignType.SPOT_THE_BALL, CampaignType.PRODUCT, CampaignType.SUPER_DRAW -> {
                (selectedTemplate.info as CampaignTemplate.PriceBasedGoalInfo).minSalesPriceGoal
            }
        }
    }

    val salesTargetMaxGoal: Long
        get() {
        return when (selectedTemplate.type) {
            CampaignType.SCRATCH_CARD, CampaignType.RAFFLE -> {
                (selectedTemplate.info as CampaignTemplate.CountBasedGoalInfo).maxSalesCountGoal.toLong()
            }
            CampaignType.SPOT_THE_BALL, CampaignType.PRODUCT, CampaignType.SUPER_DRAW -> {
                (selectedTemplate.info as CampaignTemplate.PriceBasedGoalInfo).maxSalesPriceGoal
            }
        }
    }

    /**
     * Same type split as the goal limits, and both info kinds already store the step as Int.
     */
    val salesTargetGoalStep: Int
        get() {
        return when (selectedTemplate.type) {
            CampaignType.SCRATCH_CARD, CampaignType.RAFFLE -> {
                (selectedTemplate.info as CampaignTemplate.CountBasedGoalInfo).goalStep
            }
            CampaignType.SPOT_THE_BALL, CampaignType.PRODUCT, CampaignType.SUPER_DRAW -> {
                (selectedTemplate.info as CampaignTemplate.PriceBasedGoalInfo).goalStep
            }
        }
    }

    /**
     * Follows the same split. Every call rereads selectedTemplate, so it reflects the latest
     * selection.
     */
    val salesTargetAverageSalesPerMember: Int
        get() {
        return when (selectedTemplate.type) {
            CampaignType.SCRATCH_CARD, CampaignType.RAFFLE -> {
                (selectedTemplate.info as CampaignTemplate.CountBasedGoalInfo).averageSalesPerMember
            }
            CampaignType.SPOT_THE_BALL, CampaignType.PRODUCT, CampaignType.SUPER_DRAW -> {
                (selectedTemplate.info as CampaignTemplate.PriceBasedGoalInfo).averageSalesPerMember
            }
        }
    }
}
