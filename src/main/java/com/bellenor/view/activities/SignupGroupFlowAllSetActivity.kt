/*
 * Displays a screen whose single button sends the membership request through the inherited
 * eRequestMembership, titled with the group name. It relies on groupCode, profile and groupName
 * held by SignupGroupFlowActivity.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.bellenor.bellenor.databinding.ActivitySignupGroupFlowAllSetBinding

class SignupGroupFlowAllSetActivity : SignupGroupFlowActivity() {
    companion object {
        fun createIntent(context: Context, extras: Bundle?): Intent =
            SignupGroupFlowActivity.createIntent(context, SignupGroupFlowAllSetActivity::class.java, extras)
    }

    private lateinit var binding: ActivitySignupGroupFlowAllSetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupGroupFlowAllSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)
        // Without a group code or a profile there is nothing to request, so the screen closes
        // before any listener is attached, and the early return also skips setting the title.
        if (TextUtils.isEmpty(groupCode) || profile == null) {
            finish()
            return
        }

        binding.buttonRequestMembership.setOnClickListener { eRequestMembership() }
        title = groupName
    }

    fun eCancel() = finish()
}
