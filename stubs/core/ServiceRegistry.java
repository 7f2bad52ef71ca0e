// Stand-in for the Mobile Ads SDK's service locator.
package core;

import androidx.appcompat.widget.b0_2;

import csi.CsiConfigurator;

public final class ServiceRegistry {

    public static final ServiceRegistry instance = new ServiceRegistry();
    public b0_2 imageCache;
    public CsiConfigurator csiConfigurator;
}
