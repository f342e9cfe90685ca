/*
 * Hosts HomeFailedPlainPostsFragment in the shared fragment-container layout, and createIntent
 * builds the plain intent that launches it.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.HomeFailedPlainPostsFragment

class HomeFailedPostsActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        initializeBaseViews(true)

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, HomeFailedPlainPostsFragment())
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, HomeFailedPostsActivity::class.java)
        }
    }
}
