/*
 * Stand-in for the game's native engine (libgame): it implements each native method that Game
 * declares and prints each call with its values. It draws nothing and decides nothing.
 */
#include <jni.h>
#include <stdio.h>

#define GAME(name) JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftAMHM_Game_##name

static void print_call(const char *call)
{
    printf("engine: %s\n", call);
    fflush(stdout);
}

static void print_int(const char *name, jint value)
{
    printf("engine: %s(%d)\n", name, (int) value);
    fflush(stdout);
}

static void print_text(JNIEnv *env, const char *name, jstring text)
{
    const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    printf("engine: %s(\"%s\")\n", name, chars ? chars : "(null)");
    fflush(stdout);
    if (chars) {
        (*env)->ReleaseStringUTFChars(env, text, chars);
    }
}

GAME(nativesetFBLoginState)(JNIEnv *env, jclass cls, jint state) { print_int("nativesetFBLoginState", state); }
GAME(nativesetFBPublishResult)(JNIEnv *env, jclass cls, jint result) { print_int("nativesetFBPublishResult", result); }
GAME(nativesetWBLoginState)(JNIEnv *env, jclass cls, jint state) { print_int("nativesetWBLoginState", state); }
GAME(nativesetWBPublishResult)(JNIEnv *env, jclass cls, jint result) { print_int("nativesetWBPublishResult", result); }
GAME(nativeFBGraphResult)(JNIEnv *env, jclass cls, jstring result) { print_text(env, "nativeFBGraphResult", result); }
GAME(nativeInit)(JNIEnv *env, jclass cls) { print_call("nativeInit()"); }

GAME(nativeResize)(JNIEnv *env, jclass cls, jint width, jint height)
{
    printf("engine: nativeResize(%d, %d)\n", (int) width, (int) height);
    fflush(stdout);
}

GAME(nativeRender)(JNIEnv *env, jclass cls) { print_call("nativeRender()"); }
GAME(nativeInputText)(JNIEnv *env, jclass cls, jstring text) { print_text(env, "nativeInputText", text); }
GAME(nativeVideoFinished)(JNIEnv *env, jclass cls) { print_call("nativeVideoFinished()"); }
