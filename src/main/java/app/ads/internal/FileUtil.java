package app.ads.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The files of the stored signal programs: a folder per program label. */
public final class FileUtil {
    private FileUtil() {
    }

    /** Makes the folder; a fresh one is emptied first. */
    public static void prepareDirectory(File dir, boolean fresh) {
        if (fresh) {
            deleteRecursively(dir);
        }
        dir.mkdirs();
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static File getLabelDir(String label, File root) {
        return new File(root, label);
    }

    public static File getLabelFile(String label, String name, File root) {
        return new File(getLabelDir(label, root), name);
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
