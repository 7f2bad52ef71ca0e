package appads;

import adclient.OnInitializationCompleteListener;

/**
 * Called once the ads SDK is initialized; nothing waits for it.
 */
public class InitCallback implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete() {
    }
}
