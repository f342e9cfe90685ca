/*
 * Passes each partial-decode exception from Android's ImageDecoder to StaticImageDecoder.a and
 * returns its boolean, which ImageDecoder treats as true to keep the partial image or false to
 * abort.
 */
package unnamed;

import android.graphics.ImageDecoder;

import coil3.decode.StaticImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return StaticImageDecoder.a(decodeException);
    }
}
