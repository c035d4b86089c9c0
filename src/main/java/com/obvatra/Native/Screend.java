/*
 * Holds a process-wide screen orientation together with a one-shot change flag.
 * SetScreenOrientation records a new known orientation and raises the flag;
 * IsChangeScreenOrientation returns the flag and clears it, so each change is reported once.
 */
package com.obvatra.Native;

public class Screend
{
    public static final int SCREEN_ORIENTATION_UNKNOWN=-1;
    public static final int SCREEN_ORIENTATION_ACTIVITY=0;
    public static final int SCREEN_ORIENTATION_GAME_LANDSCAPE=1;
    public static final int SCREEN_ORIENTATION_GAME_PORTRAIT=2;
    public static int ScreenOrientation=SCREEN_ORIENTATION_UNKNOWN;

    private static boolean ChangeScreenOrientation=false;

    public static boolean IsChangeScreenOrientation()
    {
        boolean res=ChangeScreenOrientation;
        ChangeScreenOrientation=false;
        return  res;
    }

    public static void SetScreenOrientation(int orient)
    {
        if(orient!=ScreenOrientation)
        {
            // -1 is SCREEN_ORIENTATION_UNKNOWN, so an unknown value never overwrites a known one:
            // after setting 1, calling with -1 leaves 1 and raises no flag.
            if(orient!=-1)
            {
                ScreenOrientation=orient;
                ChangeScreenOrientation=true;
            }
        }
    }


}
