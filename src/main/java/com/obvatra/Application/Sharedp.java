/*
 * Reads and writes single int, boolean, long and float values in one private preferences file that
 * every method here shares, so a value stored by a setter comes back from the matching getter
 * under the same key. Each call opens the file again from the given context. Getters return the
 * caller's default when the key is absent or any exception is thrown. Setters swallow every
 * failure, so a caller can't tell whether a write happened.
 */
package com.obvatra.Application;

import android.content.Context;
import android.content.SharedPreferences;

public class Sharedp
{


    /**
     * Name of the one preferences file used by all methods; changing it would make every value
     * stored under the old name unreachable.
     */
    private static final String PREFS_NAME = "com_obvatra_Aquarium3D";


    /**
     * Returns Default both for a missing key and for any failure, so a stored value equal to
     * Default can't be told apart from a missing one.
     */
    public static int GetInt(Context context, String key, int Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // A key that holds another type makes getInt throw ClassCastException, which the catch
            // turns into Default; for example, reading a key written by SetBool through GetInt
            // returns Default.
            return settings.getInt(key, Default);
        }
        catch (Exception e)
        {
            return Default;
        }
    }






    public static void SetInt(Context context, String key, int Data)
    {
        try
        {
            // A fresh editor is made per call, so each setter writes exactly one key.
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(key, Data);
            // commit writes to disk before returning, and its boolean result is ignored.
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }






    public static boolean GetBool(Context context, String key, boolean Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return settings.getBoolean(key, Default);
        }
        catch (Exception e)
        {
            return Default;
        }
    }






    public static void SetBool(Context context, String key, boolean Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, Data);
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }






    public static long GetLong(Context context, String key, long Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // getLong has the same type rule as getInt: a key stored by SetInt read here throws
            // and yields Default.
            return settings.getLong(key, Default);
        }
        catch (Exception e)
        {
            return Default;
        }
    }






    public static void SetLong(Context context, String key, long Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong(key, Data);
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }





    public static float GetFloat(Context context, String key, float Default)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return settings.getFloat(key, Default);
        }
        catch (Exception e)
        {
            return Default;
        }
    }




    public static void SetFloat(Context context, String key, float Data)
    {
        try
        {
            SharedPreferences  settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putFloat(key, Data);
            // Floats are stored as floats, so a value set here must be read back with GetFloat,
            // not GetLong or GetInt.
            editor.commit();
        }
        catch (Exception e)
        {

        }
    }


}
