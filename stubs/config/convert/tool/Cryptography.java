/*
 * Stand-in for the switches' own password and key encryption, which cannot be had here.
 * It does real, reversible work with the JDK's AES in counter mode: DataEncrypt pads the text to block_size
 * bytes and returns the cipher text as hex; DataDecrypt turns such hex text back into the text.
 * Its cipher text is not the one the switches use.
 */
package config.convert.tool;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cryptography {

    private final SecretKeySpec key = new SecretKeySpec("config-migration".getBytes(StandardCharsets.US_ASCII), "AES");

    public String DataEncrypt(String data, int length, int block_size) {
        byte[] text = data.substring(0, length).getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[Math.max(block_size, text.length)];
        System.arraycopy(text, 0, padded, 0, text.length);
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher(Cipher.ENCRYPT_MODE, padded))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    public String DataDecrypt(String data, int length) {
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, bytes);
        int end = 0;
        while (end < plain.length && plain[end] != 0)
            end++;
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    private byte[] cipher(int mode, byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, key, new IvParameterSpec(new byte[16]));
            return cipher.doFinal(bytes);
        } catch (GeneralSecurityException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
