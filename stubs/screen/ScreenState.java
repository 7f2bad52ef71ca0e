// Stand-in for the Mobile Ads SDK's screen / user-present state.
package screen;

public final class ScreenState {

    public boolean userPresent;
}
