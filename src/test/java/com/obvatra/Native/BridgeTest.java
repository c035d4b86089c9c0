/*
 * Checks the static slots of the com.obvatra.Native bridge classes. A setter stores a value or
 * request, and an Is or Give call reports it once and clears it. Later writes replace earlier
 * ones. It also checks that both Sharedp classes read the same stored values and give the default
 * when a key is read as another type.
 */
package com.obvatra.Native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void bothSharedpReadBackAndFallBackOnAnotherType() {
        Context context = RuntimeEnvironment.getApplication();

        Sharedp.SetInt(context, "speed", 5);
        assertEquals(5, Sharedp.GetInt(context, "speed", 0));
        // A float read of the int key gives the passed default 1f, not 5 and not an exception.
        assertEquals(1f, Sharedp.GetFloat(context, "speed", 1f), 0f);

        // The older class shares the same file
        assertEquals(5, com.obvatra.Application.Sharedp.GetInt(context, "speed", 0));
        com.obvatra.Application.Sharedp.SetInt(context, "fish", 7);
        assertEquals(7, Sharedp.GetInt(context, "fish", 0));
        assertFalse(Sharedp.GetBool(context, "fish", false));
    }

    @Test
    public void actionFlagsAreReadAndCleared() {
        Action.SendRequestPermissionAlarm(Action.REQUEST_PERMISSION_ALARM_ENABLE);
        // Two sends leave one pending change: the first IsChange call takes it and the second
        // finds none.
        Action.SendRequestPermissionAlarm(Action.REQUEST_PERMISSION_ALARM_ENABLE);
        assertEquals(Action.RESULT_PERMISSION_ALARM_WAITING, Action.GetResultPermissionAlarm());
        assertTrue(Action.IsChangeRequestPermissionAlarm());
        assertFalse(Action.IsChangeRequestPermissionAlarm());

        // Both calls raise the same single change flag, and only the later value, 60, is kept.
        Action.SetWakeupTimer(30);
        Action.SetWakeupTimer(60);
        assertTrue(Action.IsChangeWakeupTimer());
        assertFalse(Action.IsChangeWakeupTimer());
        assertEquals(60, Action.WakeupTime);
    }

    @Test
    public void activitysAndAdvertisingHoldOneRequestUntilTaken() {
        Activitys.StartActivity(Activitys.ACTIVITY_RATE_APP);
        // The second start replaces the first, so RATE_APP is lost; IsStartActivity only looks,
        // while IvStartActivity takes the request and resets the slot to ACTIVITY_NONE.
        Activitys.StartActivity(Activitys.ACTIVITY_GALLERY);
        assertTrue(Activitys.IsStartActivity());
        assertEquals(Activitys.ACTIVITY_GALLERY, Activitys.IvStartActivity());
        assertEquals(Activitys.ACTIVITY_NONE, Activitys.IvStartActivity());
        assertFalse(Activitys.IsStartActivity());

        Advertising.LoadAdvertising();
        // Show overwrites the pending load, and GiveRequest hands it out once before returning
        // ADS_REQUEST_NONE.
        Advertising.ShowAdvertising();
        assertEquals(Advertising.ADS_REQUEST_SHOW, Advertising.GiveRequest());
        assertEquals(Advertising.ADS_REQUEST_NONE, Advertising.GiveRequest());
    }

    @Test
    public void orientationChangesOnlyForANewKnownValue() {
        Device.SetScreenOrientation(Device.SCREEN_ORIENTATION_GAME_PORTRAIT);
        // Clears any change the first set raised; setting the same value again, then UNKNOWN, must
        // raise nothing.
        Device.IsChangeScreenOrientation();
        Device.SetScreenOrientation(Device.SCREEN_ORIENTATION_GAME_PORTRAIT);
        Device.SetScreenOrientation(Device.SCREEN_ORIENTATION_UNKNOWN);
        assertFalse(Device.IsChangeScreenOrientation());
        Device.SetScreenOrientation(Device.SCREEN_ORIENTATION_GAME_LANDSCAPE);
        assertTrue(Device.IsChangeScreenOrientation());
        assertFalse(Device.IsChangeScreenOrientation());

        Screend.SetScreenOrientation(Screend.SCREEN_ORIENTATION_GAME_PORTRAIT);
        // UNKNOWN leaves the stored PORTRAIT in place; the pending change is reported once and
        // then cleared.
        Screend.SetScreenOrientation(Screend.SCREEN_ORIENTATION_UNKNOWN);
        assertEquals(Screend.SCREEN_ORIENTATION_GAME_PORTRAIT, Screend.ScreenOrientation);
        assertTrue(Screend.IsChangeScreenOrientation());
        assertFalse(Screend.IsChangeScreenOrientation());

        Device.SetScreenVirtual(0);
        assertTrue(Device.ChangeScreenVirtual);
        assertFalse(Device.StateScreenVirtual);
    }

    @Test
    public void executerAbortIsTakenOncePauseIsLeft() {
        Executer.SetAborteCommand();
        assertTrue(Executer.IvAborted());
        assertFalse(Executer.IvAborted());

        Executer.SetExecuterCommand(Executer.EXECUTER_COMMAND_PAUSE);
        // Setting a command other than abort leaves the abort flag clear; taking the command
        // resets it to EXECUTER_COMMAND_FREELY.
        assertFalse(Executer.IvAborted());
        assertEquals(Executer.EXECUTER_COMMAND_PAUSE, Executer.GiveExecuterCommand());
        assertEquals(Executer.EXECUTER_COMMAND_FREELY, Executer.GiveExecuterCommand());
    }
}
