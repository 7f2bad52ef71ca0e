package callbacks;

/**
 * Told when the interstitial-ad gate (helpers.CallbackRunner / helpers.ActivityHelper) lets the
 * user go on: after the ad closed, or when there was none.
 */
public interface AppItemCallback {
    void openAppDetails();

    void openAppDetailsFromList();
}
