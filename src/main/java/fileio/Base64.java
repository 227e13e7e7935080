/*
 * Builds the standard Base64 alphabet once when the class loads, as the 64 ASCII bytes indexed by
 * six-bit values 0 to 63.
 */
package fileio;

import okio.ByteString;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        ByteString.Companion companion = ByteString.Companion;
        ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
