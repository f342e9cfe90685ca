package com.bellenor.model;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CallbackAdapter;
import unnamed.CallbackAndTypeCheckHelper;
import unnamed.PathAndUtilHelpers;

/**
 * Class used to marshal and unmarshal Persistent classes.
 *
 */
public class Persistence {
    ////////////////////////////////////////////////////////////////////////////
    /// static
    ////////////////////////////////////////////////////////////////////////////

    private static final String TAG = "Persistence";

    /**
     * Marshalls a single object.
     *
     * @param target    {@link Persistent} target to be marshalled
     * @return returns the marshalled {Persistence} target
     */
    public static byte[] marshal(Persistent target) {
        // A null target gives null, the same result as a failed marshal, so callers cannot tell
        // the two apart.
        if (target == null) {
            return null;
        }
        // Any exception, including a runtime one thrown by writeTo, is logged and swallowed, and
        // null is returned.
        try {
            Persistence p = new Persistence();
            target.writeTo(p);
            return p.getByteArray();
        } catch (Exception e) { // NOSONAR squid:S1166
            Log.e(TAG, "target: " + target, e);
        }
        return null;
    }

    /**
     * Unmarshalls a single object.
     *
     * @param data  the marshalled {@link Persistence} target
     * @param cls   {@link Persistent} instance's class
     * @return returns a {@link Persistent} instance of class {@code cls}
     */
    public static <T extends Persistent> T unmarshal(byte[] data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        try {
            // cls needs an accessible no-argument constructor. Otherwise newInstance throws, and
            // the result is null.
            T target = cls.newInstance();
            Persistence p = new Persistence(data);
            target.readFrom(p);
            return target;
        } catch (Exception e) { // NOSONAR squid:S1166
            Log.e(TAG, "class: " + cls, e);
        }
        return null;
    }

    /**
     * Marshalls a list of objects.
     *
     * @param targets    list of {@link Persistent} instance to be marshalled
     * @return returns the marshalled {Persistence} target
     */
    public static <T extends Persistent> byte[] marshalList(List<T> targets) {
        // Unlike marshal, a null list is not returned as null. It is written as a size of -1 (the
        // four bytes FF FF FF FF), which unmarshalList reads back as null.
        try {
            Persistence p = new Persistence();
            p.writeObjects(targets);
            return p.getByteArray();
        } catch (Exception e) { // NOSONAR squid:S1166
            Log.e(TAG, "target: " + targets, e);
        }
        return null;
    }

    /**
     * Unmarshalls a list of objects.
     *
     * @param data  the marshalled {@link Persistence} target
     * @param cls   list of {@link Persistent} instance's class
     * @return returns a list of {@link Persistent} instances of class {@code cls}
     */
    public static <T extends Persistent> ArrayList<T> unmarshalList(byte[] data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        try {
            Persistence p = new Persistence(data);
            // A stored size of -1 gives null here, and a size of 0 gives an empty list.
            ArrayList<T> targets = p.readObjects(cls);
            return targets;
        } catch (Exception e) { // NOSONAR squid:S1166
            Log.e(TAG, "class: " + cls, e);
        }
        return null;
    }

    ////////////////////////////////////////////////////////////////////////////
    /// public
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Reads a boolean from the input stream. This method blocks until the byte
     * can be read, the end of the stream is detected, or an exception is
     * thrown.
     *
     * @return {@code true} if the byte read is non-zero; {@code false} if the
     *         byte read is zero.
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             the byte can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final boolean readBoolean() throws IOException {
        return getInputStream().readBoolean();
    }

    /**
     * Reads a byte array from the input stream. This method blocks until the
     * byte can be read, the end of the stream is detected, or an exception is
     * thrown.
     *
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             the integer can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final byte[] readBytes() throws IOException {
        // The layout is a big-endian int length followed by the bytes. -1 means null and 0 means
        // an empty array, so null and empty survive the round trip as distinct values.
        int len = getInputStream().readInt();
        if (len >= 0) {
            byte[] buffer = new byte[len];
            if (len > 0) {
                getInputStream().read(buffer, 0, len);
            }
            return buffer;
        }
        return null;
    }

    /**
     * Reads a double from the input stream. This method blocks until the byte
     * can be read, the end of the stream is detected, or an exception is
     * thrown.
     *
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             the double can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final double readDouble() throws IOException {
        return getInputStream().readDouble();
    }

    /**
     * Reads a float from the input stream. This method blocks until the byte
     * can be read, the end of the stream is detected, or an exception is
     * thrown.
     *
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             the float can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final float readFloat() throws IOException {
        return getInputStream().readFloat();
    }

    /**
     * Reads in an int from the filtered stream. The 4 bytes are read in the
     * order high, medium/high, medium/low, and low. This method blocks until
     * the byte can be read, the end of the stream is detected, or an exception
     * is thrown.
     *
     * @return the int read.
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             the integer can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final int readInt() throws IOException {
        return getInputStream().readInt();
    }

    /**
     * Reads in an long from the filtered stream. The bytes are read in the
     * order high, medium/high, medium/low, and low. This method blocks until
     * the byte can be read, the end of the stream is detected, or an exception
     * is thrown.
     *
     * @return the long read.
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             the integer can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final long readLong() throws IOException {
        return getInputStream().readLong();
    }

    /**
     * Reads a {@link Persistent} instance from the stream. This method blocks
     * until they can be read or the end of the stream is reached.
     *
     * @param cls   {@link Persistent} class
     *
     * @return returns a {@link Persistent} instance of class {@code cls}
     *
     * @throws IOException
     */
    public final <T extends Persistent> T readObject(Class<T> cls) throws IOException {
        T target = null;
        // The presence flag written by writeObject comes first. When it is false, nothing else
        // belongs to this object and null is returned.
        boolean exists = getInputStream().readBoolean();
        if (exists) {
            try {
                target = cls.newInstance();
            } catch (Exception e) { // NOSONAR squid:S1166
                Log.e(TAG, "class: " + cls, e);
            }
            if (target != null) {
                target.readFrom(this);
            } else {
                CallbackAndTypeCheckHelper.throwIOException(PathAndUtilHelpers.concatClassName("cannot create object: ", cls));
            }
        }
        return target;
    }

    /**
     * Reads a list of {@link Persistent} instances from the stream. This method
     * blocks until they can be read or the end of the stream is reached.
     *
     * @param cls   {@link Persistent} class
     *
     * @return returns a list of {@link Persistent} instances of class {@code cls}
     *
     * @throws IOException
     */
    public final <T extends Persistent> ArrayList<T> readObjects(Class<T> cls) throws IOException {
        ArrayList<T> list = null;
        // The layout is a count followed by the elements back to back, with no per-element
        // presence flag. A negative count means the collection was null and yields null.
        int size = readInt();
        if (size >= 0) {
            // The count from the stream is used directly as the initial capacity.
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                T target = null;
                try {
                    target = cls.newInstance();
                } catch (Exception e) { // NOSONAR squid:S1166
                    Log.e(TAG, "class: " + cls, e);
                }
                if (target != null) {
                    target.readFrom(this);
                    list.add(target);
                } else {
                    CallbackAndTypeCheckHelper.throwIOException(PathAndUtilHelpers.concatClassName("cannot create object: ", cls));
                    return null;
                }
            }
        }
        return list;
    }

    /**
     * Reads a {@code String} from the input stream.
     *
     * Expects a boolean telling whether a string follows, and then the
     * string in modified UTF-8 as written by {@link DataOutputStream#writeUTF}.
     *
     * @return the next {@code String} from the source stream, or {@code null}
     *         if none was written.
     * @throws EOFException
     *             if the end of this {@code DataInputStream} is reached before
     *             enough bytes can be read.
     * @throws IOException
     *             if the target stream has been closed or if some other I/O
     *             error occurs.
     */
    public final String readString() throws IOException {
        // Mirrors writeString: one boolean, then the UTF data only when the boolean is true.
        boolean exists = getInputStream().readBoolean();
        return exists ? getInputStream().readUTF() : null;
    }

    /**
     * Writes a boolean
     *
     * @param v     The boolean to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeBoolean(boolean v) throws IOException {
        getOutputStream().writeBoolean(v);
    }

    /**
     * Writes a byte array
     *
     * @param v     The byte array to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeBytes(byte v[]) throws IOException {
        // For example, {7, 8} is written as 00 00 00 02 07 08, and null as FF FF FF FF with no
        // data after it. An empty array writes only 00 00 00 00.
        int len = (v != null) ? v.length : -1;
        getOutputStream().writeInt(len);
        if (len > 0) {
            getOutputStream().write(v, 0, len);
        }
    }

    /**
     * Writes a double
     *
     * @param v     The double to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeDouble(double v) throws IOException {
        getOutputStream().writeDouble(v);
    }

    /**
     * Writes a float
     *
     * @param v     The float to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeFloat(float v) throws IOException {
        getOutputStream().writeFloat(v);
    }

    /**
     * Writes a int
     *
     * @param v     The int to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeInt(int v) throws IOException {
        getOutputStream().writeInt(v);
    }

    /**
     * Writes a long
     *
     * @param v     The long to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeLong(long v) throws IOException {
        getOutputStream().writeLong(v);
    }

    /**
     * Writes a {@link Persistent}.
     *
     * @param target    {@link Persistent} to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final <T extends Persistent> void writeObject(T target) throws IOException {
        // Every object is preceded by one presence byte, so a null target costs exactly one byte
        // and readObject can return null.
        boolean exists = (target != null);
        getOutputStream().writeBoolean(exists);
        if (exists) {
            target.writeTo(this);
        }
    }

    /**
     * Writes a list of {@link Persistent}.
     *
     * @param targets    {@link Persistent} to be written.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final <T extends Persistent> void writeObjects(Collection<T> targets) throws IOException {
        // A null collection becomes -1. Elements carry no presence flag, so every element must be
        // non-null, and readObjects must use the same class for all of them.
        int size = targets != null ? targets.size() : -1;
        writeInt(size);
        if (size > 0) {
            for(T target: targets) {
                target.writeTo(this);
            }
        }
    }

    /**
     * Writes a boolean telling whether the string is present, followed by
     * the string itself in modified UTF-8.
     *
     * @param v     The string to be written, may be {@code null}.
     * @exception IOException
     *                If an error occurs during writing.
     */
    public final void writeString(String v) throws IOException {
        // writeUTF only accepts strings whose modified UTF-8 form fits in 65535 bytes. A longer
        // one throws UTFDataFormatException, which marshal turns into a null result.
        getOutputStream().writeBoolean(v != null);
        if (v != null) {
            getOutputStream().writeUTF(v);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    /// private
    ////////////////////////////////////////////////////////////////////////////

    public static class Writer {
        /**
         * The 512-byte buffer is only a starting size and grows as data is written.
         */
        private final ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
        private final DataOutputStream dos = new DataOutputStream(baos);

        private Writer() {}

        public final byte[] getByteArray() {
            return baos.toByteArray();
        }

        public DataOutputStream getDataOutputStream() {
            return dos;
        }
    }

    public static class Reader {
        private final ByteArrayInputStream bais;
        private final DataInputStream dis;
        public Reader(byte[] bytes) {
            bais = new ByteArrayInputStream(bytes);
            dis = new DataInputStream(bais);
        }

        public DataInputStream getDataInputStream() {
            return dis;
        }
    }

    /**
     * Each instance has exactly one mode: the no-argument constructor makes a writer and the
     * byte-array constructor makes a reader. The other field stays null for the instance's life.
     */
    private final Reader reader;
    private final Writer writer;

    private Persistence() {
        reader = null;
        writer = new Writer();
    }

    private Persistence(byte[] data) {
        reader = new Reader(data);
        writer = null;
    }

    /**
     * Returns null in read mode. The static helpers only call this on instances they built for
     * writing.
     */
    private byte[] getByteArray() {
        byte[] ba = null;
        if (writer != null) {
            ba = writer.getByteArray();
        }
        return ba;
    }

    /**
     * Read methods are valid only on an instance built from bytes. A writer instance takes the
     * "not in read mode" path.
     */
    private DataInputStream getInputStream() {
        if (reader != null) {
            return reader.getDataInputStream();
        }
        CallbackAdapter.throwRuntimeException("not in read mode");
        return null;
    }

    /**
     * Write methods are valid only on an instance built with no data. A reader instance takes the
     * "not in write mode" path.
     */
    private DataOutputStream getOutputStream() {
        if (writer != null) {
            return writer.getDataOutputStream();
        }
        CallbackAdapter.throwRuntimeException("not in write mode");
        return null;
    }
}
