package listeners;

// Listener that Activity_Network_Info registers with the bandwidth estimator. The estimator only
// logs its published quality, so nothing is called on it.
public class ChangeListener {
}
