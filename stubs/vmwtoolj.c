/*
 * Stand-in for the virtual machine host (the hypervisor) and the guest's volumes behind the native
 * library vmwtoolj. It is not the real host: it keeps the host's side in plain files in the folder
 * named by VMWTOOLJ_DIR (the current folder when unset), so that what one run sets the next reads:
 *   guistate  the GUI state mask, a decimal number
 *   volumes   the shrinkable volumes, one name a line
 *   log       what was set, wiped and shrunk, one line each
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static void hostPath(char *path, size_t size, const char *name)
{
    const char *dir = getenv("VMWTOOLJ_DIR");
    snprintf(path, size, "%s/%s", dir && *dir ? dir : ".", name);
}

static int appendLog(const char *what, const char *arg)
{
    char path[4096];
    FILE *f;
    hostPath(path, sizeof path, "log");
    if ((f = fopen(path, "a")) == NULL)
        return 1;
    fprintf(f, "%s%s\n", what, arg);
    return fclose(f) != 0;
}

JNIEXPORT jint JNICALL Java_VMWTool_GetVMWareGUIState(JNIEnv *env, jobject self)
{
    char path[4096];
    int state = 0;
    FILE *f;
    hostPath(path, sizeof path, "guistate");
    if ((f = fopen(path, "r")) != NULL) {
        if (fscanf(f, "%d", &state) != 1)
            state = 0;
        fclose(f);
    }
    return state;
}

/* The keywords that VMWTool.SetState sends, with the bit each sets; "!" clears it. */
static const struct { const char *word; int bit; int on; } keywords[] = {
    { "tofullscreen", 0x40, 1 }, { "towindow", 0x40, 0 },
    { "autograb", 0x01, 1 }, { "autorelease", 0x02, 1 }, { "hidecursor", 0x20, 1 },
};

JNIEXPORT jint JNICALL Java_VMWTool_SetVMWareGUIState(JNIEnv *env, jobject self, jstring newState)
{
    const char *given = (*env)->GetStringUTFChars(env, newState, NULL);
    char *words = strdup(given), *word, path[4096];
    int state = Java_VMWTool_GetVMWareGUIState(env, self), failed;
    size_t k;
    FILE *f;
    for (word = strtok(words, " "); word != NULL; word = strtok(NULL, " ")) {
        int negated = word[0] == '!';
        for (k = 0; k < sizeof keywords / sizeof keywords[0]; k++)
            if (strcmp(word + negated, keywords[k].word) == 0)
                state = (keywords[k].on != negated) ? state | keywords[k].bit : state & ~keywords[k].bit;
    }
    free(words);
    hostPath(path, sizeof path, "guistate");
    failed = (f = fopen(path, "w")) == NULL;
    if (!failed) {
        failed = fprintf(f, "%d\n", state) < 0;
        failed |= fclose(f) != 0;
    }
    failed |= appendLog("set ", given);
    (*env)->ReleaseStringUTFChars(env, newState, given);
    return failed;
}

JNIEXPORT jint JNICALL Java_VMWToolsFrame_GetPartitionList(JNIEnv *env, jobject self,
                                                            jobjectArray p, jlong l)
{
    char path[4096], line[1024];
    jint n = 0;
    FILE *f;
    hostPath(path, sizeof path, "volumes");
    if ((f = fopen(path, "r")) == NULL)
        return 0;
    while (n < l && n < (*env)->GetArrayLength(env, p) && fgets(line, sizeof line, f) != NULL) {
        line[strcspn(line, "\r\n")] = '\0';
        if (*line)
            (*env)->SetObjectArrayElement(env, p, n++, (*env)->NewStringUTF(env, line));
    }
    fclose(f);
    return n;
}

JNIEXPORT jint JNICALL Java_VMWToolsWipeProgress_DoWipe(JNIEnv *env, jobject dialog,
                                                        jobjectArray partitions)
{
    jclass cls = (*env)->GetObjectClass(env, dialog);
    jmethodID setVolumeName = (*env)->GetMethodID(env, cls, "setVolumeName", "(Ljava/lang/String;)V");
    jmethodID setProgress = (*env)->GetMethodID(env, cls, "setProgress", "(I)V");
    jmethodID getCanceled = (*env)->GetMethodID(env, cls, "getCanceled", "()Z");
    jsize i, count = (*env)->GetArrayLength(env, partitions);
    int progress;
    for (i = 0; i < count; i++) {
        jstring name = (jstring) (*env)->GetObjectArrayElement(env, partitions, i);
        const char *chars;
        (*env)->CallVoidMethod(env, dialog, setVolumeName, name);
        for (progress = 0; progress <= 100; progress += 5) {
            if ((*env)->CallBooleanMethod(env, dialog, getCanceled))
                return 1;
            (*env)->CallVoidMethod(env, dialog, setProgress, progress);
            usleep(50000);
        }
        chars = (*env)->GetStringUTFChars(env, name, NULL);
        appendLog("wiped ", chars);
        (*env)->ReleaseStringUTFChars(env, name, chars);
    }
    return 0;
}

JNIEXPORT void JNICALL Java_VMWToolsFrame_startVMShrink(JNIEnv *env, jobject self)
{
    appendLog("shrink", "");
}
