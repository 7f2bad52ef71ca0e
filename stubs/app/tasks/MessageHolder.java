// Stand-in for appcompat's CascadingMenuPopup: closing is mShouldCloseImmediately.
package app.tasks;

public final class MessageHolder {

    public boolean closing;
}
