/*
 * Tracks the exact-alarm permission through one shared atomic status and schedules one exact
 * wakeup broadcast. Both permission methods reset the status to WAITING and clear statusReported.
 * They then post a UI-thread check that sets PROVIDED or DENIED, and the request variant also
 * opens the system settings screen when the answer is denied. Callers poll getPermissionStatus,
 * which yields WAITING until the posted check finishes, then the result once, then DEACTIV until
 * the next check or request. scheduleWakeup posts an RTC_WAKEUP exact alarm that fires
 * AlarmWallpaperReceiver, and does nothing when exact alarms are not allowed.
 */
package app.scene;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.obvatra.Aquarium3D.AlarmWallpaperReceiver;
import com.obvatra.Native.Action;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AlarmScheduler {
    /**
     * Starts true, so polls report DEACTIV until a check or request clears it.
     */
    public static boolean statusReported = true;
    public static final AtomicInteger permissionStatus = new AtomicInteger(Action.RESULT_PERMISSION_ALARM_WAITING);

    public static void checkExactAlarmPermission(Activity activity) {
        try {
            // The status goes back to WAITING before the flag is cleared, so a poll in between
            // cannot pick up the previous run's result and mark it reported.
            permissionStatus.set(Action.RESULT_PERMISSION_ALARM_WAITING);
            statusReported = false;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                        // canScheduleExactAlarms exists from API 31; on older releases no grant is
                        // needed, so the check falls through to PROVIDED.
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (!alarmManager.canScheduleExactAlarms()) {
                                getPermissionStatusValue().set(Action.RESULT_PERMISSION_ALARM_DENIED);
                                return;
                            }
                        }
                        getPermissionStatusValue().set(Action.RESULT_PERMISSION_ALARM_PROVIDED);
                    } catch (Exception ex) {
                        // Any failure here, including a null AlarmManager, is reported as DENIED.
                        getPermissionStatusValue().set(Action.RESULT_PERMISSION_ALARM_DENIED);
                        Log.d("logo", "AppAction.CheckPermissionAlarm  " + ex);
                    }
                }
            });
        } catch (Exception ex) {
            // Reached only if posting to the UI thread itself throws.
            permissionStatus.set(Action.RESULT_PERMISSION_ALARM_DENIED);
            Log.d("logo", "AppAction.CheckPermissionAlarm  " + ex);
        }
    }

    // ------------------------------------------------------------
    // Request exact alarm permission
    // ------------------------------------------------------------
    public static void requestExactAlarmPermission(Activity activity) {
        try {
            permissionStatus.set(Action.RESULT_PERMISSION_ALARM_WAITING);
            statusReported = false;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= 31) {
                            if (!alarmManager.canScheduleExactAlarms()) {
                                // The status is DENIED as the settings screen opens and is not
                                // updated when the user returns; a later checkExactAlarmPermission
                                // call is needed to see a grant.
                                getPermissionStatusValue().set(Action.RESULT_PERMISSION_ALARM_DENIED);

                                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                                // The package URI points the settings screen at this app's own
                                // entry.
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                                return;
                            }
                        }

                        getPermissionStatusValue().set(Action.RESULT_PERMISSION_ALARM_PROVIDED);

                    } catch (Exception ex) {
                        getPermissionStatusValue().set(Action.RESULT_PERMISSION_ALARM_DENIED);
                        Log.d("logo", "AppAction.CheckPermissionAlarm  " + ex);
                    }
                }
            });
        } catch (Exception ex) {
            permissionStatus.set(Action.RESULT_PERMISSION_ALARM_DENIED);
            Log.d("logo", "AppAction.CheckPermissionAlarm  " + ex);
        }
    }

    public static int getPermissionStatus() {
        try {
            // Trace: after a request, polls return WAITING while the posted check is pending, then
            // PROVIDED or DENIED once, then DEACTIV.
            if (statusReported) return Action.RESULT_PERMISSION_ALARM_DEACTIV;

            int r = permissionStatus.get();
            // A WAITING read leaves the flag false, so polling continues.
            if (r != Action.RESULT_PERMISSION_ALARM_WAITING) statusReported = true;
            return r;

        } catch (Exception ex) {
            Log.d("logo", "AppAction.GetStatusCheckPermissionAlarm  " + ex);
            return Action.RESULT_PERMISSION_ALARM_DEACTIV;
        }
    }

    /**
     * delayMillis is an int, so the longest delay is about 24.8 days; it is added to wall-clock
     * time.
     */
    public static void scheduleWakeup(Activity activity, int delayMillis) {

        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AlarmManager alarmManager =
                                (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= 31) {
                            if (!alarmManager.canScheduleExactAlarms()) {
                                // Without the grant no alarm is set and nothing is reported back
                                // to the caller.
                                return;
                            }
                        }

                        Intent intent = new Intent(activity, AlarmWallpaperReceiver.class);

                        // The fixed request code 186 with FLAG_UPDATE_CURRENT yields the same
                        // PendingIntent on each call, so AlarmManager replaces an earlier pending
                        // wakeup instead of adding a second one; FLAG_IMMUTABLE is required for
                        // PendingIntents on API 31 and later.
                        PendingIntent pIntent =
                                PendingIntent.getBroadcast(activity, 186, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // Example: delayMillis 60000 sets the trigger one minute after the current
                        // wall-clock time; a trigger already in the past fires at once.
                        long trigger = System.currentTimeMillis() + delayMillis;

                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, trigger, pIntent);

                    } catch (Exception ex) {
                        Log.d("logo", "AppAction.SetWakeupTimer  " + ex);
                    }
                }
            });
        } catch (Exception ex) {
            Log.d("logo", "AppAction.SetWakeupTimer  " + ex);
        }
    }

    /**
     * Returns the live shared object, so a set on it changes what getPermissionStatus reads.
     */
    public static AtomicInteger getPermissionStatusValue() {
        return permissionStatus;
    }
}
