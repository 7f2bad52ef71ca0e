// Stand-in for a Mobile Ads SDK object refreshed on a broadcast.
package app.events;

public interface Refresher {

    void refresh();
}
