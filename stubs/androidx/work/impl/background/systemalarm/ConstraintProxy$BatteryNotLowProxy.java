// Stand-in for WorkManager's ConstraintProxy.BatteryNotLowProxy receiver (work-runtime is not a dependency;
// javac resolves the first commit's ConstraintProxy$BatteryNotLowProxy import only against a class of this name).
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxy$BatteryNotLowProxy {
}
