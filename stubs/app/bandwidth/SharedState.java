// Stand-in for an R8-merged state object that Globals keeps one instance of.
package app.bandwidth;

public final class SharedState {
}
