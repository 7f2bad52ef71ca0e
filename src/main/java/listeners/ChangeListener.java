package listeners;

import android.util.Log;

import app.bandwidth.ConnectionQuality;

// Listener that Activity_Network_Info registers with the bandwidth estimator. The estimator calls
// it with each quality it publishes, and it logs that quality.
public class ChangeListener {
    public void onQualityChanged(ConnectionQuality quality) {
        Log.d("name", quality.toString());
    }
}
