/*
 * Static mailbox for an alarm-permission request and a wake-up timer, shared by a requesting side
 * and a polling side. A request call raises a change flag, and the poller's Is...Change method
 * returns true once and clears the flag before the value is read. The result starts deactivated,
 * drops to waiting on each new request and is set by SetResultPermissionAlarm. No field is
 * synchronized or volatile.
 */
package com.obvatra.Native;

public class Action
{
    public static final int RESULT_PERMISSION_ALARM_WAITING = 0;
    public static final int RESULT_PERMISSION_ALARM_PROVIDED = 1;
    public static final int RESULT_PERMISSION_ALARM_DENIED = 2;
    public static final int RESULT_PERMISSION_ALARM_DEACTIV = 3;
    public static final int REQUEST_PERMISSION_ALARM_CHECK = 0;
    public static final int REQUEST_PERMISSION_ALARM_ENABLE = 1;
    public static int RequestPermissionAlarm = REQUEST_PERMISSION_ALARM_CHECK;
    /**
     * Starts at DEACTIV, so IsDeactivResultPermissionAlarm is true until a request or result is
     * set.
     */
    public static int ResultPermissionAlarm  = RESULT_PERMISSION_ALARM_DEACTIV;
    public static boolean ChangeRequestPermissionAlarm = false;

    public static int WakeupTime = 0;
    public static boolean ChangeWakeupTimer = false;






    public static void SendRequestPermissionAlarm(int request)
    {
        ChangeRequestPermissionAlarm = true;
        RequestPermissionAlarm = request;
        // Each new request resets the result to waiting, dropping any earlier answer.
        ResultPermissionAlarm = RESULT_PERMISSION_ALARM_WAITING;
    }







    /**
     * Read and clear: after one request, the first call returns true and the next returns false.
     */
    public static boolean IsChangeRequestPermissionAlarm()
    {
        if(ChangeRequestPermissionAlarm == true)
        {
            ChangeRequestPermissionAlarm = false;
            return true;
        }
        else
        {
            return false;
        }
    }






    public static int GetRequestPermissionAlarm()
    {
        return RequestPermissionAlarm;
    }






    /**
     * Stores any int as given, without checking it against the RESULT constants.
     */
    public static void SetResultPermissionAlarm(int result)
    {
        ResultPermissionAlarm = result;
    }






    public static boolean IsDeactivResultPermissionAlarm()
    {
        if(ResultPermissionAlarm == RESULT_PERMISSION_ALARM_DEACTIV)
        {
            return true;
        }

        return false;
    }






    public static int GetResultPermissionAlarm()
    {
        return ResultPermissionAlarm;
    }







    /**
     * The seconds are stored unchecked; zero or negative values pass through as they are.
     */
    public static void SetWakeupTimer(int sec)
    {
        ChangeWakeupTimer = true;
        WakeupTime = sec;
    }







    /**
     * Same read-and-clear rule as IsChangeRequestPermissionAlarm; a poller that misses a call sees
     * only the latest WakeupTime.
     */
    public static boolean IsChangeWakeupTimer()
    {
        if(ChangeWakeupTimer == true)
        {
            ChangeWakeupTimer = false;
            return true;
        }
        else
        {
            return false;
        }
    }
}
