/* Part of the backend stand-in (stubs/backend): the app's server is not to be had, so this small server answers its calls on 127.0.0.1. */
package com.velderen.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The pictures the stand-in serves under /img/: a solid-colour PNG whose colour comes from the
 * picture's name; names starting with "qr-" get a square block pattern made from the name's hash
 * instead (the voucher code of an order).
 */
final class Png {

    private Png() {
    }

    static byte[] forName(String name) {
        return name.startsWith("qr-") ? pattern(name) : solid(name, 160, 120);
    }

    /** A width x height picture of one colour taken from the name's hash. */
    static byte[] solid(String name, int width, int height) {
        int h = name.hashCode();
        // Light, saturated enough colours: each channel between 96 and 223.
        int r = 96 + ((h >>> 16) & 0x7f);
        int g = 96 + ((h >>> 8) & 0x7f);
        int b = 96 + (h & 0x7f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        return encode(width, height, raw);
    }

    /** A 21 x 21 grid of black and white blocks (8 px each) drawn from the SHA-256 of the name. */
    static byte[] pattern(String name) {
        byte[] bits;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] first = md.digest(name.getBytes(StandardCharsets.UTF_8));
            byte[] second = md.digest(first);
            bits = new byte[64];
            System.arraycopy(first, 0, bits, 0, 32);
            System.arraycopy(second, 0, bits, 32, 32);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int cells = 21;
        int cell = 8;
        int size = cells * cell;
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                int cx = x / cell;
                int cy = y / cell;
                int n = cy * cells + cx;
                boolean dark = ((bits[(n / 8) % bits.length] >> (n % 8)) & 1) == 1;
                // The three corner squares of a scan code.
                if (corner(cx, cy) || corner(cells - 1 - cx, cy) || corner(cx, cells - 1 - cy)) {
                    dark = cornerDark(cx, cy, cells);
                }
                byte v = (byte) (dark ? 0 : 255);
                raw[i++] = v;
                raw[i++] = v;
                raw[i++] = v;
            }
        }
        return encode(size, size, raw);
    }

    private static boolean corner(int cx, int cy) {
        return cx < 7 && cy < 7;
    }

    private static boolean cornerDark(int cx, int cy, int cells) {
        int x = cx < 7 ? cx : cells - 1 - cx;
        int y = cy < 7 ? cy : cells - 1 - cy;
        int ring = Math.min(Math.min(x, y), Math.min(6 - x, 6 - y));
        return ring != 1;
    }

    private static byte[] encode(int width, int height, byte[] raw) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.writeByte(8);   // bit depth
            d.writeByte(2);   // colour type: RGB
            d.writeByte(0);   // compression
            d.writeByte(0);   // filter
            d.writeByte(0);   // interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                idat.write(buf, 0, n);
            }
            deflater.end();
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
