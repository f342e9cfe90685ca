/*
 * Gives the IntroActivity base its two incremental intro pages, version 18 and the key
 * IncIntroVersion, and sends the user on to LaunchActivity when the intro stops.
 */
package com.bellenor.view.activities

import android.content.ComponentName
import android.content.Intent
import com.bellenor.view.fragments.intro.IncrementalIntroPage1
import com.bellenor.view.fragments.intro.IncrementalIntroPage2

class IncrementalIntroActivity : IntroActivity() {

    override fun getIntroVersion(): Int {
        return 18
    }

    override fun getIntroVersionKey(): String {
        return "IncIntroVersion"
    }

    override fun getPages(): Array<Class<*>> {
        return arrayOf(IncrementalIntroPage1::class.java, IncrementalIntroPage2::class.java)
    }

    override fun stopIntro() {
        // The copied intent keeps the original action, data and extras; only the target component
        // changes, and one flag extra is added.
        val forward = Intent(intent)
        forward.component = ComponentName(this, LaunchActivity::class.java)
        forward.putExtra("from_incremental_intro", true)
        startActivity(forward)
        finish()
    }
}
