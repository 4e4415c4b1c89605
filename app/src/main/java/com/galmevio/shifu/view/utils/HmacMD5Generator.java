/*
 * Signs text with a keyed MD5 hash and hex-encodes the 16-byte result.
 */
package com.galmevio.shifu.view.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-MD5 signatures (e.g. WayForPay merchantSignature). */
public final class HmacMD5Generator {
    private HmacMD5Generator() {}

    /** HMAC-MD5 of data (UTF-8) with key, as lowercase hex. */
    public static String calculateMD5(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            // %02x formats a signed byte as its unsigned value with a leading zero, e.g. -1 ->
            // "ff" and 10 -> "0a", so the output is always 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
