/* Stand-in for the game's native engine (libgame): it only answers the Java side's native calls. */
#include <jni.h>

/* EzAppUtils.onIAPSuccess: the engine accepts the purchased item and quantity. */
JNIEXPORT jboolean JNICALL Java_com_valberia_helper_EzAppUtils_onIAPSuccess(JNIEnv *env, jclass cls,
		jint itemId, jint quantity) {
	return JNI_TRUE;
}
