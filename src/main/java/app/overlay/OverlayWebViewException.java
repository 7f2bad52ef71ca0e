/*
 * Checked exception signalling that no webview could be obtained for an overlay, carrying either a
 * cause or a message.
 */
package app.overlay;

public final class OverlayWebViewException extends Exception {
  public OverlayWebViewException(Exception e) {
    super("Could not obtain webview for the overlay.", e);
  }

  public OverlayWebViewException(String message) {
    super(message);
  }
}
