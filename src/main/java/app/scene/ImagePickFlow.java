/*
 * Drives one image pick and background load as a state machine advanced by repeated process calls.
 * start records the target path and size and arms the flow only while idle. The next process call
 * opens the picker, and later calls poll AppActions' pick state with an 8-second timeout. A picked
 * URI starts a BackgroundImageLoader, which is then polled until it saves or fails, after which
 * the flow is idle again.
 */
package app.scene;

import android.app.Activity;
import android.net.Uri;

import com.obvatra.Native.Activitys;
import com.obvatra.Native.Executer;

/**
 * Internal state: 10 idle, 0 pick requested, 2 waiting for the picker, 3 loading. process() returns
 * the Activitys.ACTIVITY_ACTION codes instead.
 */
public class ImagePickFlow {
    public final Activity activity;
    public int state;

    /**
     * Null until a pick succeeds; state 3, the only state that reads it, is entered just after it
     * is assigned.
     */
    public BackgroundImageLoader task = null;

    public String path;
    public int targetWidth;
    public int targetHeight;

    /**
     * Set when the picker opens; the 8-second timeout is measured from it.
     */
    public long startTime;

    public ImagePickFlow(Activity activity) {
        this.activity = activity;
        this.state = 10;
    }

    /**
     * 觸發 pick flow
     */
    public void start(String path, int targetWidth, int targetHeight) {
        // Ignored unless idle, so a second start cannot change path or size while a pick or load
        // is running.
        if (this.state != 10) return;

        this.path = path;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;

        this.state = 0;
    }

    /**
     * 每次呼叫推進 pick flow
     *
     * @return 10: idle, 0: picker opened, 1: waiting for image, 2: loading, 3: image saved, 4: failed or no image
     */
    public int process() {
        long nowTime = System.currentTimeMillis();

        switch (this.state) {
            case 10:
                // idle
                break;

            case 0:
                // start pick image
                this.startTime = nowTime;
                // Moved to 2 before the picker is posted, so the next call polls for the result
                // instead of opening a second picker.
                this.state = 2;
                AppActions.pickImage(this.activity);
                return Activitys.ACTIVITY_ACTION_START;

            case 2: {
                int ps = AppActions.getPickState();
                if (ps == 3) {
                    // selected image
                    this.task = new BackgroundImageLoader(
                            this.activity,
                            this.path,
                            this.targetWidth,
                            this.targetHeight
                    );

                    Uri uri = AppActions.getPickedImageUri();
                    this.task.execute(uri);

                    Executer.ResetExecuterCommand();
                    // Cleared so the 3 just consumed is not taken as a new pick on a later run.
                    AppActions.clearPickState();

                    this.state = 3;
                    return Activitys.ACTIVITY_ACTION_ACTION;
                } else if (ps == 4) {
                    // error
                    AppActions.clearPickState();
                    this.state = 10;
                    return Activitys.ACTIVITY_ACTION_CANCEL;
                } else {
                    // timeout check
                    if (nowTime - this.startTime > 8000L) {
                        // Example: picker opened at t with still no result at t plus 8001 ms gives
                        // a cancel; pickState is left as it is, and the next pickImage clears it.
                        this.state = 10;
                        return Activitys.ACTIVITY_ACTION_CANCEL; // timeout
                    }
                    return Activitys.ACTIVITY_ACTION_ACTION;
                }
            }

            case 3: {
                // The abort is passed to the task, and the flow keeps polling its status until it
                // reports 2 or 3.
                if (Executer.IvAborted()) {
                    this.task.cancel(true);
                }

                int st = this.task.currentStatus();
                // Task status 3 (failed) is returned as 4 and status 2 (saved) as 3.
                if (st == 3) {
                    this.state = 10;
                    return Activitys.ACTIVITY_ACTION_CANCEL;
                } else if (st == 2) {
                    this.state = 10;
                    return Activitys.ACTIVITY_ACTION_OKEY;
                } else {
                    // still loading
                    return Activitys.ACTIVITY_ACTION_WAITING;
                }
            }

            default:
                break;
        }

        return Activitys.ACTIVITY_ACTION_ENDED; // idle
    }
}
