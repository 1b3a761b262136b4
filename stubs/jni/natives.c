/* Stand-in for the game's four native libraries (Cocos2d-x engine, its sound engine, the add-on and
   the game): built once per library with its name defined, each native only logs its name and argument. */
#include <jni.h>

static void logi(JNIEnv *env, const char *name, jstring arg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, name), arg ? arg : (*env)->NewStringUTF(env, ""));
}

#ifdef gtsaddon
JNIEXPORT void JNICALL Java_goodteamstudio_AddOn_GTActivity_setPackageName(JNIEnv *env, jobject self, jstring name) {
	logi(env, "setPackageName", name);
}
#endif

#ifdef helloworld
#define NATIVE(n) JNIEXPORT void JNICALL Java_gts_wackyduck_lite_chs_phone_DDPeng_##n(JNIEnv *env, jclass c) { logi(env, #n, 0); }
NATIVE(pussGame)
NATIVE(getMobile)
NATIVE(chickIntent)
#endif
