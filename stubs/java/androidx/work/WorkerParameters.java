/*
 * Stand-in for androidx.work (the real library is served only as an AAR with AAR dependencies,
 * which Maven cannot put on a class path): only what WorkerVirtualWallpaper uses.
 */
package androidx.work;

public class WorkerParameters {
}
