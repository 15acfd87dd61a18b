/*
 * Provides string encryption helpers over the JDK Cipher API that return Base64 text through
 * java.util.Base64. That class exists only from API 26 (O), so below that level encryption returns
 * null and decryption works on an empty array. encrypt and decrypt use the raw UTF-8 key bytes as
 * an AES key and go through cipherOperation with DEFAULT_CIPHER_ALGORITHM. encryptV2 uses a CBC
 * transformation instead, and encryptV3 builds its 128-bit key with a KeyGenerator seeded from the
 * key string. Most exceptions are caught and reported as a null result.
 */
package com.seldevo.chatgpt.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String KEY_ALGORITHM = "AES";
    public final static String ALGORITHM = "AES/CBC/PKCS7Padding";
    /**
     * This is the transformation that cipherOperation uses for both encrypt and decrypt, so the
     * two directions stay compatible.
     */
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String CHAR_SET = "UTF-8";

    public static String encrypt(String content, String encryptKey) {
        try {
            byte[] encryptedBytes = aesEncryptBytes(content.getBytes(Charset.forName("UTF-8")), encryptKey);
            // Below API O the encrypted bytes are discarded and the method falls through to return
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Base64.getEncoder().encodeToString(encryptedBytes);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String decrypt(String content, String decryptKey) {
        try {
            // Spaces are turned back into '+', the character that URL form decoding changes into a
            // space. CR and LF characters are then removed, because the java.util.Base64 basic
            // decoder rejects any character outside its alphabet.
            String retC = content.replaceAll(" ", "+");
            retC = retC.replaceAll("\r|\\r|\n|\\n", "");
            byte[] decryptBytes;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decryptBytes = Base64.getDecoder().decode(retC);
            } else {
                // Below API O there is no decoder, so an empty array is decrypted in place of the
                // input.
                decryptBytes = new byte[]{};
            }
            byte[] decryptedBytes;
            // If decryption fails, aesDecryptBytes returns null. The String constructor then
            // throws, and the catch below turns that into a null result.
            decryptedBytes = aesDecryptBytes(decryptBytes, decryptKey);
            return new String(decryptedBytes, Charset.forName("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }


    private static byte[] aesEncryptBytes(byte[] content, String encryptKey) {
        try {
            return cipherOperation(content, encryptKey.getBytes(Charset.forName("UTF-8")), Cipher.ENCRYPT_MODE);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] aesDecryptBytes(byte[] encryptBytes, String decryptKey) {
        try {
            return cipherOperation(encryptBytes, decryptKey.getBytes(Charset.forName("UTF-8")), Cipher.DECRYPT_MODE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new Cipher is created on every call. The key must encode to 16, 24 or 32 bytes; any other
     * length makes init throw, and the method returns null. ECB takes no IV, so the output depends
     * only on the key and the input, and decryption needs nothing but the same key.
     */
    private static byte[] cipherOperation(byte[] content, byte[] keyBytes, int mode) {
        try {
            SecretKey secretKey = new SecretKeySpec(keyBytes, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            cipher.init(mode, secretKey);
            return cipher.doFinal(content);
        } catch (Exception e) {
            L.e("XXX", "cipherOperation e: " + e.getMessage());
            return null;
        }
    }


    public static String encryptV2(String content, String key) {
        byte[] result = null;
        try {
            // No IV is passed, so during encryption the provider chooses one itself. Only the
            // ciphertext is Base64-encoded and returned.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKey secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            result = cipher.doFinal(content.getBytes("UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(result);
        }
        return null;
    }


    /**
     * Base64-encodes the result of encryptV3, and only on API O and later.
     */
    public static String encryptV3To(String content, String key) {
        byte[] result = encryptV3(content, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(result);
        }
        return null;
    }


    public static byte[] encryptV3(String content, String key) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // The generator is seeded with the key's bytes in the platform default charset, unlike
            // the UTF-8 used elsewhere in this class. Which key it produces depends on the
            // SecureRandom provider.
            keyGenerator.init(128, new SecureRandom(key.getBytes()));
            SecretKey secretKey = keyGenerator.generateKey();
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
            // Plain "AES" leaves the mode and padding to the provider's defaults.
            Cipher cipher = Cipher.getInstance("AES");
            byte[] byteContent = content.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.doFinal(byteContent);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
