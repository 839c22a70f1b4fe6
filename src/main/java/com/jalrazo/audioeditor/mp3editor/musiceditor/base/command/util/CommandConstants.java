/*
 * Holds three text markers: the labels that come before the duration, current progress time and
 * bitrate values.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.base.command.util;

public class CommandConstants {

    /**
     * 时长
     */
    public static final String DURATION = "Duration:";
    /**
     * 当前进度
     */
    public static final String TIME = "time=";
    /**
     * 码率
     */
    public static final String BITRATE = "bitrate=";

}
