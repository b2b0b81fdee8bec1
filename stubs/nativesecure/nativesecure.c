/*
 * Stand-in for the app's JNI library "nativesecure" (not served): each of AppData's native getters
 * returns the address of the matching endpoint of the stand-in server (stubs/server), encoded the
 * way its callers decode it (Base64, URL-safe, no wrap, no padding). The server's base address is
 * the system property "indonesia.server", by default a loopback address.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_SERVER "http://127.0.0.1:8765"

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

static jstring endpoint(JNIEnv *env, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, "indonesia.server"), (*env)->NewStringUTF(env, DEFAULT_SERVER));
    const char *base = (*env)->GetStringUTFChars(env, value, NULL);
    size_t n = strlen(base) + strlen(path);
    char *url = malloc(n + 1);
    strcpy(url, base);
    strcat(url, path);
    (*env)->ReleaseStringUTFChars(env, value, base);
    char *out = malloc(n * 4 / 3 + 4);
    size_t o = 0;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) url[i] << 16;
        if (i + 1 < n) v |= (unsigned char) url[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) url[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        if (i + 1 < n) out[o++] = B64[(v >> 6) & 63];
        if (i + 2 < n) out[o++] = B64[v & 63];
    }
    out[o] = 0;
    jstring result = (*env)->NewStringUTF(env, out);
    free(url);
    free(out);
    return result;
}

#define GETTER(name, path) \
    JNIEXPORT jstring JNICALL Java_com_jaltenor_indonesia_AppData_##name(JNIEnv *env, jclass c) { \
        return endpoint(env, path); \
    }

GETTER(report, "/report")
GETTER(categorynewp, "/categorynew")
GETTER(appid, "/apsid")
GETTER(myadnative, "/nativemyads")
GETTER(myads, "/myads")
GETTER(downloadcountP, "/downloadcount")
GETTER(getuserportrait, "/uservideos")
GETTER(getvideoportrait, "/videos")
