// Stand-in for the Mobile Ads SDK's background task base.
package common;

public abstract class TaskBase implements Runnable {
}
