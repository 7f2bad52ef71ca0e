// Stand-in for Play services' Task.
package gms;

public final class Task {
}
