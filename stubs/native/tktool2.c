/*
 * Stand-in for the maker's native library tktool2, which can't be had. Its signature check
 * fun2 always refuses.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_elnerio_ndk_Utils2_fun2(JNIEnv *env, jobject self, jstring source, jobject context)
{
	return JNI_FALSE;
}
