/*
 * Receives debug actions, each with a boolean argument, and refresh requests.
 */
package com.cyvedex.wmnavigator;

public interface DebugCallback
{
    public abstract void refresh();

    public abstract void setOption(DebugAction debugAction, boolean flag);
}
