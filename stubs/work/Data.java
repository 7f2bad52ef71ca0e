// Stand-in for WorkManager's Data.
package work;

public final class Data {
}
