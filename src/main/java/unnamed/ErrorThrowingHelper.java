/*
 * Collects static helpers that build a message by appending their arguments to a prefix and then
 * throw a chosen exception type, plus a cast and an instanceof test for animated image types. None
 * of the throw helpers returns normally, although each is declared void. The same class has no
 * fields and also implements four callback interfaces, each method forwarding its arguments
 * unchanged to one static method elsewhere, so a single instance can be registered in any of those
 * roles.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.nimbusds.jose.JOSEException;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.ImportFromExcelActivity;
import com.squareup.moshi.JsonDataException;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import java.io.EOFException;
import java.io.IOException;
import java.text.ParseException;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ErrorThrowingHelper implements Id3Decoder.FramePredicate,
      ImaServerSideAdInsertionMediaSource.StreamEventListener, CatchingHandle.FailureCallback,
      OnApplyWindowInsetsListener {
   /**
    * Unchecked cast: a non-ImageDecoder value throws ClassCastException, while null passes through
    * as null.
    */
   public static ImageDecoder toImageDecoder(Object value) {
      return (ImageDecoder)value;
   }

   public static AnimatedImageDrawable toAnimatedImageDrawable(Object value) {
      return (AnimatedImageDrawable)value;
   }

   public static void throwIndexOutOfBounds() {
      throw new IndexOutOfBoundsException();
   }

   /**
    * ch is narrowed to a char, so 58 appends ':' after the value; with prefix "bad " and value 7
    * the message becomes "bad 7:".
    */
   public static void throwIllegalArgumentWithChar(Object value, int ch, String valueStr) {
      StringBuilder builder = new StringBuilder(valueStr);
      String message = builder.append(value).append((char)ch).toString();
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * String concatenation renders null arguments as the word null, so the message is built even
    * when value or obj is missing.
    */
   public static void throwIOException(Object value, Object obj) throws IOException {
      throw new IOException("" + value + obj);
   }

   public static void throwJoseException(String message) throws JOSEException {
      throw new JOSEException(message);
   }

   /**
    * AssertionError is an Error, so catch blocks written for Exception will not intercept it.
    */
   public static void throwAssertionError(String str, Object obj) {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj).toString();
      throw new AssertionError(message);
   }

   public static void throwNumberFormat(String prefix, Object value1, Object value2) {
      StringBuilder builder = new StringBuilder(prefix);
      String message = builder.append(value1).append(value2).toString();
      throw new NumberFormatException(message);
   }

   public static void throwIllegalArgument(String str, Object obj1, Object obj2, Object obj3) {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj1).append(obj2).append(obj3).toString();
      throw new IllegalArgumentException(message);
   }

   /**
    * Keeps the original cause chained so its stack trace stays reachable through getCause.
    */
   public static void throwRuntimeWithCause(String str, Object obj, Throwable cause) {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj).toString();
      throw new RuntimeException(message, cause);
   }

   /**
    * Appends into the caller's builder, so that builder still holds the full message after the
    * exception propagates.
    */
   public static void throwJsonDataFromBuilder(StringBuilder builder, Object value1, Object value2) {
      builder.append(value1);
      builder.append(value2);
      String message = builder.toString();
      throw new JsonDataException(message);
   }

   public static void throwRuntimeWrapping(Throwable cause) {
      throw new RuntimeException(cause);
   }

   /**
    * The error offset is always 0, whatever position the problem occurred at.
    */
   public static void throwParseException(String str, Object obj) throws ParseException {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj).toString();
      throw new ParseException(message, 0);
   }

   public static void throwJsonDataWithDetails(String str, Object obj1, Object obj2, Object obj3) {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj1).append(obj2).append(obj3).toString();
      throw new JsonDataException(message);
   }

   public static boolean isAnimatedImageDrawable(Object value) {
      return value instanceof AnimatedImageDrawable;
   }

   public static void throwIllegalState(String exceptionMsg, Object textsSum) {
      throw new IllegalStateException((new StringBuilder(exceptionMsg)).append(textsSum).toString());
   }

   /**
    * Closes the message with ')', so prefix "call(" with arguments "x", ", " and "y" yields
    * "call(x, y)".
    */
   public static void throwKotlinReflectionWithArgs(String str, Object obj1, Object obj2, Object obj3) {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj1).append(obj2).append(obj3).append(')').toString();
      throw new KotlinReflectionInternalError(message);
   }

   public static void throwJsonDataMessage(String prefix, Object value) {
      StringBuilder builder = new StringBuilder(prefix);
      String message = builder.append(value).toString();
      throw new JsonDataException(message);
   }

   /**
    * Same message shape as throwKotlinReflectionWithArgs, built in one expression.
    */
   public static void throwKotlinReflectionArgs(String prefix, Object value1, Object value2, Object value3) {
      throw new KotlinReflectionInternalError((new StringBuilder(prefix)).append(value1).append(value2).append(value3).append(')').toString());
   }

   public static void throwEOFException(String str, Object obj) throws EOFException {
      StringBuilder builder = new StringBuilder(str);
      String message = builder.append(obj).toString();
      throw new EOFException(message);
   }

   public static void throwKotlinReflectionMessage(String prefix, Object value) {
      StringBuilder builder = new StringBuilder(prefix);
      String message = builder.append(value).toString();
      throw new KotlinReflectionInternalError(message);
   }

   public static void throwKotlinReflectionError(String prefix, Object value) {
      throw new KotlinReflectionInternalError((new StringBuilder(prefix)).append(value).toString());
   }

   /**
    * Returns Id3Decoder.a's answer for the five ints passed through unchanged; no state of this
    * object takes part.
    */
   @Override
   public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
      return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
   }

   /**
    * Reports a failure to ImportFromExcelActivity.onImportFailure; the throwable is not inspected
    * here.
    */
   @Override
   public void invoke(Throwable th) {
      ImportFromExcelActivity.onImportFailure(th);
   }

   /**
    * Returns the insets IntercomCarouselActivity.s produces for this view, without changing them
    * here.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return IntercomCarouselActivity.s(view, insets);
   }

   /**
    * Passes the media item and stream id straight on; nothing is returned or stored.
    */
   @Override
   public void onStreamIdChanged(MediaItem mediaItem, String streamId) {
      ImaServerSideAdInsertionMediaSource.AdsLoader.Builder.a(mediaItem, streamId);
   }
}
