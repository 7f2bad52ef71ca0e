/*
 * Smoothing state: a bitrate of -1 until the first sample, a sample count, and a window of 20.
 */
package app.bandwidth;

public final class EstimateState{
    public double bitrate = -1;
    public int sampleCount;
    public final int windowSize;

    public EstimateState() {
        this.windowSize = (int) Math.ceil(20.0);
    }


}
