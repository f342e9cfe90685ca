package com.bellenor.controller

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.controller.api.promotionApi
import com.bellenor.controller.business.commands.promotion.MarkPromotionAsDismissedCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.model.persist.AdvertPromotionStorage
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

@MainThread
object AdvertPromotionManager {

    /**
     * Guards against overlapping refreshes; a call made while one is running returns at once, and
     * the sessions it queued are served by the running refresh's result.
     */
    private var refreshing: Boolean = false

    /**
     * Sessions still waiting for an advert; each is removed before its listener is called, so a
     * listener is notified at most once per session.
     */
    private val sessions: LinkedList<Session> = LinkedList()
    private val advertExposureCountMap: HashMap<InternalPromotion.Advert.Type, Int> = HashMap()

    class DismissReporter : StatusReporter() {

        override fun getRemoteReportSyncId(): String = "SyncAdvertPromotionDismission"

        override fun loadReports(context: Context): Map<String, ReportStatus> {
            return AdvertPromotionStorage.dismissingMap
        }

        override fun createLocalReportCommand(ids: ArrayList<String>): CoroutineWork<Unit> {
            return MarkPromotionAsDismissedCommand(ids)
        }
    }

    private val dismissReporter = DismissReporter()

    interface SessionListener {
        fun onPromotionReady(advert: InternalPromotion.Advert)
    }

    class Session(val type: InternalPromotion.Advert.Type, val listener: SessionListener)

    fun clearExposureCountMap() {
        advertExposureCountMap.clear()
    }

    @MainThread
    fun dismiss(id: String) {
        dismissReporter.report(id)
    }

    fun getAdvertExposureCount(type: InternalPromotion.Advert.Type): Int {
        // A type never counted reads as 0.
        return advertExposureCountMap[type] ?: 0
    }

    fun increaseAdvertExposureCount(type: InternalPromotion.Advert.Type) {
        val value = advertExposureCountMap[type] ?: 0
        advertExposureCountMap[type] = value + 1
    }

    private suspend fun loadAdvert(type: InternalPromotion.Advert.Type): InternalPromotion.Advert? {
        return withContext(Dispatchers.IO) {
            val now = com.bellenor.Runtime.serverTimeMillis()
            val adverts = AdvertPromotionStorage.loadValue(true)
                ?.filter { it.type == type && it.endTime.time > now }
            if (!adverts.isNullOrEmpty()) {
                return@withContext adverts[0]
            }
            return@withContext null
        }
    }

    @MainThread
    private fun onRefreshed(adverts: MutableList<InternalPromotion.Advert>?) {
        // Nothing to deliver; waiting sessions stay queued for a later refresh.
        if (adverts.isNullOrEmpty() || sessions.isNullOrEmpty()) {
            return
        }
        val advertStandby = mutableMapOf<InternalPromotion.Advert.Type, MutableList<InternalPromotion.Advert>>()
        adverts.forEach {
            advertStandby.getOrPut(it.type) { ArrayList() }.add(it)
        }
        // Removing through the iterator keeps the traversal valid. The advert is not taken from
        // the list, so every waiting session of one type receives the same first advert.
        sessions.iterator().apply {
            while (hasNext()) {
                val session = next()
                val advert = advertStandby[session.type]?.getOrNull(0)
                if (advert != null) {
                    remove()
                    session.listener.onPromotionReady(advert)
                }
            }
        }
    }

    private suspend fun refresh() {
        if (refreshing) return
        refreshing = true
        // A failed request is swallowed and the flag still resets; waiting sessions stay queued
        // until a later refresh or stopSession.
        runCatching {
            onRefreshed(promotionApi.retrieveAdvertPromotions())
        }
        refreshing = false
    }

    @MainThread
    fun reset() {
        dismissReporter.reset()
    }

    @MainThread
    fun startSession(lifecycleOwner: LifecycleOwner, type: InternalPromotion.Advert.Type, listener: SessionListener) {
        val session = Session(type, listener)
        sessions.add(session)
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Stored adverts saved before today are refreshed from the server; otherwise the stored ones are used.
            if (AppConfig.isUiautoFlavor() || AdvertPromotionStorage.lastSaveTimestamp < DateUtils.startOfDay(com.bellenor.Runtime.serverTimeMillis())) {
                refresh()
            } else {
                val advert = loadAdvert(type)
                // remove() is false once stopSession ran or a refresh already served this session,
                // so the listener is not called after stop or twice.
                if (advert != null && sessions.remove(session)) {
                    session.listener.onPromotionReady(advert)
                }
            }
        }
    }

    @MainThread
    fun stopSession(type: InternalPromotion.Advert.Type, listener: SessionListener) {
        // Only the first session matching both type and listener is removed.
        sessions.firstOrNull { it.type == type && it.listener == listener }?.let {
            sessions.remove(it)
        }
    }
}
