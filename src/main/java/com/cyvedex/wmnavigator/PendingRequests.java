package com.cyvedex.wmnavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts idle with an empty, mutable, untyped list.
 */
final class PendingRequests
{
    public boolean isRunning;
    public List items;
    final TaskFragment fragment;

    PendingRequests(TaskFragment theFragment)
    {
        super();
        this.fragment = theFragment;
        this.isRunning = false;
        this.items = new ArrayList();
        return;
    }

} // class PendingRequests
