// Stand-in for WorkManager's ConstraintProxyUpdateReceiver: a is its log tag.
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxyUpdateReceiver {

    public static String a = "ConstrntProxyUpdtRecvr";
}
