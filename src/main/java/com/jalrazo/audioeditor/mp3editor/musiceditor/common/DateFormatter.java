/*
 * Converts duration text in hours:minutes:seconds.fraction form into whole milliseconds. If
 * parsing fails, it reports through CommonException.crash and returns -1.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateFormatter {

    /**
     * 解析时长转毫秒数
     * @param durationStr 时长字段
     * @return 毫秒数
     */
    public static int parseDuration(String durationStr){
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SS");
            Date date = simpleDateFormat.parse(durationStr);
            int hour = date.getHours();
            int minute = date.getMinutes();
            int second = date.getSeconds();
            // Example: 01:02:03.45 gives (1*3600 + 2*60 + 3) * 1000 = 3723000; the fractional part
            // after the dot is dropped.
            return (hour * 3600 + minute * 60 + second) * 1000;
        }catch (Exception e) {
            CommonException.crash(e);
        }
        return -1;
    }

}
