/* Stand-in for the Cocos2d-x engine's native library libcocos2dcpp: it only loads; column calls no native method. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
