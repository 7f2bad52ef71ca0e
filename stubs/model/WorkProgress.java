// Stand-in for WorkManager's WorkProgress.
package model;

import work.Data;

public final class WorkProgress {

    public WorkProgress(String workSpecId, Data progress) {
    }
}
