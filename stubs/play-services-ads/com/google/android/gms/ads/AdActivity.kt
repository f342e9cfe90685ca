// Stand-in for the Google Mobile Ads API (play-services-ads-api): the activity a full-screen ad runs in. No ad
// fills here, so it is never started; the app only tests activities against this type.
package com.google.android.gms.ads

import android.app.Activity

open class AdActivity : Activity()
