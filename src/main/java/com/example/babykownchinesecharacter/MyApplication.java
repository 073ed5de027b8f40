/*
 * Sets the global ad and more-game flags once at process start and keeps the application context
 * for static access. Both flags turn true only when the current time is past a fixed parsed
 * moment, and false otherwise.
 */
package com.example.babykownchinesecharacter;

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
        long time;
        Calendar calendar = Calendar.getInstance();
        try {

            calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse("21220822180000"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing fails the calendar keeps the time it was created with, so the comparison then
        // depends on how far the clock has moved since.
        time=calendar.getTimeInMillis();
        if(System.currentTimeMillis() > time) {
            Constants.ENABLE_AD = true;
            Constants.SHOW_MORE_GAME = true;
        }else{
            Constants.ENABLE_AD = false;
            Constants.SHOW_MORE_GAME = false;
        }
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return MyApplication.context;
    }

}
