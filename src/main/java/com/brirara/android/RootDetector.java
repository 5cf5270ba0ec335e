/*
 * Decides whether the device appears rooted by running an interactive /system/bin/sh process and
 * checking several signs in turn, returning true at the first hit. isRooted opens the shell and
 * stores its stdin, stdout and stderr in fields; execCommand writes one command line and polls
 * readAvailable on both outputs, so it works only while isRooted has the shell open. The checks
 * are an su file found by stat or ls in any PATH directory, a /system/app listing that contains
 * "superuser", and Build.TAGS containing test-keys or dev-keys. The shell is destroyed in finally,
 * and an IOException gives false.
 */
package com.brirara.android;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

final class RootDetector {

    private static TagLogger logger = new TagLogger(RootDetector.class);
    private OutputStreamWriter stdinWriter;
    private Reader stdoutReader;
    private Reader stderrReader;

    private String readAvailable(Reader reader) throws IOException {
        StringBuilder output = new StringBuilder();
        // Returns "" without blocking when nothing is waiting. Otherwise it reads in 500-char
        // chunks and continues only while a read fills the buffer, so 1200 waiting chars are read
        // as 500, 500, 200.
        if (reader.ready()) {
            int charsToRead = 500;
            char[] buf = new char[charsToRead];
            int readCount;
            do {
                readCount = reader.read(buf);
                output.append(new String(buf, 0, readCount));
            } while (readCount >= charsToRead);
        }
        return output.toString();
    }

    private List<String> getPathDirs() {
        String PATH = System.getenv("PATH");
        // Each entry gets a trailing separator so "su" can be appended directly:
        // "/sbin:/system/bin/" gives "/sbin/" and "/system/bin/".
        String[] pathArr = PATH.split(":");
        List<String> pathDirectories = new ArrayList<>();
        for (String pathDirectory : pathArr) {
            if (!pathDirectory.endsWith(File.separator)) {
                pathDirectory += File.separator;
            }
            pathDirectories.add(pathDirectory);
        }
        return pathDirectories;
    }

    public String execCommand(String command, String arguments) throws IOException {
        stdinWriter.write(String.format("%s %s\n", command, arguments));
        stdinWriter.flush();

        // It will try to read streams until one of commands will return an output.
        String output = "";
        // Both streams are polled because a failing command writes only to stderr, so output on
        // either one ends the wait.
        while (TextUtils.isEmpty(output)) {
            // Can be stuck here waiting to read all available input stream
            output += readAvailable(stdoutReader);
            output += readAvailable(stderrReader);
        }
        return output;
    }

    boolean isRooted() {
        List<String> pathDirectories = getPathDirs();
        // Runs commands in a shell to look for su binaries
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("/system/bin/sh");
            stdoutReader = new InputStreamReader(p.getInputStream(), UsdkThreeDS2ServiceImpl.utf8Charset);
            stderrReader = new InputStreamReader(p.getErrorStream(), UsdkThreeDS2ServiceImpl.utf8Charset);
            stdinWriter = new OutputStreamWriter(p.getOutputStream(), UsdkThreeDS2ServiceImpl.utf8Charset);

            for (String pathDirectory : pathDirectories) {
                String su = pathDirectory + "su";

                String statReport = execCommand("stat", su);
                // Requiring "File: " keeps a not-found error, which also names the su path, from
                // counting as a hit.
                if (statReport.contains("File: ") &&
                        statReport.contains("su")) {
                    logger.logDebug("su was found here: " + pathDirectory);
                    return true;
                }
                String lsResult = execCommand("ls", su);
                // ls echoes the path itself only when the file exists, so an exact match after
                // trim is required.
                if (lsResult.trim().equals(su)) {
                    logger.logDebug("su was found here: " + pathDirectory);
                    return true;
                }
            }
            String lsAppResult = execCommand("ls", "/system/app/");
            // Lowercased, so a listing entry such as "Superuser.apk" matches.
            if (lsAppResult.toLowerCase().contains("superuser")) {
                return true;
            }

            // Checks whether the build is signed with test or dev keys
            String tags = Build.TAGS;
            if (tags != null) {
                // Reached only when no su binary or superuser app was found; null tags fall
                // through to false.
                return tags.contains("test-keys") || tags.contains("dev-keys");
            }
        } catch (IOException ex) {
            // We can't read files, so we can't detect if device is rooted
            logger.logError("Can't detect root", ex);
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

}
