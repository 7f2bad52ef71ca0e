package callbacks;

/**
 * Told when the interstitial-ad gate (helpers.LaunchManager) lets the user go on.
 */
public interface NavigationCallback {
    void onCompleted();

    void onFailed();
}
