/*
 * Holds a file path and its display title, set once in the constructor with no setters; both are
 * kept as given, nulls included.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.select.bean;

/**
 * 音频文件
 */
public class Audio {

    private String path;
    private String title;

    public Audio(String path, String title) {
        this.path = path;
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

}
