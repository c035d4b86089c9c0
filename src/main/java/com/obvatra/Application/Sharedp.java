package com.obvatra.Application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over one preferences file. All types share one key space, so reading a key with a
 * different type than it was stored with throws inside the getter and yields the default.
 */
public class Sharedp
{


    /**
     * Renaming this orphans every stored value; getters then return their defaults.
     */
    private static final String PREFS_NAME = "com_obvatra_Aquarium3D";


    /**
     * Returns Default if the key is missing or on any exception.
     */
    public static int GetInt(Context context, String obj, int Default)
    {
        try
        {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
            int dvalue = settings.getInt(obj, Default);
            return dvalue;
        }
        catch (Exception e)
        {
            return Default;
        }
    }






    /**
     * commit() writes synchronously and blocks the caller; failures are swallowed and never
     * reported.
     */
    public static void SetInt(Context context, String obj, int Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(obj, Data);
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }






    /**
     * Same contract as GetInt: Default on a missing key or any error.
     */
    public static boolean GetBool(Context context, String obj, boolean Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
            boolean dvalue = settings.getBoolean(obj, Default);
            return dvalue;
        }
        catch (Exception e)
        {
            return Default;
        }
    }






    /**
     * Same as SetInt: synchronous, failures silent.
     */
    public static void SetBool(Context context, String obj, boolean Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(obj, Data);
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }






    /**
     * Same contract as GetInt.
     */
    public static long GetLong(Context context, String obj, long Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
            long dvalue = settings.getLong(obj, Default);
            return dvalue;
        }
        catch (Exception e)
        {
            return Default;
        }
    }






    /**
     * Same as SetInt.
     */
    public static void SetLong(Context context, String obj, long Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong(obj, Data);
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }





    /**
     * Same contract as GetInt.
     */
    public static float GetFloat(Context context, String obj, float Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
            float dvalue = settings.getFloat(obj, Default);
            return dvalue;
        }
        catch (Exception e)
        {
            return Default;
        }
    }




    /**
     * Same as SetInt.
     */
    public static void SetFloat(Context context, String obj, float Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putFloat(obj, Data);
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }


}
