// Stand-in for appcompat's CascadingMenuPopup menu-item hover listener (an R8-merged class):
// popup is the CascadingMenuPopup it belongs to.
package utils;

public final class MenuHoverListener {

    public Object popup;
}
