/*
 * A base ViewModel that registers itself with EventCenter as an EventListener when asked and
 * unregisters when cleared. The isListening flag makes repeated start or stop calls do nothing.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.controller.EventCenter
import com.bellenor.controller.events.EventListener
import org.jetbrains.annotations.TestOnly

/**
 * A ViewModel that provides event listening features.
 */
abstract class EventListenViewModel : ViewModel(), EventListener {

    @TestOnly
    var isListening: Boolean = false

    /**
     * Ends listening when the ViewModel is cleared, even if stopListening was never called.
     */
    public override fun onCleared() {
        super.onCleared()
        stopListening()
    }

    fun startListening() {
        if (!isListening) {
            EventCenter.addEventListener(this)
            isListening = true
        }
    }

    fun stopListening() {
        if (isListening) {
            EventCenter.removeEventListener(this)
            isListening = false
        }
    }
}
