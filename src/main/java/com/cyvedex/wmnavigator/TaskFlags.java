package com.cyvedex.wmnavigator;

/**
 * Both flags start false.
 */
final class TaskFlags
{
    final TaskFragment fragment;
    public boolean isVisible;
    public boolean isEnabled;

    TaskFlags( TaskFragment paramTaskFragment )
    {
        this.fragment = paramTaskFragment;

        isVisible = false;
        isEnabled = false;
    }
}
