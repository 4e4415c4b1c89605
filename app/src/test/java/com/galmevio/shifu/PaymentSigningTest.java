/*
 * Checks the signing helpers of three payment integrations (ILiqPayApi, WayForPayBody with
 * HmacMD5Generator, and Md5Util) against signatures computed in the test with the JDK's
 * MessageDigest, Mac and Base64. Each test builds a request from fixed values and compares the
 * app's output with the value it expects. No server or Firebase is involved.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;

import com.galmevio.shifu.epayments.liqpay.api.ILiqPayApi;
import com.galmevio.shifu.epayments.unipay.entities.OrderRequest;
import com.galmevio.shifu.epayments.unipay.entities.StatusRequest;
import com.galmevio.shifu.epayments.unipay.utils.Md5Util;
import com.galmevio.shifu.epayments.wayforpay.WayForPayBody;
import com.galmevio.shifu.view.utils.HmacMD5Generator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The gateways' signing rules, checked against values computed here with the JDK. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSigningTest {
    static String hex(byte[] b) {
        // BigInteger(1, b) reads the bytes as a positive number, and the width b.length * 2 pads
        // with zeros, so a leading zero byte is kept: a 16-byte MD5 gives %032x.
        return String.format("%0" + b.length * 2 + "x", new BigInteger(1, b));
    }

    @Test
    public void liqPayDataIsBase64JsonAndSignatureIsBase64Sha1OfKeyDataKey() throws Exception {
        Map<String, String> params = ILiqPayApi.Companion.createCheckoutParams("pk", "42", "+380501112233", 438.5, "Roll шт: 2", "uk", "UAH");
        String data = ILiqPayApi.Companion.createBase64Data(params);
        // The data parameter is decoded back from Base64 into JSON so that each field can be
        // checked on its own.
        JSONObject json = new JSONObject(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
        assertEquals("3", json.getString("version"));
        assertEquals("pk", json.getString("public_key"));
        assertEquals("pay", json.getString("action"));
        // The amount goes into the JSON as text, 438.5 becoming "438.5".
        assertEquals("438.5", json.getString("amount"));
        assertEquals("UAH", json.getString("currency"));
        assertEquals("42", json.getString("order_id"));
        assertEquals("Roll шт: 2", json.getString("description"));
        // The signature is the SHA-1 of the private key, then the Base64 data, then the key again,
        // with the digest itself Base64-encoded.
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(("sk" + data + "sk").getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.getEncoder().encodeToString(sha1), ILiqPayApi.Companion.createSignature(params, "sk"));
    }

    @Test
    public void wayForPaySignatureIsHmacMd5OfTheFieldsInOrder() throws Exception {
        // RFC 2104 test vector
        assertEquals("750c783e6ab0b503eaa86e310a5db738", HmacMD5Generator.calculateMD5("what do ya want for nothing?", "Jefe"));
        WayForPayBody body = new WayForPayBody();
        body.setMerchantAccount("acc");
        body.setMerchantDomainName("com.galmevio.shifu");
        body.setOrderReference("A1");
        body.setOrderDate(100L);
        body.setAmount(438.0);
        body.setCurrency("UAH");
        body.getProductNames().add("Roll");
        body.getProductCounts().add(2);
        body.getProductPrices().add(219.0);
        // The fields are joined by ';' in a fixed order: account, domain, reference, date and
        // amount, then currency, and after those each product's name, count and price; doubles
        // print in Java form, so 438.0 gives "438.0".
        String text = "acc;com.galmevio.shifu;A1;100;438.0;UAH;Roll;2;219.0";
        assertEquals(text, body.toMerchantSignatureString());
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec("secret".getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        assertEquals(hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))), HmacMD5Generator.calculateMD5(text, "secret"));
    }

    @Test
    public void uniPayHashIsMd5OfKeyAndFieldsJoinedByBar() throws Exception {
        OrderRequest order = new OrderRequest();
        order.setMerchantId("7");
        order.setMerchantUser("u1");
        order.setMerchantOrderId("o1");
        order.setOrderPrice("43850");
        order.setOrderName("n1");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The order hash is the MD5 hex of the key followed by the order's fields, each joined by
        // '|'.
        assertEquals(hex(md5.digest("sk|7|u1|o1|43850|n1".getBytes(StandardCharsets.UTF_8))), Md5Util.INSTANCE.md5(order, "sk"));
        StatusRequest status = new StatusRequest();
        status.setMerchantId("7");
        status.setTransactionId("h1");
        // A status request signs only the merchant id and the transaction id after the key.
        assertEquals(hex(md5.digest("sk|7|h1".getBytes(StandardCharsets.UTF_8))), Md5Util.INSTANCE.md5(status, "sk"));
    }
}
