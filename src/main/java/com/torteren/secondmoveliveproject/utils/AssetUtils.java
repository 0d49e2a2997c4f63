/*
 * Reads a whole file from the app's assets into a string, decoding the bytes as UTF-8.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {
    /** The asset file's text, or "" when it can't be read. */
    public static String getJson(String fileName, Context context) {
        // try-with-resources closes the stream on both the normal and the exception path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies at most 8192 bytes per read until read returns -1; for example, a 20 000-byte
            // file may arrive as 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file also yields an empty string, so callers can't tell it from an empty
            // file.
            return "";
        }
    }
}
