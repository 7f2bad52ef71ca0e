// Stand-in for appcompat's CascadingMenuPopup: its mShouldCloseImmediately flag.
package app.tasks;

public final class CascadingMenuPopup {

    public boolean shouldCloseImmediately;
}
