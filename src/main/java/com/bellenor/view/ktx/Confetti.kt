/*
 * Extension functions that play preset confetti effects on a KonfettiView. Each one builds one or
 * two Party descriptions (colors, shapes, speeds, emitter rate and start position) and passes them
 * to start, which plays them together. show is the only one that returns early, for the flavor
 * AppConfig flags. showExplode fires the same burst twice at different delays, and
 * showFromBothSides fires mirrored bursts from the left and right edges.
 */
package com.bellenor.view.ktx

import android.graphics.Color
import com.bellenor.app.AppConfig
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView

fun KonfettiView.show() {
    // Returns without starting anything when AppConfig.isUiautoFlavor() is true.
    if (AppConfig.isUiautoFlavor()) {
        return
    }

    val colors = listOf(
        Color.rgb(224, 109, 56),
        Color.rgb(61, 139, 171),
        Color.rgb(246, 194, 69),
        Color.rgb(216, 221, 80),
    )

    val shapes = listOf(
        Shape.Square,
        Shape.Circle,
        Shape.Rectangle(0.5f),
        Shape.Rectangle(0.7f),
    )
    val sizes = listOf(Size(6))
    // Each piece spawns at a random point in the strip between these two corners: the full width,
    // within the top 10% of the height.
    val location = Position.Relative(0.0, 0.1).between(Position.Relative(1.0, 0.0))
    // The emitter runs for 1000 ms at 200 per second, so about 200 pieces come out, and each lives
    // up to 3000 ms.
    val party = Party(
            speed = 1f,
            maxSpeed = 10f,
            damping = 0.95f,
            angle = 90,
            spread = 360,
            colors = colors,
            emitter = Emitter(duration = 1000, TimeUnit.MILLISECONDS).perSecond(200),
            position = location,
            size = sizes,
            timeToLive = 3000L,
            shapes = shapes,
    )
    this.start(party)
}

fun KonfettiView.showExplode() {
    val colors = listOf(
            0xfce18a,
            0xff726d,
            0xf4306d,
            0xb48def,
    )

    // The burst is centered horizontally at 85% of the height. 50 ms at 500 per second gives about
    // 25 pieces per burst, spread over the full circle.
    val referenceParty = Party(
            speed = 40f,
            maxSpeed = 0f,
            damping = 0.9f,
            angle = 0,
            spread = 360,
            colors = colors,
            emitter = Emitter(duration = 50, TimeUnit.MILLISECONDS).perSecond(500),
            position = Position.Relative(0.5, 0.85),
            timeToLive = 1000L,
            fadeOutEnabled = false,
            delay = 500,
    )

    // The same burst repeats with a 2000 ms delay, so the effect plays as two pops, at 500 ms and
    // at 2000 ms.
    val partyDelay = referenceParty.copy(delay = 2000)

    this.start(referenceParty, partyDelay)
}

fun KonfettiView.showFromBothSides() {
    val colors = listOf(
            0xfce18a,
            0xff726d,
            0xf4306d,
            0xb48def,
    )

    val referenceParty = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.97f,
            angle = 315,
            spread = 30,
            colors = colors,
            emitter = Emitter(duration = 50, TimeUnit.MILLISECONDS).perSecond(500),
            position = Position.Relative(0.0, 0.4),
    )

    // This mirrors the left burst. The left one leaves the left edge at 40% height aimed at 315
    // degrees (up and to the right), and this one leaves the right edge at 225 degrees (up and to
    // the left), each within a 30 degree spread.
    val partyDelay = referenceParty.copy(angle = 225, position = Position.Relative(1.0, 0.4))

    this.start(referenceParty, partyDelay)
}
