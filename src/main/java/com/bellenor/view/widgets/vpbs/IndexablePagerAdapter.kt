/*
 * Lets a pager adapter hand out the View for a page index.
 */
package com.bellenor.view.widgets.vpbs

import android.view.View

interface IndexablePagerAdapter {

    fun getItemView(index: Int): View
}
