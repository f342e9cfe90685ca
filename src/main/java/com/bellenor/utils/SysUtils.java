/*
 * Builds implicit intents for the dialer, messaging and e-mail apps and starts them through one
 * start method. That method adds the new-task flag for non-activity contexts and reports failure
 * as false instead of throwing. The can methods resolve the same intents beforehand, so a caller
 * can hide an action that no installed app handles. The rest are independent helpers: clipboard
 * copy, quiet closing, copying a uri's content to a file, writing text as UTF-8, and Java
 * serialization of objects to and from bytes.
 */
package com.bellenor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Locale;

/**
 * Phone, SMS, e-mail and clipboard through the system apps, plus small file and locale helpers.
 */
public final class SysUtils {

    private static final String TAG = "SysUtils";

    private SysUtils() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The device locale as a language tag, e.g. "nb-NO".
     */
    public static String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    private static boolean canHandle(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches, so this is false, for
        // example, on a device without a dialer.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static boolean start(Context context, Intent intent) {
        // startActivity from a non-activity context throws without FLAG_ACTIVITY_NEW_TASK, so
        // application and service contexts get the flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.loge(TAG, "no app for " + intent, e);
            return false;
        }
    }

    private static Intent callIntent(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    public static boolean canCall(Context context, String phoneNumber) {
        // An empty or null number gives false before any lookup.
        return !TextUtils.isEmpty(phoneNumber) && canHandle(context, callIntent(phoneNumber));
    }

    public static boolean call(Context context, String phoneNumber) {
        return start(context, callIntent(phoneNumber));
    }

    private static Intent smsIntent(String recipients, String body) {
        // Uri.encode percent-encodes the recipients, including any ';' between numbers; null
        // leaves "smsto:" with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (recipients != null ? Uri.encode(recipients) : "")));
        if (body != null) {
            intent.putExtra("sms_body", body);
        }
        return intent;
    }

    public static boolean canSendSms(Context context) {
        // Checks with no recipient and no body, so it only tells whether some app handles smsto.
        return canHandle(context, smsIntent(null, null));
    }

    public static boolean canSendSms(Context context, String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber) && canHandle(context, smsIntent(phoneNumber, null));
    }

    public static boolean sendSms(Context context, String phoneNumber) {
        return sendSms(context, phoneNumber, null);
    }

    /**
     * A null number leaves the recipient for the user to pick.
     */
    public static boolean sendSms(Context context, String phoneNumber, String body) {
        return start(context, smsIntent(phoneNumber, body));
    }

    /**
     * One message to several numbers (separated by ';').
     */
    public static boolean sendSms(Context context, Collection<String> phoneNumbers, String body) {
        // ["111", "222"] becomes "111;222" before smsIntent encodes it; an empty collection gives
        // no recipient.
        return sendSms(context, TextUtils.join(";", phoneNumbers), body);
    }

    private static Intent mailIntent(String address, String subject, String body) {
        // The address goes in EXTRA_EMAIL rather than in the uri, which stays a bare "mailto:"; an
        // empty address adds no extra at all.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (!TextUtils.isEmpty(address)) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        return intent;
    }

    public static boolean canSendMail(Context context) {
        return canHandle(context, mailIntent(null, null, null));
    }

    public static boolean sendMail(Context context, String address) {
        return sendMail(context, address, null, null);
    }

    public static boolean sendMail(Context context, String address, String subject) {
        return sendMail(context, address, subject, null);
    }

    /**
     * A null address leaves the recipient for the user to pick.
     */
    public static boolean sendMail(Context context, String address, String subject, String body) {
        return start(context, mailIntent(address, subject, body));
    }

    public static boolean copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip has no label and replaces the current primary clip.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
        // False only when the clipboard service is unavailable.
        return clipboard != null;
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; other exceptions thrown by close still propagate.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies the content behind the uri into the file; false when it can't be read or written.
     */
    public static boolean copyUriToFile(ContentResolver resolver, Uri uri, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                // openInputStream can return null; in that case no output file is created.
                return false;
            }
            // FileOutputStream truncates an existing file before the copy starts.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Any failure, such as a missing uri or a denied permission, is logged and reported as
            // false, and finally closes both streams.
            Logger.loge(TAG, "copy " + uri + " failed", e);
            return false;
        } finally {
            closeSilently(in);
            closeSilently(out);
        }
    }

    public static boolean writeFile(File file, String text) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            writer.write(text);
            // Closing inside the try flushes the encoder, so a failure while flushing is caught
            // and returns false; the close in finally covers the case where write threw.
            writer.close();
            return true;
        } catch (IOException e) {
            Logger.loge(TAG, "write " + file + " failed", e);
            return false;
        } finally {
            closeSilently(writer);
        }
    }

    public static byte[] encodeObject(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        try {
            out.writeObject(object);
        } finally {
            // Closing the object stream before toByteArray flushes its buffered data into bytes. A
            // non-serializable object makes writeObject throw, and that exception reaches the
            // caller.
            closeSilently(out);
        }
        return bytes.toByteArray();
    }

    /**
     * Null when the bytes are null or hold no readable object.
     */
    public static Object decodeObject(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return in.readObject();
        } catch (Exception e) {
            // A bad stream header, truncated bytes or a class not found in this process all give
            // null.
            return null;
        } finally {
            closeSilently(in);
        }
    }
}
