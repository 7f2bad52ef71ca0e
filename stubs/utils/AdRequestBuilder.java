// Stand-in for an R8-merged appcompat class whose holder is the CascadingMenuPopup
// (not the ad request builder, which is adbuilder.AdRequestBuilder).
package utils;

public final class AdRequestBuilder {

    public Object holder;
}
