/*
 * Contract for an action that runs on call, with no callback or result.
 */
package com.bellenor.view.actions

interface SyncAction {
  fun execute()
}
