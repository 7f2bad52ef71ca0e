package service;

/**
 * The update API's answer, e.g. {"packageName":"org.sample.notes","latestVersion":"1.10.0"}.
 */
public class LatestVersion {
    public String packageName;
    public String latestVersion;
}
