package chartanimation;

/**
 * Animation state handed to data renderers. The charts here do not animate, so it carries nothing.
 */
public class ChartAnimation {
}
