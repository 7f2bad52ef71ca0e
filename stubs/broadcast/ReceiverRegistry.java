// Stand-in for the Mobile Ads SDK's broadcast fan-out registry: receiver -> its intent filter.
package broadcast;

import java.util.Map;

public final class ReceiverRegistry {

    public Map receiverFilters;
}
