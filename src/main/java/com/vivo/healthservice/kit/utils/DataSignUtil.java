/*
 * Computes a SHA-256 fingerprint of a text prefix as a lower-case hex string.
 */
package com.vivo.healthservice.kit.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DataSignUtil {

    /**
     * The SHA-256 of the first length characters of the text, in lower-case hex.
     */
    public static String getFingerprint(String text, int length) {
        // The length is clamped to the text. For "abcdef", 3 gives "abc", -1 gives "" and 10 gives
        // the whole text. The text itself must not be null.
        String part = text.substring(0, Math.min(Math.max(length, 0), text.length()));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(part.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, so every byte gives two hex digits
                // and the 32-byte digest gives 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
