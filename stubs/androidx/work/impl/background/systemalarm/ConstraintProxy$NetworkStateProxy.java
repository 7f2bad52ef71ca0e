// Stand-in for WorkManager's ConstraintProxy.NetworkStateProxy receiver (work-runtime is not a dependency;
// javac resolves the first commit's ConstraintProxy$NetworkStateProxy import only against a class of this name).
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxy$NetworkStateProxy {
}
