/*
 * Sets up the IntroActivity base for the three-page main app intro. It logs an analytics event
 * when created and sends the user on to LaunchActivity when the intro stops. The companion shares
 * the version key with other code: getSeenVersion reads the stored version through Intro, and
 * isSupporting returns false when AppConfig.NO_INTRO is set.
 */
package com.bellenor.view.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.view.fragments.intro.MainIntroPage1
import com.bellenor.view.fragments.intro.MainIntroPage2
import com.bellenor.view.fragments.intro.MainIntroPage3
import com.bellenor.view.helper.Intro

class MainIntroActivity : IntroActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is logged on every onCreate, including when the activity is recreated after a
        // configuration change.
        BellenorAnalytics.getInstance().showAppIntro()
    }

    override fun stopIntro() {
        // Copying the launch intent carries its data and extras through to LaunchActivity, with
        // from_main_intro set to true.
        val forward = Intent(intent)
        forward.component = ComponentName(this, LaunchActivity::class.java)
        forward.putExtra("from_main_intro", true)
        startActivity(forward)

        // Calling finish after startActivity takes the intro off the back stack.
        finish()
    }

    override fun getIntroVersion(): Int {
        return INTRO_VERSION
    }

    override fun getIntroVersionKey(): String {
        return VERSION_KEY
    }

    override fun getPages(): Array<Class<*>> {
        return arrayOf(MainIntroPage1::class.java, MainIntroPage2::class.java, MainIntroPage3::class.java)
    }

    companion object {
        private const val VERSION_KEY = "AppIntroVersion"
        const val INTRO_VERSION = 2

        fun getSeenVersion(context: Context): Int {
            return Intro.getSeenVersion(context, VERSION_KEY)
        }

        fun isSupporting(context: Context): Boolean {
            return !AppConfig.NO_INTRO
        }
    }
}
