// Stand-in for a Mobile Ads SDK object that takes forwarded broadcast intents.
package handlers;

import android.content.Intent;

public interface IntentHandler {

    void onIntent(Intent intent);
}
