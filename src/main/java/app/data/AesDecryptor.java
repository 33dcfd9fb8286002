/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding. The key is the UTF-8 bytes of the
 * password and the IV is a fixed string's bytes, both set once in the constructor. A decryption
 * failure is printed and decrypt returns the empty string.
 */
package app.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public SecretKeySpec key;
    public IvParameterSpec iv;
    public Cipher cipher;

    public AesDecryptor(String password) {
        try {
            this.iv = new IvParameterSpec("example_iv_value".getBytes(StandardCharsets.UTF_8));
            // AES accepts only 16, 24 or 32 key bytes; a password of any other byte length makes
            // init in decrypt throw InvalidKeyException, so decrypt returns "".
            this.key = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "AES");
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public String decrypt(String cipherText) {
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; initialising again on each call resets the CBC state,
            // so one call does not affect the next.
            this.cipher.init(2, key, iv);
            byte[] retval = this.cipher.doFinal(Base64.decode(cipherText, Base64.NO_PADDING));
            // The plaintext bytes are turned into text with the platform's default charset.
            return new String(retval);
        } catch (InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return "";
    }
}
