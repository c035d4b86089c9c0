/*
 * Holds one pending activity launch and a separate action state in static fields. StartActivity
 * records a type code, IsStartActivity checks whether one is pending, and IvStartActivity takes it
 * and resets to none, so each launch is taken once. A second StartActivity made before the take
 * overwrites the first code.
 */
package com.obvatra.Native;

public class Activitys
{
    public static final int ACTIVITY_NONE = -1;
    public static final int ACTIVITY_DRAGON_APP = 2;
    public static final int ACTIVITY_FUTBOLA_GAME = 3;
    public static final int ACTIVITY_GALLERY = 5;
    public static final int ACTIVITY_RATE_APP = 0;
    public static final int ACTIVITY_SHARE_APP = 1;

    public static final int ACTIVITY_CLASSIC_INSTALL = 31;
    public static final int ACTIVITY_CLASSIC_SETTING = 32;
    public static final int ACTIVITY_CLASSIC_VIRTUAL = 33;

    public static final int ACTIVITY_AQUARIO_INSTALL = 41;
    public static final int ACTIVITY_AQUARIO_SETTING = 42;
    public static final int ACTIVITY_AQUARIO_VIRTUAL = 43;

    public static final int ACTIVITY_KOIPOND_INSTALL = 51;
    public static final int ACTIVITY_KOIPOND_SETTING = 52;
    public static final int ACTIVITY_KOIPOND_VIRTUAL = 53;

    /**
     * ACTIVITY_NONE means nothing is pending; passing it to StartActivity cancels a pending
     * launch.
     */
    private static int ActivityType = ACTIVITY_NONE;

    /**
     * ACTIVITY_ACTION_ENDED is declared below, but as a compile-time constant it already equals 10
     * here.
     */
    private static int ActivityAction = Activitys.ACTIVITY_ACTION_ENDED;
    public static final int ACTIVITY_ACTION_ENDED = 10;
    public static final int ACTIVITY_ACTION_START = 0;
    public static final int ACTIVITY_ACTION_OKEY = 3;
    public static final int ACTIVITY_ACTION_WAITING = 2;
    public static final int ACTIVITY_ACTION_CANCEL = 4;
    public static final int ACTIVITY_ACTION_ACTION = 1;






    public static void StartActivity(int Type)
    {
        ActivityType = Type;
    }






    /**
     * Only checks, without consuming, so it can be called any number of times before
     * IvStartActivity.
     */
    public static boolean IsStartActivity()
    {
        if(ActivityType != ACTIVITY_NONE)
        {
            return true;
        }
        else
        {
            return false;
        }
    }






    /**
     * For example, after StartActivity(42) this returns 42, and IsStartActivity then returns
     * false.
     */
    public static int IvStartActivity()
    {
        int Result = ActivityType;
        ActivityType = ACTIVITY_NONE;
        return Result;
    }







    /**
     * Stores any int without checking it against the ACTION constants; the value stays until the
     * next call.
     */
    public static void SetActivityAction(int action)
    {
        ActivityAction = action;
    }






    public static int GetActivityAction()
    {
        return ActivityAction;
    }
}
