/*
 * Shows BellenorAttachmentsFragment inside a generic fragment container layout.
 */
package com.bellenor.view.activities

import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.BellenorAttachmentsFragment

class BellenorAttachmentsActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        initializeBaseViews(true)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, BellenorAttachmentsFragment())
            transaction.commit()
        }
    }
}
