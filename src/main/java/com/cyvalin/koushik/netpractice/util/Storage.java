/*
 * Keeps attempt data as text files in an Attempts folder under the app's data directory, with
 * create, read, exists and delete by file name. It also checks, locates and renames files in the
 * shared Downloads folder. I/O failures are printed and turned into a default result rather than
 * thrown.
 */
package com.cyvalin.koushik.netpractice.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Storage {

    private static final String DIRECTORY = "Attempts";

    public static void createFile(Context context, String fileName,
                                  String data) {
        try {
            // mkdir makes only the Attempts level, so its parent data directory must already
            // exist. FileWriter truncates any existing file of the same name.
            File file = new File(context.getApplicationInfo().dataDir + "/"
                    + DIRECTORY + "/");
            if (!file.exists()) {
                file.mkdir();
            }
            try (FileWriter writer = new FileWriter(file.getAbsolutePath() + "/"
                    + fileName)) {
                writer.write(data);
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readFile(Context context, String fileName) {
        try {
            // Dropping "/files" from the files directory path leaves the data directory, so this
            // reaches the same Attempts folder that createFile writes to.
            String filePath = (context.getFilesDir().getAbsolutePath() + "/"
                    + DIRECTORY + "/" + fileName).replace("/files", "");
            File file = new File(filePath);
            FileReader fileReader = new FileReader(file);
            try (BufferedReader reader = new BufferedReader(fileReader)) {
                StringBuilder stringBuilder = new StringBuilder();
                String line = reader.readLine();
                // Every line, the last included, gets a trailing newline, so a file holding "42"
                // reads back as "42\n". A missing or unreadable file returns "".
                while (line != null) {
                    stringBuilder.append(line).append("\n");
                    line = reader.readLine();
                }
                return stringBuilder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isFilePresent(Context context, String fileName) {
        String filePath = (context.getFilesDir().getAbsolutePath() + "/"
                + DIRECTORY + "/" + fileName).replace("/files", "");
        File file = new File(filePath);
        return file.exists();
    }

    public static boolean isFilePresentInDownloads(String fileName) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName;
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Points into the public Downloads folder, not the app's Attempts folder, and the file need
     * not exist.
     */
    public static File getFile(String fileName) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName;
        return new File(filePath);
    }

    /**
     * Both names resolve inside Downloads, and the result is renameTo's success flag.
     */
    public static boolean renameFile(String oldName, String newName) {
        File from = getFile(oldName);
        File to = getFile(newName);
        return from.renameTo(to);
    }

    public static boolean deleteFile(Context context, String fileName) {
        String filePath = (context.getFilesDir().getAbsolutePath() + "/"
                + DIRECTORY + "/" + fileName).replace("/files", "");
        File file = new File(filePath);
        // False covers both a file that is not there and a delete that fails.
        if (file.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
