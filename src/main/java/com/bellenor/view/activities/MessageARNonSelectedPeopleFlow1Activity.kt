/*
 * Variant of the invitees flow step 1 that uses an is_empty flag to show an empty view and hide
 * the extended FAB. The next step goes to flow 2 with the same gid.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.bellenor.R

class MessageARNonSelectedPeopleFlow1Activity : MessageInviteesFlow1Activity() {

    private var isEmpty: Boolean = false

    /**
     * A missing "bellenor_gid" extra becomes "", which is passed on as is.
     */
    override fun createNextIntent(separate: Boolean): Intent =
        MessageARNonSelectedPeopleFlow2Activity.createIntent(this, intent.getStringExtra("bellenor_gid") ?: "", separate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the extra is absent, which keeps the empty view hidden and the
        // FAB visible.
        isEmpty = intent.getBooleanExtra(EXTRA_IS_EMPTY, false)
        findViewById<View>(R.id.empty_view)
            .also { it.visibility = if (isEmpty) View.VISIBLE else View.GONE }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        super.onPrepareExtendedFab(fab)
        // Runs after the base preparation, so this visibility overrides whatever the base sets.
        fab.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {

        private const val EXTRA_IS_EMPTY = "is_empty"

        /**
         * Writes the two extras that this class reads back in createNextIntent and onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context, arGid: String, isEmpty: Boolean): Intent =
            Intent(context, MessageARNonSelectedPeopleFlow1Activity::class.java)
                .apply {
                    putExtra("bellenor_gid", arGid)
                    // Empty?
                    putExtra(EXTRA_IS_EMPTY, isEmpty)
                }

    }

}
