/*
 * Stand-in for androidx.work (the real library is served only as an AAR with AAR dependencies,
 * which Maven cannot put on a class path): only what WorkerVirtualWallpaper uses.
 */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
