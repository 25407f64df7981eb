/*
 * Renames every entry of a fixed local directory to ee_1.png, ee_2.png and so on, numbered in the
 * order listFiles returns them, which the platform does not sort.
 */
package com.eltetix;

import java.io.File;

public class Test {
    public static void main(String[] args){
        File file = new File("C:\\Users\\demo\\Desktop\\emoji");
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++){
            // Each new file stays in the same directory; the index is shifted by one so numbering
            // starts at 1.
            File newFile = new File(file.getPath(), "ee_"+(i+1)+".png");
            files[i].renameTo(newFile);
        }
    }
}
