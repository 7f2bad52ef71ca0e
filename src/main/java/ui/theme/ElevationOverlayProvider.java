/*
 * Reads the theme's elevation overlay settings once, at construction: whether the overlay is
 * enabled, the overlay, accent and surface colors, and the display density. Each color falls back
 * to 0, and the flag to false, when the theme does not resolve the attribute. The fields are
 * final, so a theme change needs a new instance.
 */
package ui.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.bralenor.hiddensettings.R;

public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1000000000000005) rounds down to 5, so the offset is 5.
     */
    public static final int ELEVATION_OFFSET = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int color = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = color;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }
}
