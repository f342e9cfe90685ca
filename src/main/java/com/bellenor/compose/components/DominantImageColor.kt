/*
 * Finds an accent color for an image URL for Compose UI. It checks three sources in order: a
 * shared 100-entry in-memory cache, then persistent storage through a query use case, and finally
 * a Coil image load whose bitmap Palette analyses off the main thread. A newly computed color is
 * cached, published to the state and then saved through a save use case, and save failures are
 * ignored. generatePalette never throws; it returns null when no palette can be built.
 */
package com.bellenor.compose.components

import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.palette.graphics.Palette
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.bellenor.sdk.domain.usecase.utility.QueryImageColorUseCase
import com.bellenor.sdk.domain.usecase.utility.SaveImageColorUseCase
import com.bellenor.sdk.util.toColorString
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "DominantColor"
private const val DEBUG = false

/**
 * If the first attempt throws IllegalStateException, this retries on an ARGB_8888 software copy,
 * and any other failure is logged and yields null.
 */
fun generatePalette(bitmap: Bitmap): Palette? {
    return try {
        Palette.from(bitmap).generate()
    } catch (_: IllegalStateException) {
        // Retry on a software copy of the bitmap.
        val softBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        try {
            Palette.from(softBitmap).generate()
        } catch (t: Throwable) {
            Log.e(TAG, "Failed to generate palette from copy", t)
            null
        } finally {
            // Only the temporary copy is recycled; the caller's bitmap is left untouched.
            softBitmap.recycle()
        }
    } catch (t: Throwable) {
        Log.e(TAG, "Failed to generate palette", t)
        null
    }
}

/**
 * Shared by every caller in the process and keyed by the exact URL string, so two URLs for the
 * same image are cached separately; the least recently used entry is evicted past 100.
 */
private val dominantColorCache = LruCache<String, Color>(100)

/**
 * Only reached when DEBUG is true; swatches that Palette did not find print as null.
 */
private fun logPaletteColors(imageUrl: String, palette: Palette) {
    val vibrant = palette.vibrantSwatch?.rgb?.toColorString()
    val lightVibrant = palette.lightVibrantSwatch?.rgb?.toColorString()
    val darkVibrant = palette.darkVibrantSwatch?.rgb?.toColorString()
    val muted = palette.mutedSwatch?.rgb?.toColorString()
    val lightMuted = palette.lightMutedSwatch?.rgb?.toColorString()
    val darkMuted = palette.darkMutedSwatch?.rgb?.toColorString()
    val dominant = palette.dominantSwatch?.rgb?.toColorString()

    Log.d(
        TAG,
        "Palette for $imageUrl: " +
            "Vibrant=$vibrant, " +
            "LightVibrant=$lightVibrant, " +
            "DarkVibrant=$darkVibrant, " +
            "Muted=$muted, " +
            "LightMuted=$lightMuted, " +
            "DarkMuted=$darkMuted, " +
            "Dominant=$dominant"
    )
}

/**
 * Extracts the dominant color from an image URL.
 *
 * @param imageUrl The image URL to extract the color from
 * @return State with the extracted dominant color (or null if not yet extracted)
 */
@Composable
fun rememberDominantColor(imageUrl: String?): State<Color?> {
    val context = LocalContext.current

    // Initial value from the in-memory cache
    val cachedColor = imageUrl?.let { dominantColorCache.get(it) }

    // Keying on imageUrl cancels the running lookup and restarts it whenever the URL changes.
    return produceState<Color?>(initialValue = cachedColor, key1 = imageUrl) {
        // Return early if no URL
        if (imageUrl.isNullOrBlank()) {
            value = null
            return@produceState
        }

        // 1. Try In-Memory Cache
        dominantColorCache.get(imageUrl)?.let {
            value = it
            return@produceState
        }

        // 2. Try Database (persistent storage)
        try {
            val dbColorInt = QueryImageColorUseCase(imageUrl).invoke()
            if (dbColorInt != null) {
                val color = Color(dbColorInt)
                dominantColorCache.put(imageUrl, color)
                value = color
                return@produceState
            }
        } catch (t: Throwable) {
            // A storage error is only logged, and the code falls through to the network path.
            Log.e(TAG, "Failed to query disk color", t)
        }

        // 3. Load from Network and Generate Palette (Fallback)
        try {
            val imageLoader = SingletonImageLoader.get(context)
            // Hardware bitmaps are disabled so Palette can read pixels, and size(512) bounds the
            // decoded bitmap.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(512)
                .allowHardware(false)
                .build()

            val result = imageLoader.execute(request)

            if (result is SuccessResult) {
                // The pixel scan runs on Dispatchers.Default so it stays off the main thread.
                val palette = withContext(Dispatchers.Default) {
                    generatePalette(result.image.toBitmap())
                }

                // Get colors: prefer the vibrant color, fall back to the dominant color
                val colorInt = palette?.vibrantSwatch?.rgb
                    ?: palette?.dominantSwatch?.rgb

                // For example, an image with no vibrant swatch but a dominant gray takes the gray;
                // if there is no palette, or it has neither swatch, the value becomes null.
                if (colorInt != null) {
                    if (DEBUG && palette != null) logPaletteColors(imageUrl, palette)
                    val color = Color(colorInt)
                    // Update Caches
                    dominantColorCache.put(imageUrl, color)
                    value = color

                    // Save to DB
                    try {
                        // Saving happens after value is set, so the UI gets the color even if the
                        // save fails.
                        SaveImageColorUseCase(imageUrl, colorInt).invoke()
                    } catch (_: Exception) {
                        // Ignore save errors
                    }
                } else {
                    value = null
                }
            } else {
                value = null
            }
        } catch (cancellationException: CancellationException) {
            // Rethrown so that cancellation on a key change or on leaving composition ends the
            // coroutine instead of being swallowed below.
            throw cancellationException
        } catch (_: Throwable) {
            // Any other load or decode failure clears the color.
            value = null
        }
    }
}
