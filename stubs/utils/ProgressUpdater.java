// Stand-in for WorkManager's WorkProgressUpdater: its log tag and work database.
package utils;

import db.Database;

public final class ProgressUpdater {

    public static String TAG = "WorkProgressUpdater";
    public Database database;
}
