/*
 * Reads and writes single values by key and type in the app-private SharedPreferences file named
 * data. Each setter opens the file, puts one value and commits it on the calling thread; each
 * getter returns the stored value or the given default.
 */
package com.example.babykownchinesecharacter;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsValus {
    public static void setValusBoolean(Context context,String key,boolean value){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(key,value);
        // commit writes to storage before returning, so a read right after sees the value; its
        // boolean result is not passed on.
        editor.commit();
    }
    public static void setValusInt(Context context,String key,int value){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt(key,value);
        editor.commit();
    }
    public static void setValusLong(Context context,String key,long value){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putLong(key,value);
        editor.commit();
    }
    /**
     * A null value removes the key, per the SharedPreferences.Editor contract.
     */
    public static void setValusString(Context context,String key,String value){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString(key,value);
        editor.commit();
    }
    /**
     * Getters return the default when the key is absent and throw ClassCastException when it holds
     * another type, such as an int key read as boolean.
     */
    public static boolean getValusBoolean(Context context,String key,boolean defvalue){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return sp.getBoolean(key,defvalue);
    }
    public static int getValusInt(Context context,String key,int defvalue){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return sp.getInt(key,defvalue);
    }
    public static long getValusLong(Context context,String key,long defvalue){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return sp.getLong(key,defvalue);
    }
    public static String getValusString(Context context,String key,String defvalue){
        SharedPreferences sp=context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return sp.getString(key,defvalue);
    }
}
