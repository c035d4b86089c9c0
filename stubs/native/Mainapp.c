/*
 * Stand-in for the renderer libMainapp (the real one is native code that draws everything with
 * GL and owns the on-screen UI; it is not rebuilt here). Every native of com.obvatra.Native.Mainapp
 * is here with an empty body: it draws nothing. GetLink and GetAdsID return an empty string, as
 * their real strings are hidden in the native code.
 */
#include <jni.h>

#define GROUP(G) \
    JNIEXPORT void JNICALL Java_com_obvatra_Native_Mainapp_Draw##G(JNIEnv *env, jclass cls, jobject context, jobject buffer) {} \
    JNIEXPORT void JNICALL Java_com_obvatra_Native_Mainapp_Pause##G(JNIEnv *env, jclass cls, jobject context, jobject buffer) {} \
    JNIEXPORT void JNICALL Java_com_obvatra_Native_Mainapp_Resume##G(JNIEnv *env, jclass cls, jobject context, jobject buffer) {} \
    JNIEXPORT void JNICALL Java_com_obvatra_Native_Mainapp_Destroy##G(JNIEnv *env, jclass cls, jobject context, jobject buffer) {} \
    JNIEXPORT void JNICALL Java_com_obvatra_Native_Mainapp_Reload##G(JNIEnv *env, jclass cls, jobject buffer, jobject context, \
            jobject assets, jint screenwidth, jboolean tablet, jstring localPath, jstring version) {}
GROUP()
GROUP(ClassicWlp)
GROUP(ClassicStn)
GROUP(ClassicVrt)
GROUP(AquarioWlp)
GROUP(AquarioStn)
GROUP(AquarioVrt)
GROUP(KoipondWlp)
GROUP(KoipondStn)
GROUP(KoipondVrt)

JNIEXPORT jstring JNICALL Java_com_obvatra_Native_Mainapp_GetLink(JNIEnv *env, jclass cls, jint nm)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_obvatra_Native_Mainapp_GetAdsID(JNIEnv *env, jclass cls, jint nm)
{
    return (*env)->NewStringUTF(env, "");
}
