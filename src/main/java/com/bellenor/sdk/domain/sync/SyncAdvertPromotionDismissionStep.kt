/*
 * Asks the lazy factory for an advert-promotion-dismission task, then invokes that task straight
 * away.
 */
package com.bellenor.sdk.domain.sync

internal suspend inline fun runSyncAdvertPromotionDismissionStep(compatSyncTaskFactory: Lazy<CompatSyncTaskFactory>) { compatSyncTaskFactory.value.createSyncAdvertPromotionDismissionTask()() }
