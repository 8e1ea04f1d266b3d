/*
 * Copies one file to another through NIO file channels, with a public wrapper that turns I/O
 * failures into false. The private copy first calls FileUtils helpers on the source path and on
 * the destination folder and name, then streams the whole source into the destination.
 */
package com.quadevan.myapplication.util.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class CopyFileUtils {
    private static void copyFileUsingChannel(String storePath, String filePath, String fileName) throws IOException {
        File source;
        File dest;
        /*如果文件夹不存在，创建文件夹*/
        source = new File(storePath);
        // This is plain string concatenation, so filePath needs a trailing separator: "/data/out"
        // + "a.txt" gives "/data/outa.txt".
        dest = new File(filePath+fileName);


        FileUtils.makeRootDirectory(storePath);      //判断文件夹是否存在，如果不存在，创建文件夹
        FileUtils.makeFilePath(filePath,fileName); //判断文件是否存在，如果不存在，创建文件

        // Both channels are closed when the copy ends, whether or not it failed.
        try (FileChannel sourceChannel = new FileInputStream(source).getChannel();
             FileChannel destChannel = new FileOutputStream(dest).getChannel()) {
            // The byte count comes from the source's size at the moment of the call, and writing
            // starts at offset 0 of the destination.
            destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
        }


    }

    /**
     * function:从旧文件夹复制到新文件夹
     */
    public static boolean CopyFile(String storePath, String filePath, String fileName) {
        try {
            copyFileUsingChannel(storePath, filePath, fileName);
            return true;
        } catch (IOException io) {
            io.printStackTrace();
            return false;
        }
    }

}
