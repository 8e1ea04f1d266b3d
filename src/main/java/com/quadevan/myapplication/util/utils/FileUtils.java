/*
 * Creates a directory with its parents, or an empty file inside it, leaving ones that already
 * exist untouched.
 */
package com.quadevan.myapplication.util.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * 生成文件夹，已存在时不做处理
     */
    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 生成文件：先生成文件夹 filePath，再生成文件 filePath + fileName，已存在时不做处理
     */
    public static void makeFilePath(String filePath, String fileName) throws IOException {
        makeRootDirectory(filePath);
        // Plain concatenation, so filePath needs a trailing separator, e.g. "/a/" + "b.txt".
        File file = new File(filePath + fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
    }
}
