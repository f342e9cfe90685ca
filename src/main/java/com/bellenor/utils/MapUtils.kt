package com.bellenor.utils

import java.util.Locale
import kotlin.math.max

object MapUtils {
    private const val MAX_MAP_SIZE = 640
    private const val MIN_MAP_SIZE = 180
    /**
     * The doubled percent sign makes String.format emit a literal percent sign rather than read a
     * format specifier.
     */
    private const val API_TEMPLATE =
        "https://maps.googleapis.com/maps/api/staticmap?markers=color:red%%7C%f,%f&size=%dx%d&scale=%d&zoom=15&sensor=false&key=YOUR_MAPS_API_KEY"

    /**
     * Static map URL sized within 180–640 px per side. Example: 1600x900 becomes scale 2 and
     * 800x450, then is capped to 640x360.
     */
    @JvmStatic
    fun buildMapImageUrl(latitude: Double, longitude: Double, width: Int, height: Int): String {
        var mapWidth = width
        var mapHeight = height
        var scale = 1
        var mapSize = max(mapWidth, mapHeight)
        if (mapSize > MAX_MAP_SIZE) {
            scale = 2
            mapSize /= 2
            mapWidth /= 2
            mapHeight /= 2
        }
        if (mapSize > MAX_MAP_SIZE) {
            //If the width or height is still too big (more than 640 px),
            //scale should be maintained and width and height should be adjusted
            val ratio = mapSize.toDouble() / MAX_MAP_SIZE.toDouble()
            mapWidth = (mapWidth / ratio).toInt()
            mapHeight = (mapHeight / ratio).toInt()
        } else if (mapSize < MIN_MAP_SIZE) {
            //If the map is too small (less than 180 px),
            //load the minimum size instead and keep the aspect ratio
            val ratio = MIN_MAP_SIZE.toDouble() / mapSize.toDouble()
            mapHeight = (height * ratio).toInt()
            mapWidth = (width * ratio).toInt()
        }

        // Locale.US keeps a dot as the decimal separator in the coordinates.
        return String.format(Locale.US, API_TEMPLATE, latitude, longitude, mapWidth, mapHeight, scale)
    }
}
