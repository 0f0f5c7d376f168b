/*
 * Static helpers for local file access that log failures instead of throwing them. readFileText
 * reads a UTF-8 file into one string, fileExists tests a path, and writeFileText overwrites a file
 * and reports the outcome as 0 or -1. No state is kept between calls.
 */
package com.selnera;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

public abstract class FileUtils {
    /**
     * Returns null when the file is missing, the joined lines when reading succeeds, and an empty
     * string after an IOException, so callers can tell the three cases apart. readLine strips line
     * terminators and none are added back, so "a\nb" comes back as "ab".
     */
    public static String readFileText(String path, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();


        BufferedReader bufferedReader  = null;
        try {

            File file = new File(path, fileName);
            if (!file.exists()) return null;

            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();

        } catch (IOException e) {
            Logger2.logThrowable(e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignore) {}
            }
        }

        return "";
    }

    public static boolean fileExists(String filePath) {
        try {
            // A null or empty path returns false without touching the file system. Any exception,
            // such as a security denial, is logged and also gives false.
            if (StringUtils.isEmpty(filePath)) {
                return false;
            }

            File file = new File(filePath);
            return file.exists();
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }

        return false;
    }

    public static int writeFileText(String filename, String data) {
        Writer writer = null;
        try {
            // write to local file, replacing any previous content
            File configFile = new File(filename);
            // FileWriter encodes with the platform default charset, while readFileText decodes as
            // UTF-8.
            writer = new FileWriter(configFile, false);
            writer.write(data);
            return 0;
        } catch (Throwable t) {
            // A failure is logged under DeviceConstants.devicesKey and reported as -1. The close
            // in finally still runs, and that close is what flushes the written data.
            Logger2.logDetail(DeviceConstants.devicesKey, t.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {}
            }
        }

        return -1;
    }
}
