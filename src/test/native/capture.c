/* Test helper: points the process's standard output at a file for a while, so that a test can
 * read what the engine stand-in printed. */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <unistd.h>

static int saved = -1;

JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftAMHM_Engine_redirect(JNIEnv *env, jclass cls, jstring path)
{
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(name, O_WRONLY | O_CREAT | O_TRUNC, 0644);
    (*env)->ReleaseStringUTFChars(env, path, name);
    fflush(stdout);
    saved = dup(1);
    dup2(fd, 1);
    close(fd);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftAMHM_Engine_restore(JNIEnv *env, jclass cls)
{
    fflush(stdout);
    dup2(saved, 1);
    close(saved);
}
