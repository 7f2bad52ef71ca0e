// Stand-in for WorkManager's WorkSpec.
package model;

import work.WorkState;

public final class WorkSpec {

    public WorkState state;
}
