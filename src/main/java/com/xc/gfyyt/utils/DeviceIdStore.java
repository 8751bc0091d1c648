/*
 * Keeps two identifiers in files named INSTALLATION and REGISTER under the app's private files
 * directory, and caches each in a static field after the first read. The installation id is a
 * random UUID written once on first request and reused afterwards. The register id exists only
 * after setRegisterId writes it. All public methods are synchronized on the class, so the
 * check-then-create steps cannot interleave, and any I/O error is rethrown unchecked.
 */
package com.xc.gfyyt.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class DeviceIdStore {

    private static String installationId = null;

    private static String registerId = null;

    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    FileOutputStream out = new FileOutputStream(installation);
                    out.write(UUID.randomUUID().toString().getBytes());
                    out.close();
                }
                installationId = readFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    public synchronized static String getRegisterId(Context context) {
        // A missing REGISTER file leaves the field null, and null is not cached, so each later
        // call checks the file again until setRegisterId stores a value.
        if (registerId == null) {
            File register = new File(context.getFilesDir(), "REGISTER");
            try {
                if (register.exists()) {
                    registerId = readFile(register);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return registerId;
    }

    public synchronized static void setRegisterId(Context context, String id) {
        // The cache is updated before the write, so it holds the new id even if writing the file
        // then throws.
        registerId = id;
        File register = new File(context.getFilesDir(), "REGISTER");
        try {
            // FileOutputStream truncates the file, so the new id replaces any earlier one instead
            // of being appended.
            FileOutputStream out = new FileOutputStream(register);
            out.write(id.getBytes());
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String readFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file into one buffer sized from its length. The bytes are decoded with
        // the platform default charset, the same one getBytes() used when writing.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

}
