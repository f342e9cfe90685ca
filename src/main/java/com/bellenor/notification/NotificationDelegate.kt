/*
 * Base for app notifications: subclasses supply the tap intent, and this class builds, posts,
 * updates and cancels the system notification. A caller sets title, message, alertKey and
 * soundType, then calls send. send assigns an id once, builds the notification through the channel
 * lookup and getPendingIntent, and posts it under a tag made from category and entity id. Later
 * sends on the same instance replace that notification until cancel clears the id. The id counter
 * and large icon are shared through the companion object.
 */
package com.bellenor.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.bellenor.sdk.domain.model.push.PushMessage
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger

/**
 * Notification which can be sent using the notification system.
 */
abstract class NotificationDelegate(
    val context: Context,
    val category: String?,
    val entityId: String?,
    private val isSingleMode: Boolean,
) {

    companion object {
        private const val CHANNEL_DEFAULT_ID = "com.bellenor.bellenor.default"
        private const val CHANNEL_QUIET_ID = "com.bellenor.bellenor.quiet"
        private const val CHANNEL_SILENT_ID = "com.bellenor.bellenor.silent"

        private const val TAG = "Notifier"
        /**
         * Used by every single-mode delegate; their notifications differ only by tag, since the
         * system keys a notification by tag and id together.
         */
        private const val SINGLE_NOTIFICATION_ID: Int = 1
        private const val INVALID_NOTIFICATION_ID: Int = -1
        private const val MIN_NOTIFICATION_ID: Int = 100

        private var largeIcon: Bitmap? = null
        private var lastNotificationId: Int = MIN_NOTIFICATION_ID

        /**
         * Synchronized on the companion so that callers of this method get distinct ids. Starting
         * from 100, the first id is 101. After Int.MAX_VALUE the increment wraps negative, and the
         * check resets the counter to 100.
         */
        @Synchronized
        private fun nextNotificationId(): Int {
            lastNotificationId++
            // wraps back to the minimum id on overflow
            if (lastNotificationId < MIN_NOTIFICATION_ID) {
                lastNotificationId = MIN_NOTIFICATION_ID
            }
            return lastNotificationId
        }

        /**
         * Decodes the launcher icon on first use and caches it for all instances.
         */
        private fun getLargeIcon(context: Context): Bitmap? {
            if (largeIcon == null) {
                largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            }
            return largeIcon
        }
    }

    /**
     * Falls back to the app name when unset or empty, so a notification always has a title.
     */
    var title: CharSequence? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                return context.getString(R.string.app_name)
            } else {
                return field
            }
        }
    var message: CharSequence? = null
    var alertKey: String? = null
    private val bellenorColor: Int by lazy {
        context.getColor(R.color.md_theme_extended_brand)
    }
    /**
     * Points at the bundled tick sound, used for QUIET both by the pre-O builder and by the quiet
     * channel.
     */
    private val tickSound: Uri by lazy {
        Uri.parse("android.resource://" + context.packageName + "/raw/" + R.raw.tick)
    }
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Assigned on the first send and kept until cancel, so repeated sends update the same
     * notification.
     */
    private var notificationId: Int = INVALID_NOTIFICATION_ID

    private val isNotified: Boolean
        get() = notificationId != INVALID_NOTIFICATION_ID

    var soundType: PushMessage.SoundType = PushMessage.SoundType.DEFAULT

    /**
     * On Android O and later the channel decides sound, vibration and lights. Below O they come
     * from builder defaults chosen by soundType; for example, QUIET gives vibrate and lights with
     * the tick sound in place of the default sound.
     */
    private fun createNotification(badgeNumber: Int): Notification {
        // Only the pre-O path uses this, as an LED color blinking one second on and one second
        // off.
        val lightColor = context.resources.getColor(R.color.semantic_brand_moment_red_primary)

        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationCompat.Builder(context, notificationChannelId)
        } else {
            builder = NotificationCompat.Builder(context).setLights(lightColor, 1000, 1000)
            when (soundType) {
                PushMessage.SoundType.NONE -> {
                    builder.setDefaults(Notification.DEFAULT_LIGHTS)
                }
                PushMessage.SoundType.QUIET -> {
                    builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS).setSound(tickSound)
                }
                else -> {
                    builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                }
            }
        }

        builder
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setColor(bellenorColor)
                .setSmallIcon(R.drawable.logo_symbol_colored_medium_padding)
                .setLargeIcon(getLargeIcon(context))
                .setContentIntent(getPendingIntent())
                .setAutoCancel(true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setNumber(badgeNumber)
        return builder.build()
    }

    /**
     * Maps soundType to one of three channels, for example NONE to the silent channel with low
     * importance. A channel is created only if it does not exist yet, so an existing channel keeps
     * the settings it was created with.
     */
    private val notificationChannelId: String
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var channelId: String
                var channelName: String
                var importance: Int
                when (soundType) {
                    PushMessage.SoundType.QUIET -> {
                        channelName = context.getString(R.string.push_channel_tick_description)
                        channelId = CHANNEL_QUIET_ID
                        importance = NotificationManager.IMPORTANCE_DEFAULT
                    }
                    PushMessage.SoundType.NONE -> {
                        channelName = context.getString(R.string.push_channel_silent_description)
                        channelId = CHANNEL_SILENT_ID
                        importance = NotificationManager.IMPORTANCE_LOW
                    }
                    else -> {
                        channelName = context.getString(R.string.push_channel_normal_description)
                        channelId = CHANNEL_DEFAULT_ID
                        importance = NotificationManager.IMPORTANCE_HIGH
                    }
                }

                val notificationChannel = notificationManager.getNotificationChannel(channelId)
                if (notificationChannel == null) {
                    val channel = NotificationChannel(channelId, channelName, importance)
                    channel.enableLights(true)
                    channel.lightColor = bellenorColor
                    // NONE gets neither vibration nor a custom sound, and DEFAULT keeps the
                    // channel's default sound.
                    if (soundType != PushMessage.SoundType.NONE) {
                        channel.enableVibration(true)
                        if (soundType == PushMessage.SoundType.QUIET) {
                            channel.setSound(tickSound, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                        }
                    }
                    notificationManager.createNotificationChannel(channel)
                }
                return channelId
            } else {
                return ""
            }
        }

    abstract val contentIntent: Intent

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getPendingIntent(): PendingIntent {
        val contentIntent = contentIntent
        val data = contentIntent.data
        // all entity content notifications are unique
        if (data != null && ContentResolver.SCHEME_CONTENT == data.scheme && "com.bellenor.bellenor" == data.host) {
            contentIntent.setDataAndType(
                    data.buildUpon()
                            .fragment(System.currentTimeMillis().toString())
                            .build(),
                    contentIntent.type)
        }

        return PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /*
     * Returns the tag, used for identifying and updating notifications.
     */
    private fun tag(): String? {
        // For example, category post and entity abc give post_abc, and with both null the tag is
        // null.
        val prefix = category
        val name = entityId
        if (prefix == null) {
            return name
        } else if (name == null) {
            return prefix
        } else {
            return "${prefix}_$name"
        }
    }

    fun cancel() {
        // Does nothing if this instance never posted or was already cancelled.
        if (isNotified) {
            try {
                val tag = tag()
                Logger.logd(TAG, "Cancelling notification: $tag $notificationId")
                notificationManager.cancel(tag, notificationId)
            } catch (e: Throwable) {
                Logger.default.loge(e)
            }
            // Reset even when cancel throws, so the next send takes a fresh id, or id 1 again in
            // single mode.
            notificationId = INVALID_NOTIFICATION_ID
        }
    }

    fun send(badgeNumber: Int) {
        if (!isNotified) {
            notificationId = if (isSingleMode) SINGLE_NOTIFICATION_ID else nextNotificationId()
        }
        // Failures are logged and not rethrown, and the assigned id is kept, so a later send
        // retries with the same id.
        try {
            val tag = tag()
            Logger.logd(TAG, "Sending notification: $tag $notificationId")
            notificationManager.notify(tag, notificationId, createNotification(badgeNumber))
        } catch (e: Throwable) {
            Logger.default.loge(e)
        }
    }
}
