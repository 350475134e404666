/*
 * Two boolean flags for a TaskFragment, one for the splitter running and one for the finder
 * loading. Both start false.
 */
package com.cyvedex.wmnavigator;

final class TaskFlags
{
    final TaskFragment fragment;
    public boolean splitterRunning;
    public boolean finderLoading;

    TaskFlags( TaskFragment taskFragment )
    {
        this.fragment = taskFragment;

        splitterRunning = false;
        finderLoading = false;
    }
}
