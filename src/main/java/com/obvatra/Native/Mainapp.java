/*
 * Java side of the native library Mainapp: loading the class loads the library, and every method
 * except ToBool is implemented there. Ten groups, the main app plus Classic, Aquario and Koipond
 * each as wallpaper, settings and virtual, each declare Draw, Pause, Resume, Destroy and Reload
 * taking the context and a ByteBuffer. Two string lookups take an int index, and ToBool maps a
 * boolean to 1 or 0.
 */
package com.obvatra.Native;

import android.content.Context;
import android.content.res.AssetManager;

import java.nio.ByteBuffer;

public class Mainapp 
{


	static 
	{
        // Runs once when the class is first initialized; if the library can't be found,
        // UnsatisfiedLinkError is thrown and the class fails to initialize, so none of the native
        // methods can be called.
        System.loadLibrary("Mainapp");
    }
    
    
    
    
    // Application
    public static native void Draw(Context context, ByteBuffer SHDown);
    /**
     * Pause, Resume and Destroy take the same context and buffer as Draw; as static natives, they
     * receive the class object in place of an instance.
     */
    public static native void Pause(Context context, ByteBuffer SHDown);
    public static native void Resume(Context context, ByteBuffer SHDown);
    public static native void Destroy(Context context, ByteBuffer SHDown);
    /**
     * Reload puts the buffer first and adds assets, screen width, a tablet flag, a local path and
     * a version string, unlike the two-argument order of the other four calls.
     */
    public static native void Reload(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);





    /**
     * Constants for ToBool, in the C convention of 1 for true and 0 for false.
     */
    private static final int cfalse = 0;
    private static final int ctrue = 1;
    /**
     * For example, ToBool(true) gives 1 and ToBool(false) gives 0.
     */
    public static int ToBool(boolean value)
    {
        if(value)
            return ctrue;
        else
            return cfalse;
    }




    // ClassicWallpaper
    public static native void DrawClassicWlp(Context context, ByteBuffer SHDown);
    /**
     * Each group's methods carry their own suffix, so JNI binds them by name to native functions
     * separate from the main app's.
     */
    public static native void PauseClassicWlp(Context context, ByteBuffer SHDown);
    public static native void ResumeClassicWlp(Context context, ByteBuffer SHDown);
    public static native void DestroyClassicWlp(Context context, ByteBuffer SHDown);
    /**
     * Same parameter list as Reload, so one caller's arguments fit every variant's Reload.
     */
    public static native void ReloadClassicWlp(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);
    // ClassicSettings
    public static native void DrawClassicStn(Context context, ByteBuffer SHDown);
    public static native void PauseClassicStn(Context context, ByteBuffer SHDown);
    public static native void ResumeClassicStn(Context context, ByteBuffer SHDown);
    public static native void DestroyClassicStn(Context context, ByteBuffer SHDown);
    /**
     * The settings variant takes the same Reload arguments as the wallpaper variant.
     */
    public static native void ReloadClassicStn(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);
    // ClassicVirtual
    public static native void DrawClassicVrt(Context context, ByteBuffer SHDown);
    public static native void PauseClassicVrt(Context context, ByteBuffer SHDown);
    public static native void ResumeClassicVrt(Context context, ByteBuffer SHDown);
    public static native void DestroyClassicVrt(Context context, ByteBuffer SHDown);
    /**
     * The virtual variant repeats the same five-call pattern with its own suffix.
     */
    public static native void ReloadClassicVrt(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);



    // AquarioWallpaper
    public static native void DrawAquarioWlp(Context context, ByteBuffer SHDown);
    public static native void PauseAquarioWlp(Context context, ByteBuffer SHDown);
    public static native void ResumeAquarioWlp(Context context, ByteBuffer SHDown);
    public static native void DestroyAquarioWlp(Context context, ByteBuffer SHDown);
    /**
     * Aquario's Reload matches Classic's, argument for argument.
     */
    public static native void ReloadAquarioWlp(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);
    // AquarioSettings
    public static native void DrawAquarioStn(Context context, ByteBuffer SHDown);
    public static native void PauseAquarioStn(Context context, ByteBuffer SHDown);
    public static native void ResumeAquarioStn(Context context, ByteBuffer SHDown);
    public static native void DestroyAquarioStn(Context context, ByteBuffer SHDown);
    public static native void ReloadAquarioStn(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);
    // AquarioVirtual
    public static native void DrawAquarioVrt(Context context, ByteBuffer SHDown);
    public static native void PauseAquarioVrt(Context context, ByteBuffer SHDown);
    public static native void ResumeAquarioVrt(Context context, ByteBuffer SHDown);
    public static native void DestroyAquarioVrt(Context context, ByteBuffer SHDown);
    /**
     * Each variant's Reload is a separate native entry point, so setting up one variant doesn't
     * set up another.
     */
    public static native void ReloadAquarioVrt(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);





    // KoipondWallpaper
    public static native void DrawKoipondWlp(Context context, ByteBuffer SHDown);
    public static native void PauseKoipondWlp(Context context, ByteBuffer SHDown);
    public static native void ResumeKoipondWlp(Context context, ByteBuffer SHDown);
    public static native void DestroyKoipondWlp(Context context, ByteBuffer SHDown);
    /**
     * Koipond keeps the same Reload signature as the other nine.
     */
    public static native void ReloadKoipondWlp(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);
    // KoipondSettings
    public static native void DrawKoipondStn(Context context, ByteBuffer SHDown);
    public static native void PauseKoipondStn(Context context, ByteBuffer SHDown);
    public static native void ResumeKoipondStn(Context context, ByteBuffer SHDown);
    public static native void DestroyKoipondStn(Context context, ByteBuffer SHDown);
    public static native void ReloadKoipondStn(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);
    // KoipondVirtual
    public static native void DrawKoipondVrt(Context context, ByteBuffer SHDown);
    public static native void PauseKoipondVrt(Context context, ByteBuffer SHDown);
    public static native void ResumeKoipondVrt(Context context, ByteBuffer SHDown);
    public static native void DestroyKoipondVrt(Context context, ByteBuffer SHDown);
    /**
     * Last of the fifty lifecycle natives; each one must exist in the library, or calling it
     * throws UnsatisfiedLinkError.
     */
    public static native void ReloadKoipondVrt(ByteBuffer SHDown,Context context, AssetManager  assets,int screenwidth, boolean Tablet, String LocalPath, String Version);










    /**
     * Consecutive int codes 0 to 4, the kind of index GetAdsID takes.
     */
    public static final int ADS_APP_ID = 0;
    public static final int ADS_PAGE_ID = 1;
    public static final int ADS_PAGE_TEST_ID = 2;
    public static final int ADS_BANER_ID = 3;
    public static final int ADS_BANER_TEST_ID = 4;





    /**
     * Both return a string chosen by an int index inside the native library, which also decides
     * what an out-of-range index gives.
     */
    public static native String GetLink(int NM);
    public static native String GetAdsID(int NM);

}
