/*
 * Deep-copies a Serializable object by writing it with Java serialization into a growable
 * in-memory byte buffer and reading it straight back. The output stream hands its backing array to
 * an input stream without copying, so the bytes are read from the same array they were written
 * into. Neither stream is synchronized; each copy call creates its own streams.
 */
package com.bellenor.utils;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class DeepCopy {

    public static class FastByteArrayInputStream extends InputStream {

        protected byte[] buf = null; // the array buffer

        protected int count = 0; // the number of bytes in buffer

        protected int pos = 0; // the current position being read

        public FastByteArrayInputStream(byte[] buf, int count) {
            this.buf = buf;
            this.count = count;
        }

        @Override
        public final int available() {
            return count - pos;
        }

        /**
         * <pre>
         * Reads at most len bytes from this stream
         * into the byte array b starting at offset off.
         * </pre>
         */
        @Override
        public final int read(byte[] b, int off, int len) {
            // When no bytes remain, -1 marks the end of the stream; a len of 0 with bytes left
            // returns 0.
            if (pos >= count) {
                return -1;
            }
            // Clamp len to the remaining bytes
            if (pos + len > count) {
                len = count - pos;
            }
            System.arraycopy(buf, pos, b, off, len);
            pos += len;
            return len;
        }

        @Override
        public final long skip(long n) {
            if (pos + n > count) {
                n = count - pos;
            }
            // A negative request, or a position already at or past count, returns 0 without moving
            // pos.
            if (n < 0) {
                return 0;
            }
            pos += n;
            return n;
        }

        @Override
        public final int read() {
            // Masking with 0xff maps byte values to 0..255, so a 0xFF byte is not mistaken for the
            // -1 end marker.
            return (pos < count) ? (buf[pos++] & 0xff) : -1;
        }
    }

    public static class FastByteArrayOutputStream extends OutputStream {

        protected byte[] buf = null;

        protected int size = 0;

        public FastByteArrayOutputStream() {
            this(5 * 1024);
        }

        public FastByteArrayOutputStream(int initSize) {
            buf = new byte[initSize];
        }

        /**
         * Grows to the larger of the needed size and double the current length, so repeated small
         * writes copy rarely. With the default 5120 bytes, a 6000-byte total yields 10240, and a
         * 12000-byte total yields 12000.
         */
        private void verifyBufferSize(int sz) {
            if (sz > buf.length) {
                byte[] old = buf;
                int len = old.length;
                buf = new byte[Math.max(sz, 2 * len)];
                System.arraycopy(old, 0, buf, 0, len);
            }
        }

        /**
         * The reader shares buf, so writes or reset after this call change what it sees.
         */
        public InputStream getInputStream() {
            return new FastByteArrayInputStream(buf, size);
        }

        public int getSize() {
            return size;
        }

        /**
         * Discards the written bytes so the buffer can be reused.
         */
        public void reset() {
            // Only size is cleared; the array keeps its grown length and old bytes, which later
            // writes overwrite.
            size = 0;
        }

        @Override
        public final void write(byte b[]) {
            verifyBufferSize(size + b.length);
            System.arraycopy(b, 0, buf, size, b.length);
            size += b.length;
        }

        @Override
        public final void write(byte b[], int off, int len) {
            verifyBufferSize(size + len);
            System.arraycopy(b, off, buf, size, len);
            size += len;
        }

        @Override
        public final void write(int b) {
            verifyBufferSize(size + 1);
            buf[size++] = (byte) b;
        }
    }

    /**
     * Null input returns null. Any failure, such as a non-serializable field, is logged and also
     * yields null, so callers cannot tell it apart from a null input. Closing oos before reading
     * makes sure all buffered data has reached bos.
     */
    public static <T extends Serializable> T copy(T obj) {
        if (obj == null) {
            return null;
        }

        try {
            FastByteArrayOutputStream bos = new FastByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();

            ObjectInputStream bis = new ObjectInputStream(bos.getInputStream());
            return (T) bis.readObject();
        } catch (Exception e) {
            Logger.getDefault().loge(e);
            return null;
        }
    }
}
