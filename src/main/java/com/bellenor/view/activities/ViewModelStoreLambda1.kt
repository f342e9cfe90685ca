/*
 * Supplies the activity's view-model store on demand, reading it fresh on every call.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity

class ViewModelStoreLambda1(
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
