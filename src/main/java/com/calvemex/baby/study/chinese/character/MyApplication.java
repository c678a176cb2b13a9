/*
 * Turns ads and the more-game option on or off at startup by comparing the device clock with one
 * fixed parsed moment. It then keeps the application context in a static field for getAppContext.
 */
package com.calvemex.baby.study.chinese.character;

import android.app.Application;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        //获取Calendar实例
        Calendar calendar = Calendar.getInstance();
        //通过字符串传入日期（共14位字符，否则解析会报错）
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
        // If parsing fails, the calendar keeps the instant it was created, so the check then
        // compares against the startup time.
        try {
            //按格式解析时间字符串并写入Calendar
            calendar.setTime(s.parse("20220817180000"));
        } catch (ParseException e) {
            //格式错误会报错提醒...
            e.printStackTrace();
        }
        //将日期转换为毫秒数
        long pointTime = calendar.getTimeInMillis();
        //把设备的系统时间与设定的日期比较，超过设定时间后开启广告和更多游戏
        if (System.currentTimeMillis()>pointTime){
            Constants.ENABLE_AD=true;
            Constants.SHOW_MORE_GAME=true;
        }else {
            Constants.ENABLE_AD=false;
            Constants.SHOW_MORE_GAME=false;
        }
        if (Constants.ENABLE_AD){
        }
        // Set after the flags, so getAppContext returns null until onCreate has run.
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
