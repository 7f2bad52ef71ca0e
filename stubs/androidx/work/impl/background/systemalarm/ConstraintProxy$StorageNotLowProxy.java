// Stand-in for WorkManager's ConstraintProxy.StorageNotLowProxy receiver (work-runtime is not a dependency;
// javac resolves the first commit's ConstraintProxy$StorageNotLowProxy import only against a class of this name).
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxy$StorageNotLowProxy {
}
