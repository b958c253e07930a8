/*
 * File-system helpers on java.io.File that report failure through return values rather than
 * exceptions, except copy. listFiles is the shared walker: clearFolder and getFolderSizeText both
 * total file lengths from it. deleteDir and clearFolder remove folders depth first.
 */
package com.dorrivel.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * Makes the file's folders and the empty file if they are missing.
     */
    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // An existing file counts as success. A folder that could not be made surfaces as an
            // IOException from createNewFile and is returned as false.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Children go first because File.delete fails on a folder that still has
                    // contents.
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        // Only this folder's own delete decides the result; failures inside it are ignored.
        return dir.delete();
    }

    /**
     * Deletes what the folder holds and keeps the folder; returns the bytes freed.
     */
    public static long clearFolder(File dir) {
        long freed = 0;
        for (File file : listFiles(dir, true)) {
            // The length is read before delete, since a deleted file reports 0.
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        // The files are gone by now, so this pass removes the emptied sub-folders.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return freed;
    }

    /**
     * The files in dir (not folders), with those of its sub-folders when recursive.
     */
    public static List<File> listFiles(File dir, boolean recursive) {
        List<File> files = new ArrayList<>();
        // listFiles returns null for a missing path or a plain file, which gives an empty list.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    if (recursive) {
                        files.addAll(listFiles(child, true));
                    }
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }

    public static String getFolderSizeText(String path) {
        long size = 0;
        for (File file : listFiles(new File(path), true)) {
            size += file.length();
        }
        return formatSize(size);
    }

    public static String formatSize(long size) {
        if (size <= 0) {
            return "0K";
        }
        String[] units = {"B", "K", "M", "G", "T"};
        // The group is the power of 1024 at or below the size, capped at T: 1536 gives a log base
        // 1024 of about 1.06, so group 1, printed as 1.5K.
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, group)) + units[group];
    }

    public static boolean isFileValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static void copy(File source, File target) throws IOException {
        // Both streams close when the block ends, and the target is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
