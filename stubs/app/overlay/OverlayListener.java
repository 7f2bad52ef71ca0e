// Stand-in for the Mobile Ads SDK's ad-launcher listener.
package app.overlay;

public interface OverlayListener {
}
