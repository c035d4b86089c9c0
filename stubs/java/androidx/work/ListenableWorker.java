/*
 * Stand-in for androidx.work (the real library is served only as an AAR with AAR dependencies,
 * which Maven cannot put on a class path): only what WorkerVirtualWallpaper uses.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {

    /**
     * Both arguments are dropped, unlike the real class.
     */
    public ListenableWorker(Context context, WorkerParameters workerParams) {
    }

    public static class Result {

        public static Result success() {
            return new Result();
        }
    }
}
