/*
 * Typed read and write helpers over one private SharedPreferences file. Each getter returns the
 * stored value or the caller's default, and also returns the default when any exception is thrown,
 * such as a NullPointerException from a null context. Each setter writes one key and commits it
 * synchronously; exceptions are caught and ignored, so callers get no signal that a write did not
 * persist.
 */
package com.obvatra.Native;

import android.content.Context;
import android.content.SharedPreferences;

public class Sharedp
{
    public static boolean GetBool(Context context,String name,boolean defaultvalue)
    {
        try
        {
            SharedPreferences preferences=context.getSharedPreferences("com_obvatra_Aquarium3D",Context.MODE_PRIVATE);
            // getBoolean throws ClassCastException when the name holds another type, so a key
            // written with SetInt comes back here as defaultvalue.
            return preferences.getBoolean(name,defaultvalue);
        }
        catch (Exception ex)
        {
            return defaultvalue;
        }
    }

    public static float GetFloat(Context context,String name,float defaultvalue)
    {
        try
        {
            SharedPreferences preferences=context.getSharedPreferences("com_obvatra_Aquarium3D",Context.MODE_PRIVATE);
            // Stored ints are not widened: a key written with SetInt makes getFloat throw, and the
            // default is returned.
            return preferences.getFloat(name,defaultvalue);
        }
        catch (Exception ex)
        {
            return defaultvalue;
        }
    }

    public static int GetInt(Context context,String name,int defaultvalue)
    {
        try
        {
            SharedPreferences preferences=context.getSharedPreferences("com_obvatra_Aquarium3D",Context.MODE_PRIVATE);
            return preferences.getInt(name,defaultvalue);
        }
        catch (Exception ex)
        {
            return defaultvalue;
        }
    }

    public static long GetLong(Context context,String name,long defaultvalue)
    {
        try
        {
            SharedPreferences preferences=context.getSharedPreferences("com_obvatra_Aquarium3D",Context.MODE_PRIVATE);
            // Likewise a key written with SetInt is an Integer, which getLong cannot cast to Long,
            // so the default is returned.
            return preferences.getLong(name,defaultvalue);
        }
        catch (Exception ex)
        {
            return defaultvalue;
        }
    }


    public static void SetBool(Context context,String name,boolean value)
    {
        try
        {
            // The same file and mode as every getter.
            SharedPreferences preferences = context.getSharedPreferences("com_obvatra_Aquarium3D", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(name, value);
            // commit writes to disk before returning; its boolean result is not checked.
            edit.commit();
        }
        catch (Exception ex)
        {

        }
    }

    public static void SetFloat(Context context,String name,float value)
    {
        try
        {
            SharedPreferences preferences = context.getSharedPreferences("com_obvatra_Aquarium3D", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putFloat(name, value);
            edit.commit();
        }
        catch (Exception ex)
        {

        }
    }

    public static void SetInt(Context context,String name,int value)
    {
        try
        {
            SharedPreferences preferences = context.getSharedPreferences("com_obvatra_Aquarium3D", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(name, value);
            edit.commit();
        }
        catch (Exception ex)
        {

        }
    }

    public static void SetLong(Context context,String name,long value)
    {
        try
        {
            SharedPreferences preferences = context.getSharedPreferences("com_obvatra_Aquarium3D", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(name, value);
            edit.commit();
        }
        catch (Exception ex)
        {

        }
    }

}
