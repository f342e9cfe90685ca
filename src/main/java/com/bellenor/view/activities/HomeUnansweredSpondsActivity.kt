/*
 * Hosts HomeUnansweredSpondsFragment in the shared container layout, adding it only on first
 * creation so that recreation reuses the restored fragment instead of stacking another.
 */
package com.bellenor.view.activities

import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.HomeUnansweredSpondsFragment

class HomeUnansweredSpondsActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        initializeBaseViews(true)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, HomeUnansweredSpondsFragment())
                .commit()
        }
    }
}
