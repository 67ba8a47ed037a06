/*
 * Plain stand-in for the Mono for Android runtime's JNI part: binds a peer's n_ natives to
 * trampolines, chosen by the descriptor's shape, that hand the peer and its argument (booleans and
 * longs boxed) to mono.android.Runtime.dispatch.
 */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static jobject call (JNIEnv *env, jobject self, jobject arg)
{
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, arg);
}

static jobject box (JNIEnv *env, const char *type, const char *valueOf, jvalue value)
{
	jclass c = (*env)->FindClass (env, type);
	return (*env)->CallStaticObjectMethodA (env, c, (*env)->GetStaticMethodID (env, c, "valueOf", valueOf), &value);
}

static void t_v (JNIEnv *env, jobject self)
{
	call (env, self, NULL);
}

static void t_z (JNIEnv *env, jobject self, jboolean a)
{
	call (env, self, box (env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", (jvalue) { .z = a }));
}

static void t_j (JNIEnv *env, jobject self, jlong a)
{
	call (env, self, box (env, "java/lang/Long", "(J)Ljava/lang/Long;", (jvalue) { .j = a }));
}

static jboolean t_lz (JNIEnv *env, jobject self, jobject a)
{
	jobject r = call (env, self, a);
	/* null: an exception is pending */
	return r && (*env)->CallBooleanMethod (env, r, (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Boolean"), "booleanValue", "()Z"));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass rt, jclass target, jstring name, jstring descriptor)
{
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *d = (*env)->GetStringUTFChars (env, descriptor, NULL);
	const char *p = d + 1;
	void *fn = NULL;
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, rt);
		dispatch = (*env)->GetStaticMethodID (env, rt, "dispatch", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
	}
	if (!strcmp (d, "()V"))
		fn = t_v;
	else if (!strcmp (d, "(Z)V"))
		fn = t_z;
	else if (!strcmp (d, "(J)V"))
		fn = t_j;
	else if (*p == 'L' || *p == '[') {
		/* one reference argument: call itself serves V and String results */
		p += strspn (p, "[");
		p = *p == 'L' ? strchr (p, ';') + 1 : p + 1;
		if (!strcmp (p, ")V") || !strcmp (p, ")Ljava/lang/String;"))
			fn = call;
		else if (!strcmp (p, ")Z"))
			fn = t_lz;
	}
	if (fn) {
		JNINativeMethod method = { (char *) n, (char *) d, fn };
		(*env)->RegisterNatives (env, target, &method, 1);
	} else
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/IllegalArgumentException"), d);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, descriptor, d);
}
