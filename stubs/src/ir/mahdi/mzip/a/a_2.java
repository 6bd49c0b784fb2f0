/*
 * Stand-in for the zip library's unzip helper (not served by a registry): extracts an archive with
 * java.util.zip. Encrypted archives are not supported, so the password must be empty.
 */
package ir.mahdi.mzip.a;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class a_2 {

    /** Unzips {@code zipPath} into the folder {@code destPath}; on a broken archive it logs and stops. */
    public static void a(String zipPath, String destPath, String password) {
        File dest = new File(destPath);
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            Log.w("unzip", zipPath, e);
        }
    }
}
