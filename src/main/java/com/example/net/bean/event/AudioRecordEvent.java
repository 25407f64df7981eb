/*
 * Carries a file path fixed at construction and exposed only through a getter.
 */
package com.example.net.bean.event;

public class AudioRecordEvent {
    private String filePath;

    public AudioRecordEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
