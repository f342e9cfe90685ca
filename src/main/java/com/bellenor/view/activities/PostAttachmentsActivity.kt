/*
 * Shows PostAttachmentsFragment inside a plain container layout.
 */
package com.bellenor.view.activities

import android.os.Bundle

import com.bellenor.bellenor.R
import com.bellenor.view.fragments.PostAttachmentsFragment

class PostAttachmentsActivity : AbstractBellenorActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        initializeBaseViews(true)

        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment it already had.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, PostAttachmentsFragment())
                .commit()
        }
    }
}
