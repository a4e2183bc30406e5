package com.game.update.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Passwords go to the server as the lower-case hex MD5 of the text typed. */
public final class PasswordHasher {

    private PasswordHasher() {
    }

    /** MD5 of the password; a null field counts as empty. */
    public static String hash(String password) {
        return md5Encode(password == null ? "" : password);
    }

    public static String md5Encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
