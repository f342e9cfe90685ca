/*
 * Supplies the activity's default view-model factory on demand. The factory is read fresh on each
 * call rather than kept.
 */
package com.bellenor.view.activities

import androidx.activity.ComponentActivity

class ViewModelFactoryLambda1(
    private val activity: ComponentActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
