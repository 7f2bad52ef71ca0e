/*
 * Creates one ParseWorker, bound to the shared estimator, when this class is first initialized.
 */
package app.bandwidth;

public abstract class ParserHolder {

    public static final ParseWorker parser = new ParseWorker(NetworkMeterHolder.estimator) ;
}
