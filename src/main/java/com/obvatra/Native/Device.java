/*
 * Shares screen-orientation and virtual-screen state through static fields. SetScreenOrientation
 * stores a new known orientation and raises a flag, which IsChangeScreenOrientation reports once
 * and then clears. SetScreenOrientationVar stores an orientation without raising the flag.
 */
package com.obvatra.Native;

public class Device
{
    public static final int SCREEN_ORIENTATION_UNKNOWN = -1;
    public static final int SCREEN_ORIENTATION_ACTIVITY = 0;
    public static final int SCREEN_ORIENTATION_GAME_LANDSCAPE = 1;
    public static final int SCREEN_ORIENTATION_GAME_PORTRAIT = 2;
    public static int ScreenOrientation = SCREEN_ORIENTATION_UNKNOWN;
    private static boolean ChangeScreenOrientation = false;
    public static boolean ChangeScreenVirtual = false;
    public static boolean StateScreenVirtual = false;






    public static void SetScreenOrientation(int Orientation)
    {
        // Repeats and UNKNOWN are ignored; for example, setting 1 twice raises the flag only once.
        if(Orientation != ScreenOrientation && Orientation != SCREEN_ORIENTATION_UNKNOWN)
        {
            ScreenOrientation = Orientation;
            ChangeScreenOrientation = true;
        }
    }






    public static boolean IsChangeScreenOrientation()
    {
        if(ChangeScreenOrientation == true)
        {
            ChangeScreenOrientation = false;
            return true;
        }
        else
        {
            return false;
        }
    }






    /**
     * Skips both checks, so it can also set UNKNOWN and never signals a change.
     */
    public static void SetScreenOrientationVar(int Orientation)
    {
        ScreenOrientation = Orientation;
    }






    /**
     * Any positive state means on, and zero or negative means off; the change flag is raised on
     * every call, even when the state is unchanged, and nothing here clears it.
     */
    public static void SetScreenVirtual(int state)
    {
        if(state > 0)
        {
            StateScreenVirtual = true;
        }
        else
        {
            StateScreenVirtual = false;
        }
        ChangeScreenVirtual = true;
    }
}
