// Stand-in for WorkManager's ConstraintProxy.StorageNotLowProxy receiver. work-runtime's ConstraintProxy is
// package-private, so ActionRunnable can name its receivers only by their binary name, as here.
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxy$StorageNotLowProxy {
}
