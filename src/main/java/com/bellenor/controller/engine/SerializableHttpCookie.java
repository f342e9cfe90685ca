/*
 * Turns one HttpCookie into text and back through Java object serialization. encode puts the
 * cookie in a transient field, serializes this wrapper and hex-encodes the bytes. decode undoes
 * the hex, deserializes, and readObject builds a new HttpCookie from the fields that writeObject
 * wrote, in the same order.
 */
package com.bellenor.controller.engine;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Encodes an HttpCookie as a hex string of its serialized fields for PersistentCookieStore, and
 * decodes it back; null when the string cannot be read.
 */
class SerializableHttpCookie implements Serializable {

    private static final String TAG = "bellenor-cookie";

    /**
     * Stored strings carry this value, so changing it makes every earlier string fail to
     * deserialize and decode returns null for them.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Transient, so default serialization skips it; writeObject and readObject carry its fields
     * instead.
     */
    private transient HttpCookie cookie;

    public String encode(HttpCookie cookie) {
        // Kept in the field so that writeObject, run during out.writeObject(this), can read it; it
        // stays set after the call.
        this.cookie = cookie;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(os)) {
            out.writeObject(this);
        } catch (IOException e) {
            Log.d(TAG, "IOException in encodeCookie", e);
            return null;
        }
        StringBuilder sb = new StringBuilder(os.size() * 2);
        // Masking with 0xff turns a negative byte into 0 to 255, so each byte gives exactly two
        // hex digits: byte -1 gives "ff" and byte 10 gives "0a".
        for (byte b : os.toByteArray()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public HttpCookie decode(String encodedCookie) {
        // Two characters make one byte, so "0aff" gives the bytes 10 and -1; an odd last character
        // is dropped.
        byte[] bytes = new byte[encodedCookie.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(encodedCookie.substring(i * 2, i * 2 + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableHttpCookie) in.readObject()).cookie;
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            Log.d(TAG, "failed to decode cookie", e);
            return null;
        }
    }

    /**
     * ObjectOutputStream calls this for the class; the order of the writes is the stored format,
     * and readObject must read the same fields in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
        out.writeBoolean(cookie.isHttpOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        cookie = new HttpCookie((String) in.readObject(), (String) in.readObject());
        cookie.setComment((String) in.readObject());
        cookie.setCommentURL((String) in.readObject());
        cookie.setDomain((String) in.readObject());
        cookie.setMaxAge(in.readLong());
        cookie.setPath((String) in.readObject());
        cookie.setPortlist((String) in.readObject());
        cookie.setVersion(in.readInt());
        cookie.setSecure(in.readBoolean());
        cookie.setDiscard(in.readBoolean());
        cookie.setHttpOnly(in.readBoolean());
    }
}
