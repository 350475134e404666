/*
 * Public mutable state kept for a TaskFragment. Only initialized is set explicitly; the other
 * fields keep the Java defaults of false or zero.
 */
package com.cyvedex.wmnavigator;

public final class TaskState
{
    public boolean pendingLoad;
    public boolean pendingSave;
    public boolean hasChanged;
    public boolean isLoading;
    public boolean isRefreshing;
    public int lastIndex;
    public int selectedIndex;
    public int progress;
    final TaskFragment fragment;
    public boolean initialized;

    public TaskState( TaskFragment taskFragment )
    {
        fragment = taskFragment;
        initialized = false;
    }
}
