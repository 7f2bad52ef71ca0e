// Stand-in for WorkManager's WorkInfo.State.
package work;

public enum WorkState {
    RUNNING
}
