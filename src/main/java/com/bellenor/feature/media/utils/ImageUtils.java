package com.bellenor.feature.media.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bellenor.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A collection of methods that relates to images.
 */
public class ImageUtils {

	private static final String TAG = "ImageUtils";
	
	
	/**
	 * A struct-like class that presents image width and height.
	 */
	public static class Dimension {
		public int width;
		public int height;
		
		public Dimension() {}
		
		/**
		 * Overwrites both fields, so one instance can be reused across queries.
		 */
		public void set(int w, int h) {
			width = w;
			height = h;
		}
	}	

	/**
	 * Views possible scale types. Used to calculate a scale for bitmap.
	 */
	public enum ViewScaleType {
		FIT_INSIDE,
		CROP;

		/**
		 * All other scale types, such as CENTER, CENTER_CROP and MATRIX, fall to CROP.
		 */
		public static ViewScaleType fromImageView(ImageView imageView) {
			switch (imageView.getScaleType()) {
                case FIT_CENTER:
                case FIT_XY:
                case FIT_START:
                case FIT_END:
                case CENTER_INSIDE:
				return FIT_INSIDE;
                default:
				return CROP;
			}
		}
	}
	
	/**
	 * The prefix used for HTTP URL protocol.
	 */
	public static final String HTTP_SCHEME_PREFIX = "http://"; 
	
	/**
	 * The prefix used for HTTPS URL protocol.
	 */
	public static final String HTTPS_SCHEME_PREFIX = "https://";
	
	private ImageUtils() {
		// should not be instantiated
	}
	
	
	/**
	 * Helper method to alpha an individual pixel in bitmap.
	 */
	public static void alphaPixel(Bitmap src, Bitmap dst, int x, int y, float alpha) {
	    int color = src.getPixel(x, y);
	    // alpha is expected in 0..1 so that the new alpha stays in 0..255. For example, source
	    // alpha 255 with factor 0.5 gives 127. The RGB channels are kept as they are.
	    int a = (int)((color>>>24)*alpha);
	    color = (color&0x00FFFFFF)|(a<<24);
	    dst.setPixel(x, y, color);
	}
	
	/**
	 * Converts a Bitmap to a byte array. The bitmap is recycled afterwards.
	 * 
	 * @param img 
	 * 			The Bitmap to be converted.
	 * @param format 
	 * 			The compress format to be used.
	 * @param quality
	 * 			The quality for the compressed image.
	 * @return The data bytes of the compressed image. Null if <var>img</var> is null.
	 * @see android.graphics.Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)
	 */
	public static byte[] bitmap2Bytes(Bitmap img, Bitmap.CompressFormat format, int quality) {
		byte[] data = null;
		if (img != null) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The compress step must come before recycle. After this call the caller's bitmap is
			// recycled and must not be drawn or reused.
			img.compress(format, quality, bos);
	        // recycle the image to free up memory
	        img.recycle();
	        data = bos.toByteArray();
		}
		return data;
	}	
	
	/**
	 * Converts a Bitmap to a byte array with PNG format along with the best quality.
	 * @param img 
	 * 			The Bitmap to be converted.
	 * @see android.graphics.Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)
	 * @return The data bytes of the compressed image. Null if <var>img</var> is null.
	 */
	public static byte[] bitmap2Bytes(Bitmap img) {
		return bitmap2Bytes(img, Bitmap.CompressFormat.PNG, 100);
	}
	
	

	
	/**
	 * Blur a region of an image using predefined algorithm.
	 * 
	 * @param originalBitmap
	 * 			The Bitmap to be blured.
	 * @return A half-size bitmap after blurring. Null if the scaled bitmap cannot be created.
	 */
	public static Bitmap blur(Bitmap originalBitmap, int left, int top, int w, int h) {
		Bitmap scaledBitmap = null;
		try {
			// blur can be expensive, so work on a half-size image
			Matrix scale = new Matrix();
			scale.setScale(0.5f, 0.5f);
			// The region left, top, w, h of the original is cut out and halved. A 200x100 region
			// yields a 100x50 result. The original bitmap is left untouched.
			scaledBitmap = Bitmap.createBitmap(originalBitmap, left, top, w, h, scale, true);	
	
	        int w1 = scaledBitmap.getWidth();
	        int h1 = scaledBitmap.getHeight();
	
	        int[] pix = new int[w1 * h1];
	        scaledBitmap.getPixels(pix, 0, w1, 0, 0, w1, h1);	
	
	        int whiteDivider = 210;
	        int hiliteXBlurRadiusPixels = 2;
	        int colorR, colorG, colorB, heightBlurRadiusPixels = 2, a255 = 242;
	        for (int x = 0 ; x < w1 ; x++)
	        {
	            for (int y = 0 ; y < h1 ; y++)
	            {
	            	colorR = colorG = colorB = 0;
	    	        int divide = 0;
	    	        for (int x2 = x - hiliteXBlurRadiusPixels ; x2 <= x + hiliteXBlurRadiusPixels ; x2++)
	    	            for (int y2 = y - heightBlurRadiusPixels ; y2 <= y + heightBlurRadiusPixels ; y2++) {
	    	                // Neighbours outside the image are skipped, and their weight is left
	    	                // out of divide as well, so edges are averaged over fewer pixels
	    	                // rather than darkened.
	    	                if (x2 >= 0 && x2 < w1 && y2 >= 0 && y2 < h1) {
	    	                    // Each neighbour's weight falls with its squared distance from the
	    	                    // centre. The centre gets 210, a direct neighbour 105, and a
	    	                    // corner at (2,2) gets 210 / 9 = 23. The centre pixel is always in
	    	                    // bounds, so divide is never 0.
	    	                    int fil = whiteDivider / (1 + (x2 - x) * (x2 - x) + (y2 - y) * (y2 - y));
	    	                    // Neighbours are read from the pix snapshot, not from
	    	                    // scaledBitmap, so pixels already blurred in this pass never feed
	    	                    // into their neighbours.
	    	                    int srcColor = pix[y2 * w1 + x2];
	    	                    if ((srcColor & 0xff000000) == 0xff000000) {
	    	                        colorR += fil * ((srcColor >>> 16) & 0xff);
	    	                        colorG += fil * ((srcColor >>> 8) & 0xff);
	    	                        colorB += fil * (srcColor & 0xff);
	    	                    } else {
	    	                        int alpha = srcColor >>> 24;
	    	                        colorR += (a255 * (255 - alpha) + alpha * ((srcColor >>> 16) & 0xff)) * fil / 255;
	    	                        colorG += (a255 * (255 - alpha) + alpha * ((srcColor >>> 8) & 0xff)) * fil / 255;
	    	                        colorB += (a255 * (255 - alpha) + alpha * (srcColor & 0xff)) * fil / 255;
	    	                    }
	    	                    divide += fil;
	    	                }
	    	            }	            	
	    	        
	                // The output pixel is always fully opaque, whatever the source alpha was.
	                scaledBitmap.setPixel(x, y, 0xff000000 | (colorR / divide << 16) | (colorG / divide << 8) | (colorB / divide));
	            }
	        }
		} catch (Throwable e) {
			Logger.loge(TAG, "", e);
		}
        
        return scaledBitmap;
	}
	
	public static Bitmap blurHeavy(Bitmap originalBitmap) {
		Bitmap scaledBitmap = null;
		try {
			// blur can be expensive, so work on a smaller image and then up-scale later
			float factor = 24.0f / originalBitmap.getWidth();
			Matrix scale = new Matrix();
			scale.setScale(factor, factor);
			scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), scale, true);	

			int w1 = scaledBitmap.getWidth();
			int h1 = scaledBitmap.getHeight();

			int[] pix = new int[w1 * h1];
			scaledBitmap.getPixels(pix, 0, w1, 0, 0, w1, h1);	

			int whiteDivider = 9240;
			int hiliteXBlurRadiusPixels = 2;
			int colorR, colorG, colorB, heightBlurRadiusPixels = 2, a255 = 242;
			for (int x = 0 ; x < w1 ; x++) {
				for (int y = 0 ; y < h1 ; y++)
				{
					colorR = colorG = colorB = 0;
					int divide = 0;
					for (int x2 = x - hiliteXBlurRadiusPixels ; x2 <= x + hiliteXBlurRadiusPixels ; x2++)
						for (int y2 = y - heightBlurRadiusPixels ; y2 <= y + heightBlurRadiusPixels ; y2++) {
							if (x2 >= 0 && x2 < w1 && y2 >= 0 && y2 < h1) {
								// Weights here are 3080 at the centre, 2310 for a direct neighbour
								// and 840 at (2,2). The sums stay far inside the int range: 25 x
								// 3080 x 255 is under 20 million.
								int fil = whiteDivider / (3 + (x2 - x) * (x2 - x) + (y2 - y) * (y2 - y));
								int srcColor = pix[y2 * w1 + x2];
								if ((srcColor & 0xff000000) == 0xff000000) {
									colorR += fil * ((srcColor >>> 16) & 0xff);
									colorG += fil * ((srcColor >>> 8) & 0xff);
									colorB += fil * (srcColor & 0xff);
								} else {
									int alpha = srcColor >>> 24;
									colorR += (a255 * (255 - alpha) + alpha * ((srcColor >>> 16) & 0xff)) * fil / 255;
									colorG += (a255 * (255 - alpha) + alpha * ((srcColor >>> 8) & 0xff)) * fil / 255;
									colorB += (a255 * (255 - alpha) + alpha * (srcColor & 0xff)) * fil / 255;
								}
								divide += fil;
							}
						}            	

					scaledBitmap.setPixel(x, y, 0xff000000 | (colorR / divide << 16) | (colorG / divide << 8) | (colorB / divide));
				}
			}
		} catch (Throwable e) {
			Logger.loge(TAG, "", e);
		}
        
		Matrix blurred = new Matrix();
		blurred.setScale(1.7f, 1.7f);
		// scale it back up
		for (int i = 0; i < 3; i++) {
			if (scaledBitmap != null) {
				Bitmap final_bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), blurred, true);	

				// recycle the temporary scaled bitmap
				scaledBitmap.recycle();

				scaledBitmap = final_bitmap;
			}
		}
        
		return scaledBitmap;
	}	
	
	/**
	 * Computes the sample size used when reading the image.
	 * 
	 * @param srcWidth
	 * 			  Source image width.
	 * @param srcHeight
	 * 			  Source image height.
	 * @param targetWidth
	 * 			  Target width to fit in. The source width is used if 0 or negative.
	 * @param targetHeight
	 * 			  Target height to fit in. The source height is used if 0 or negative.
	 * @param maxPixelWidth
	 * 			  The maximum pixel width to read at. Can be 0 if unknown.
	 * @param maxPixelHeight
	 * 			  The maximum pixel height to read at. Can be 0 if unknown.
	 * @param viewScaleType
	 * 			  {@link ViewScaleType} Can not be null.
	 * @param powerOfTwoScaling
	 * 			  Indicates whether need scaling to the nearest power of two.
	 */
	public static int computeImageSampleSize(final int srcWidth, final int srcHeight, int targetWidth, int targetHeight, int maxPixelWidth, int maxPixelHeight, ViewScaleType viewScaleType, boolean powerOfTwoScaling) {
		int scale = 1;

		if (targetWidth <= 0) {
			targetWidth = srcWidth;
		}
		if (targetHeight <= 0) {
			targetHeight = srcHeight;
		}

		// A null viewScaleType throws here.
		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOfTwoScaling) {
				int halfWidth = srcWidth / 2;
				int halfHeight = srcHeight / 2;
				// For FIT_INSIDE the doubling continues while either half-dimension is still above
				// the target, so the loop stops as soon as one more halving would bring both sides
				// to the target or below. Source 4000x3000 with target 800x800 stops at 4, giving
				// 1000x750.
				while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
					scale *= 2;
				}
			} else {
				scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
			}
			break;
		case CROP:
			if (powerOfTwoScaling) {
				int halfWidth = srcWidth / 2;
				int halfHeight = srcHeight / 2;
				// For CROP the doubling continues only while both half-dimensions exceed the
				// target, so the decoded image still covers the target on both sides. Source
				// 4000x3000 with target 1000x1000 stops at 2, giving 2000x1500.
				while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
					scale *= 2;
				}
			} else {
				scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
			}
			break;
		default:
			break;
		}
		
		// Integer division in the non-power-of-two branches gives 0 when the source is smaller
		// than the target (500 / 1000), so the result is clamped to at least 1.
		scale = (scale < 1) ? 1 : scale;
		if (maxPixelWidth > 0 || maxPixelHeight > 0) {
			// This cap is applied after the fit step and can only raise the scale. A non-positive
			// limit disables its side. With a 1400 width limit, a 4000-wide source moves from
			// scale 2 (2000 wide) to scale 4 (1000 wide).
			while ((maxPixelWidth > 0 && (srcWidth / scale) > maxPixelWidth) || (maxPixelHeight > 0 && (srcHeight / scale) > maxPixelHeight)) {
				if (powerOfTwoScaling) {
					scale *= 2;
				} else {
					scale++;
				}
			}
		}
		return scale;
		
	}

	/**
	 * Constructs a new bitmap from a subset of the given bitmap. The new bitmap is constructed from the area of the source bitmap specified
	 * by the parameters "srcX", "srcY", "srcW", "srcH", and resized to "resultW" and "resultH".
	 * Scaling is done by computing the matrix operation.
	 * 
	 * @param bitmap
	 *            The source bitmap.
	 * @param srcX
	 *            The top-left coordinate of the source bitmap from which the new bitmap will be constructed.
	 * @param srcY
	 *            The top-left coordinate of the source bitmap from which the new bitmap will be constructed.
	 * @param srcW
	 *            The width of the source bitmap from which the new bitmap will be constructed.
	 * @param srcH
	 *            The height of the source bitmap from which the new bitmap will be constructed.
	 * @param resultW
	 *            The width of the resultant bitmap.
	 * @param resultH
	 *            The height of the resultant bitmap.
	 * @return Returns a subset of the original bitmap.
	 */
	public static Bitmap createBitmap(Bitmap bitmap, int srcX, int srcY, int srcW, int srcH, int resultW, int resultH) {
		return createBitmap(bitmap, srcX, srcY, srcW, srcH, resultW, resultH, true);
	}
	
	/**
	 * Constructs a new bitmap from a subset of the given bitmap. The new bitmap is constructed from the area of the source bitmap specified
	 * by the parameters "srcX", "srcY", "srcW", "srcH", and resized to "resultW" and "resultH".
	 * Scaling is done by computing the matrix operation.
	 * 
	 * @param bitmap
	 *            The source bitmap.
	 * @param srcX
	 *            The top-left coordinate of the source bitmap from which the new bitmap will be constructed.
	 * @param srcY
	 *            The top-left coordinate of the source bitmap from which the new bitmap will be constructed.
	 * @param srcW
	 *            The width of the source bitmap from which the new bitmap will be constructed.
	 * @param srcH
	 *            The height of the source bitmap from which the new bitmap will be constructed.
	 * @param resultW
	 *            The width of the resultant bitmap.
	 * @param resultH
	 *            The height of the resultant bitmap.
	 * @param recycleIfNeeded
	 *            Whether the input bitmap param should be recycled if a new bitmap is created.
	 * @return Returns a subset of the original bitmap.
	 */
	public static Bitmap createBitmap(Bitmap bitmap, int srcX, int srcY, int srcW, int srcH, int resultW, int resultH, boolean recycleIfNeeded) {
		Bitmap result = null;
		
		Matrix m = null;
		
		// With no size change the matrix stays null and the call is a plain crop. A 200-wide
		// source with a 100-wide result gives sx = 0.5.
		if (srcW != resultW || srcH != resultH) {
			float sx = (float)resultW / srcW;
			float sy = (float)resultH / srcH;
			m = new Matrix();
			m.postScale(sx, sy);
		}
		
		try {
			result = Bitmap.createBitmap(bitmap, srcX, srcY, srcW, srcH, m, false);
		} catch (Throwable e) {
			Logger.loge(TAG, "", e);
		}
		
		// The input is recycled whenever the returned object is a different instance, including
		// when creation failed and result is null. The input is kept only when createBitmap hands
		// back the same object.
		if (result != bitmap && recycleIfNeeded) {
			// free the input bitmap immediately
			bitmap.recycle();
		}
		return result;
	}
	
	/**
	 * Constructs a new bitmap from the input bitmap by cutting out the outer pixels outside the largest circle possible. 
	 * Pixels near the circle boundary are anti-aliased.
	 * <p/>
	 * Note: inefficient pixel by pixel copying.
	 * The input bitmap is resized to <var>destWidth</var> * <var>destWidth</var> before the cutout operation.
	 * 
	 * @param bitmap
	 *            The source bitmap to cutout.
	 * @param destWidth
	 *            The width of the destination bitmap.
	 * @return Returns a bitmap with the outer circle out.
	 */
	public static Bitmap cutoutCircle(Bitmap bitmap, int destWidth) {
		if (bitmap == null) {
			return null;
		}
		
		final int r = destWidth - 1;
		Bitmap result = null;
		try {
			result = Bitmap.createBitmap(destWidth, destWidth, Bitmap.Config.ARGB_8888);
		} catch (Throwable e) {
			Logger.loge(TAG, "", e);
			return null;
		}
		
		// From here on the input bitmap is always consumed. resizeBitmap recycles it when the size
		// differs, including on failure. When the size already matches it is returned as is and
		// recycled further down as resizedBitmap. If the result allocation above fails, the input
		// is not recycled.
		Bitmap resizedBitmap = resizeBitmap(bitmap, destWidth);
		if (resizedBitmap == null) {
			result.recycle();
			return null;
		}
		
		// rSq holds r / 2, the centre coordinate and the radius at once. With destWidth 101, r is
		// 100 and both centre and radius are 50. dSqRatio is the squared distance divided by the
		// squared radius, so 1.0 is the circle edge.
		float rSq = r / 2.0f;
		// This sets the inner edge of the anti-aliased ring. For r = 100 it is (99/100)^2 =
		// 0.9801. Between that and 1.0 alpha fades linearly, so a ratio of 0.99 keeps about half
		// the alpha.
		float rhSq = (r - 1) / (float)r;
		rhSq *= rhSq;
		float dx, dy;
		for (int i = 0; i <= r; i++) {
			for (int j = 0; j <= r; j++) {
				dx = i - rSq;
				dy = j - rSq;
				float dSqRatio = (dx * dx + dy * dy) / (rSq * rSq);
				if (dSqRatio > 1.0f) {
					// Outside pixels are written explicitly so that every pixel of the new bitmap
					// is defined.
					result.setPixel(i, j, Color.TRANSPARENT);
				} else {
					if (dSqRatio > rhSq) {
						alphaPixel(resizedBitmap, result, i, j, (1 - (dSqRatio - rhSq) / (1 - rhSq)));
					} else {
						result.setPixel(i, j, resizedBitmap.getPixel(i, j));
					}
				}
			}
		}
		
		// recycle the temporary resized bitmap to save memory
		resizedBitmap.recycle();
		
		return result;
	}
	
	
	/**
	 * Decodes bitmap from content resolver and rotates it according to its EXIF orientation.
	 * 
	 * @param cr
	 * 		The content resolver
	 * @param imageUri
	 * 		The image URI.
	 * @param sampleSize
	 * 		The sample size to apply when decoding the stream. 
	 * @param cfg
	 * 		The preferred bitmap config.
	 * @return Decoded bitmap if success; null otherwise.
	 */
	public static Bitmap decodeBitmap(ContentResolver cr, Uri imageUri, int sampleSize, Bitmap.Config cfg) {
		if (imageUri == null) {
			return null;
		}
		Bitmap bitmap = null;
		InputStream in = null;
		BitmapFactory.Options decodingOptions = null;
		
		try {
			// read the orientation from a separate stream first
			in = cr.openInputStream(imageUri);
			final int orientation = new androidx.exifinterface.media.ExifInterface(in).getRotationDegrees();
			in.close();
			in = null;
			
			decodingOptions = new BitmapFactory.Options();
			decodingOptions.inSampleSize = sampleSize;
			decodingOptions.inPreferredConfig = cfg;
			in = cr.openInputStream(imageUri);
			bitmap = BitmapFactory.decodeStream(in, null, decodingOptions);
			// rotateBitmap recycles the decoded bitmap when it returns a rotated copy, so only the
			// returned reference stays valid.
			if (bitmap != null && orientation > 0) {
				bitmap = rotateBitmap(bitmap, orientation);
			}
		} catch (Throwable e) {
			Logger.loge(TAG, "decodeBitmap exception: " + imageUri, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Constructs a bitmap from the included bytes representing an encoded image (e.g. JPEG, PNG).
	 * 
	 * @param imageBytes
	 * 			The encoded image data.
	 * @return The decoded bitmap. Null if failed to do so.
	 */
	public static Bitmap decodeByteArray(byte[] imageBytes) {
		Bitmap bitmap = null;
		if (imageBytes == null)
			return null;
		ByteArrayInputStream bis = null;
		try {
			bis = new ByteArrayInputStream(imageBytes);
			bitmap = BitmapFactory.decodeStream(bis);
		} catch (Throwable e) {
			Logger.loge(TAG, "", e);
		}
		return bitmap;
	}
	
	
	/**
	 * Retrieves the orientation information of the image specified by the
	 * input URI.
	 *
	 * @param cr
	 *            The ContentResolver that is responsible to help for opening of the input image.
	 * @param imageUri
	 *            The input image URI.
	 * @return Returns the image orientation. Returns 0 if the information cannot be retrieved.
	 */
	public static int getImageOrientation(ContentResolver cr, Uri imageUri) {
		int orientation = 0;
		InputStream in = null;
			
	    try {
	        in = cr.openInputStream(imageUri);
	        orientation = new androidx.exifinterface.media.ExifInterface(in).getRotationDegrees();
	    } catch (Throwable e) {
	    	Logger.loge(TAG, "getImageOrientation exception: " + imageUri, e);
	    } finally {
	    	if (in != null) {
	    		try {
	    			in.close();
	    		} catch (IOException e) {
	    		}
	    	}
	    }

	    return orientation;
	}
	
	public static boolean getImageDimension(ContentResolver cr, Uri imageUri, Dimension dim) {
		if (imageUri == null) {
			return false;
		}
		InputStream in = null;
		BitmapFactory.Options decodingOptions = null;
		
		try {
			in = cr.openInputStream(imageUri);
			decodingOptions = new BitmapFactory.Options();
			// set inJustDecodeBounds to true, allowing the caller to query the bitmap info without having to allocate the
			// memory for its pixels.
			decodingOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, decodingOptions);
			// This runs even when the data cannot be decoded. BitmapFactory then reports -1 for
			// both sizes and true is still returned, so callers should check for positive values.
			// A null dim ends up in the catch and returns false.
			dim.set(decodingOptions.outWidth, decodingOptions.outHeight);
		} catch (Throwable e) {
			Logger.loge(TAG, "getImageDimension exception: " + imageUri, e);
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		
		return true;
	}
	
	/**
	 * A helper-method to return null in case of errors.
	 * @see #getImageDimension(ContentResolver, Uri, Dimension)
	 * @return The {@link Dimension} holding the image dimension, or null if failed to do so.
	 */
	public static Dimension getImageDimension(ContentResolver cr, Uri imageUri) {
		Dimension dim = new Dimension();
		if (getImageDimension(cr, imageUri, dim)) {
			return dim;
		}
		return null;
	}

	/**
	 * Checks whether an image has equal length of width and height.
	 * 
	 * @return True if the ratio is within (0.9, 1.1)
	 */
	public static boolean isImageSquare(float ratio) {
		// Both bounds are exclusive. 100x110 (0.909) counts as square and 100x112 (0.893) does
		// not.
		return ratio > 0.9 && ratio < 1.1;
	}
	
	/**
	 * Checks whether an image of the given width and height is roughly square.
	 * 
	 * @return False if either side is not positive; otherwise the result of {@link #isImageSquare(float)}.
	 */
	public static boolean isImageSquare(int width, int height) {
		if (width > 0 && height > 0) {
			return isImageSquare(width * 1.0f / height);
		}
		return false;
	}
	
	/**
	 * Checks whether an url specifies an image that is accessible by the Internet through HTTP or HTTPS protocol.
	 * @param imageUrl
	 * 		The image URL.
	 * @return True if <var>imageUrl</var> starts with "http://" or "https://"; false if null is specified, or otherwise.
	 */
	public static boolean isOnlineUrl(String imageUrl) {
		return !TextUtils.isEmpty(imageUrl) && (imageUrl.startsWith(HTTP_SCHEME_PREFIX) || imageUrl.startsWith(HTTPS_SCHEME_PREFIX)); 
	}
	
	/**
	 * Makes a compact-size image that limits its dimension to at most 1.4 times the dimension of a targeted viewport.
	 * <p>
	 * This operation can be done without adjusting the aspect ratio of the original image dimension because the caller needs to make sure
	 * at the very beginning that the original image has the same aspect ratio of that of the viewport. Therefore, assuming the viewport's scale type
	 * is CROP, the aspect ratios of the scaled image and the viewport can remain the same.
	 * <p/>
	 * @param imageData 
	 * 			The encoded image data.
	 * @param maxWidth
	 * 			The target width.
	 * @param maxHeight
	 * 			The target height.
	 * @param cfg
	 * 			The preferred bitmap config.
	 * @return The JPEG compressed image data, the original data if no scaling is needed. Null if failed to do so.
	 */
	public static byte[] limitImage(byte[] imageData, int maxWidth, int maxHeight, Bitmap.Config cfg) {
		if (imageData == null) {
			return null;
		}
		
		ByteArrayInputStream in = null;
		BitmapFactory.Options decodingOptions = null;
		Bitmap bitmapCompact = null;
		
		final float allowedMaxSizeRatio = 1.4f;
		byte[] data = null;
		try {
			in = new ByteArrayInputStream(imageData);
			decodingOptions = new BitmapFactory.Options();
			// set inJustDecodeBounds to true, allowing the caller to query the bitmap info without having to allocate the
			// memory for its pixels.
			decodingOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, decodingOptions);
			in.close();
			// A non-positive size means the bytes could not be decoded as an image.
			if (decodingOptions.outWidth <= 0 || decodingOptions.outHeight <= 0) {
				return null;
			}
			
			// For example, a 4000x3000 image with a 1000x750 target has limits 1400x1050. Sample
			// size 2 would still give 2000 wide, so it becomes 4, giving 1000x750.
			int inSampleSize = computeImageSampleSize(decodingOptions.outWidth, decodingOptions.outHeight, maxWidth, maxHeight, allowedMaxSizeRatio);
			
			// Below 2 the caller gets the very same array that was passed in, not a copy.
			if (inSampleSize < 2) {
				// do not scale down
				return imageData;
			}
			
			in = new ByteArrayInputStream(imageData);
			decodingOptions = new BitmapFactory.Options();
			decodingOptions.inSampleSize = inSampleSize;
			decodingOptions.inPreferredConfig = cfg;
			bitmapCompact = BitmapFactory.decodeStream(in, null, decodingOptions);
			if (bitmapCompact != null) {
				// JPEG at quality 70 drops any transparency. bitmap2Bytes recycles bitmapCompact.
				data = bitmap2Bytes(bitmapCompact, Bitmap.CompressFormat.JPEG, 70);
			}
		} catch (Throwable e) {
			Logger.loge(TAG, "limitImage exception", e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return data;
	}
	
	
	/**
	 * Rotates an image so that the image representation will be reverted back to the rotation at the time of being taken.
	 * The source bitmap is recycled if a new bitmap is created.
	 * 
	 * @param source
	 * 		The source bitmap.
	 * @param rotation
	 * 		The rotation of this bitmap.
	 * @return The bitmap after rotation.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int rotation) {
		if (source == null) {
			return null;
		}
		
		// Only 90, 180 and 270 rotate. Any other value, including 0, returns source unchanged.
		switch (rotation) {
		case 90:
		case 180:
		case 270:
			try {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotation);
				Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	
				if (rotated != source) {
					source.recycle();
					source = rotated;
				}
			} catch (Throwable e) {
				Logger.loge(TAG, "", e);
			}
		default:
			break;
		}
		return source;
	}
	
	/**
	 * Reads the whole image data from the given imageUri.
	 * 
	 * @param context
	 * 		The context.
	 * @param imageUri
	 * 		The image URI.
	 * @return The whole image data. Null if the <var>imageUri</var> cannot be read.
	 */
	public static byte[] readImageData(Context context, Uri imageUri) {
		ContentResolver cr = context.getContentResolver();
		
		InputStream in = null;
		byte[] data = null;
		try {
			in = cr.openInputStream(imageUri);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	
			int nRead;
			byte[] bytes = new byte[4096];
			
			// Data is assigned only after the whole stream is read, so a failure partway returns
			// null rather than partial bytes. The whole image is held in memory.
			while ((nRead = in.read(bytes)) != -1) {
				buffer.write(bytes, 0, nRead);
			}
	
			data = buffer.toByteArray();
		} catch (Throwable e) {
			Logger.loge(TAG, "decodeBitmap exception: " + imageUri, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return data;
	}
	
	
	/**
	 * Decodes a bitmap sampled down to fit the <var>targetWidth</var> and <var>targetHeight</var>, and encodes it as JPEG.
	 * 
	 * @param cr
	 * 		The content resolver
	 * @param imageUri
	 * 		The image URI.
	 * @param targetWidth
	 * 		The target image width.
	 * @param targetHeight
	 * 		The target image height.
	 * @param quality
	 * 		The JPEG compression quality.
	 * @return The encoded image data. Null if failed to do so.
	 */
	public static byte[] readImageData(ContentResolver cr, Uri imageUri, int targetWidth, int targetHeight, int quality) {
		if (imageUri == null)
			return null;
		byte[] data = null;
    	Bitmap bitmap = null;
    	// The decoded bitmap is recycled inside bitmap2Bytes once it is encoded.
    	bitmap = decodeBitmap(cr, imageUri, targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
    	
    	if (bitmap == null) {
    		return null;
    	}
    	
    	if (Logger.isEnabled()) {
    		Logger.logd(TAG, imageUri + ": " + bitmap.getWidth() + " * " + bitmap.getHeight());
    	}
    	
		data = bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
    	
		return data;
	}	
	
	/**
	 * Decodes a bitmap with the given sample size and encodes it as JPEG.
	 * 
	 * @param cr
	 * 		The content resolver
	 * @param imageUri
	 * 		The image URI.
	 * @param inSampleSize
	 * 		The sampling size to use.
	 * @param quality
	 * 		The JPEG compression quality.
	 * @return The encoded image data. Null if failed to do so.
	 */
	public static byte[] readImageData(ContentResolver cr, Uri imageUri, int inSampleSize, int quality) {
		if (imageUri == null)
			return null;
		byte[] data = null;
    	Bitmap bitmap = null;
    	// Here the third argument is a sample size; the five-argument overload takes a target size
    	// instead.
    	bitmap = decodeBitmap(cr, imageUri, inSampleSize, Bitmap.Config.ARGB_8888);
    	
    	if (bitmap == null) {
    		return null;
    	}
    	
    	if (Logger.isEnabled()) {
    		Logger.logd(TAG, imageUri + ": " + bitmap.getWidth() + " * " + bitmap.getHeight());
    	}
    	
		data = bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
    	
		return data;
	}
	
	/**
	 * Decodes a bitmap sampled down to fit the <var>targetWidth</var> and <var>targetHeight</var>.
	 * 
	 * @param cr
	 * 		The content resolver
	 * @param imageUri
	 * 		The image URI.
	 * @param targetWidth
	 * 		The target image width.
	 * @param targetHeight
	 * 		The target image height.
	 * @param cfg
	 * 		The preferred bitmap config.
	 * @return Decoded bitmap if success; null otherwise.
	 */
	public static Bitmap decodeBitmap(ContentResolver cr, Uri imageUri, int targetWidth, int targetHeight, Bitmap.Config cfg) {
		if (imageUri == null) {
			return null;
		}
		
		Dimension imageSize = getImageDimension(cr, imageUri);
		
		if (imageSize == null) {
			return null;
		}
		
		final float allowedMaxSizeRatio = 1.4f;
		// The sampled image is capped at 1.4 times the target, with CROP fitting and power-of-two
		// steps.
		int inSampleSize = computeImageSampleSize(imageSize.width, imageSize.height, targetWidth, targetHeight, allowedMaxSizeRatio);
		
		return decodeBitmap(cr, imageUri, inSampleSize, cfg);
	}
	
	
	/**
	 * Computes the sample size used to compress a image.
	 * This method requires the target aspect ratio be the same as that of the source image. Otherwise, the target aspect ration will be
	 * changed, and the sampled image may be compressed unnecessarily. In other words, it will use the ratio of the shorter edge of the image
	 * rather than the longer edge.
	 * 
	 * @param imageWidth
	 * 			The width of the image to be compressed.
	 * @param imageHeight
	 * 			The height of the image to be compressed.
	 * @param targetWidth
	 * 			The expected width of the compressed image; 0 indicates no minimum limit.
	 * @param targetHeight
	 * 			The expected height of the compressed image; 0 indicates no minimum limit.
	 * @return The sample size to use for image compression; value equals to or greater than 1 is guaranteed.
	 */
	public static int computeImageSampleSize(int imageWidth, int imageHeight, int targetWidth, int targetHeight) {
		// Passing 0 for both pixel limits turns the size cap off; only the CROP fit with
		// power-of-two steps applies.
		return computeImageSampleSize(imageWidth, imageHeight, targetWidth, targetHeight, 0, 0, ViewScaleType.CROP, true);
	}
	
	/**
	 * Computes the sample size used to compress a image. This method is similar to {@link #computeImageSampleSize(int, int, int, int)}, except
	 * that the sampled image is also limited to <var>allowedMaxSizeRatio</var> times the target width and height.
	 * 
	 * @param imageWidth
	 * 			The width of the image to be compressed.
	 * @param imageHeight
	 * 			The height of the image to be compressed.
	 * @param srcWidth
	 * 			The target width; 0 indicates no minimum limit.
	 * @param srcHeight
	 * 			The target height; 0 indicates no minimum limit.
	 * @param allowedMaxSizeRatio
	 * 			The ratio that defines the maximum image size allowed to compress the image.
	 * @return The sample size to use for image compression; value equals to or greater than 1 is guaranteed.
	 */
	public static int computeImageSampleSize(int imageWidth, int imageHeight, int srcWidth, int srcHeight, float allowedMaxSizeRatio) {
		// A target of 0 yields a limit of 0, which turns the pixel cap off for that side. A 1000
		// target with ratio 1.4 allows up to 1400.
		int maxWidth = (int)(srcWidth * allowedMaxSizeRatio);
		int maxHeight = (int)(srcHeight * allowedMaxSizeRatio);
		
		return computeImageSampleSize(imageWidth, imageHeight, srcWidth, srcHeight, maxWidth, maxHeight, ViewScaleType.CROP, true);
	}
	
	
	public static String getKeyFromImageUrl(String imageUrl) {
		// The key is the URL reversed, so "ab.jpg" becomes "gpj.ba". A null URL throws here.
		return new StringBuffer(imageUrl).reverse().toString();
	}
	
	/**
	 * Wraps image url with the dimension information specified.
	 * 
	 * @param url
	 * 		The image URL to be wrapped.
	 * @param width
	 * 		The expected width of the image; 0 or negative values indicate no need to wrap the width dimension.
	 * @param height
	 * 		The expected height of the image; 0 or negative values indicate no need to wrap the height dimension.
	 * @return The wrapped url. Or the original value if the url already contains wrap information.
	 */
	public static String wrapImageUrl(String url, int width, int height) {
		return wrapImageUrl(url, width, height, false);
	}

	/**
	 * Wraps image url with the dimension information specified.
	 * 
	 * @param url
	 * 		The image URL to be wrapped.
	 * @param width
	 * 		The expected width of the image; 0 or negative values indicate no need to wrap the width dimension.
	 * @param height
	 * 		The expected height of the image; 0 or negative values indicate no need to wrap the height dimension.
	 * @return The wrapped url. Or the original value if the url already contains wrap information.
	 */
	public static String wrapImageUrl(String url, int width, int height, boolean fitIn) {
		if (!isOnlineUrl(url)) {
			return url;
		}
		
		// Any URL that already has a query after its first character is returned untouched,
		// whether or not it holds w or h.
		if (url.lastIndexOf('?') > 0) {
			return url;
		}
		
		StringBuilder sb = new StringBuilder(url);
		
		// With 200x100 and fitIn the URL gains "?w=200&h=100&s=f". With height only it gains
		// "?h=100&s=f".
		if (width > 0) {
			sb.append("?w=");
			sb.append(width);
		}
		
		if (height > 0) {
			if (width > 0) {
				sb.append("&h=");
				sb.append(height);
			} else {
				sb.append("?h=");
				sb.append(height);
			}
		}
		
		if (fitIn && (width > 0 || height > 0)) {
			sb.append("&s=f");
		}
		
		return sb.toString();
	}
	
	/**
	 * Wraps image url with the size information.
	 * 
	 * @param url
	 * 		The image URL to be wrapped.
	 * @param size
	 * 		The expected dimension of the image; 0 or negative values indicate no need to wrap the dimension.
	 * @return The wrapped url. Or the original value if the url already contains wrap information.
	 */
	public static String wrapImageUrl(String url, int size) {
		return wrapImageUrl(url, size, size);
	}
	

	/**
	 * Unwraps the wrapped image url that contains the dimension information.
	 * 
	 * @param imageUrl
	 * 		The wrapped image url.
	 * @return The unmodified url specified, or the unwrapped image url.
	 */
	public static String unwrapImageUrl(String imageUrl) {
		if (!isOnlineUrl(imageUrl)) {
			return imageUrl;
		}
		
		int wrapperIndex = imageUrl.lastIndexOf('?');
		// The pre-increment moves the index past the '?', and the check needs at least two
		// characters after it. "a.jpg?w=200&h=100" becomes "a.jpg". Any last query starting with
		// w= or h= is removed, including ones not made by wrapImageUrl.
		if (wrapperIndex > 0 && ++wrapperIndex < imageUrl.length() - 1) {
			char dimensionDescriptor = imageUrl.charAt(wrapperIndex);
			if ((dimensionDescriptor == 'w' || dimensionDescriptor == 'h') && imageUrl.charAt(wrapperIndex + 1) == '=') {
				// wrapperIndex - 1 is the position of the '?', so the '?' is dropped too.
				return imageUrl.substring(0, wrapperIndex - 1);
			}
		}
		
		return imageUrl;
	}
	
	/**
	 * Resizes a Bitmap.
	 * 
	 * @param bitmap
	 * 			The Bitmap to be resized.
	 * @param size
	 * 			The wanted value of width and height of the resized Bitmap. Assume a square-sized target.
	 * @return The resized Bitmap.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
		return resizeBitmap(bitmap, size, size);
	}
	
	
	/**
	 * Resizes a Bitmap.
	 * 
	 * @param bitmap
	 * 			The Bitmap to be resized.
	 * @param dstW
	 * 			The wanted value of width of the resized Bitmap.
	 * @param dstH
	 * 			The wanted value of height of the resized Bitmap.
	 * @return The resized Bitmap.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int dstW, int dstH) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// When the size already matches, the same instance is returned and nothing is recycled.
		if (w == dstW && h == dstH) {
			return bitmap;
		}
		Bitmap result = null;
		float sx, sy;
		sx = (float)dstW / w;
		sy = (float)dstH / h;

		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		try {
			// Scaling is done without filtering.
			result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
		} catch (Throwable e) {
			Logger.loge(TAG, "", e);
		}
		// The input is recycled in every other case, even when createBitmap failed and null is
		// returned.
		bitmap.recycle();
		return result;
	}
	
	/**
	 * Byte[] Wrapper of {@link #resizeBitmap(Bitmap, int)}
	 */
	public static byte[] resizeBitmap(byte[] imageBytes, int size) {
		byte[] bytes = null;
		if (imageBytes != null) {
			Bitmap img = decodeByteArray(imageBytes);
			if (img != null) {
				// The decoded bitmap is recycled by resizeBitmap or bitmap2Bytes. The output is
				// PNG at quality 100.
				bytes = bitmap2Bytes(resizeBitmap(img, size));
			}
		}
		return bytes;
	}

	/**
	 * Byte[] Wrapper of {@link #cutoutCircle(Bitmap, int)}
	 */
	public static byte[] cutoutCircle(byte[] imageBytes, int size) {
		byte[] bytes = null;
		if (imageBytes != null) {
			Bitmap img = decodeByteArray(imageBytes);
			if (img != null) {
				// If cutoutCircle returns null, bitmap2Bytes returns null and so does this method.
				bytes = bitmap2Bytes(cutoutCircle(img, size));
			}
		}
		return bytes;
	}

	/**
	 * Concatenates the initials of firstName and lastName. If there are no valid initial characters, an empty string is returned.
	 * 
	 * @param firstName
	 * 		The first name.
	 * @param lastName
	 * 		The last name.
	 * @return Concatenated string that may have a length of 2, 1, or 0.
	 */
	public static String initialAvatarText(String firstName, String lastName) {
		String avatarText = "";
		if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
			// Names are not trimmed, so a leading space becomes the initial: " Ann" and "Lee" give
			// " L".
			avatarText = String.valueOf(firstName.charAt(0)) + String.valueOf(lastName.charAt(0));
		} else if (!TextUtils.isEmpty(firstName)) {
			avatarText = initialAvatarText(firstName);
		} else if (!TextUtils.isEmpty(lastName)) {
			avatarText = initialAvatarText(lastName);
		}
		
		return avatarText;
	}
	
	
	/**
	 * Format the avatar text to contain two letters at most.
	 * 
	 * @param wholeName
	 * 			The name to generate the text.
	 * @return The first letters of the first two space-separated words.
	 */
	public static String initialAvatarText(String wholeName) {
		String firstInitial = null;
		String secondInitial = null;
		int l = wholeName.length();
		boolean shouldSeek2ndAgain = false;
		char c;
		
		// Pick the first character of the first word and of the following word.
		for (int i = 0; i < l; ++i) {
			c = wholeName.charAt(i);
			// Character.isSpaceChar treats Unicode space separators as word breaks but not tabs or
			// line breaks. "Mary Ann Lee" gives "MA", "  Bob" gives "B". A null name throws.
			if (Character.isSpaceChar(c)) {
				if (firstInitial != null) {
					shouldSeek2ndAgain = true;
				}
				continue;
			}
			
			if (shouldSeek2ndAgain) {
				secondInitial = String.valueOf(c);
				break;
			}
			
			if (firstInitial == null) {
				firstInitial = String.valueOf(c);
			}
		}
		
		if (firstInitial == null) {
			firstInitial = "";
		}
		if (secondInitial == null) {
			secondInitial = "";
		}
		return firstInitial + secondInitial;
	}	

}
