// Stand-in for WorkManager's WorkDatabase with its WorkSpec and progress DAOs.
package db;

import model.WorkProgress;
import model.WorkSpec;

/**
 * Every member is abstract, so any behaviour comes from a subclass.
 */
public abstract class Database {

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract WorkSpecDao workSpecDao();

    public abstract ProgressDao progressDao();

    public interface WorkSpecDao {
        WorkSpec getWorkSpec(String id);
    }

    public interface ProgressDao {
        void insert(WorkProgress progress);
    }
}
