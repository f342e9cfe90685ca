// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: told where on the photo
// a single tap fell, as fractions (0..1) of the shown photo's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
