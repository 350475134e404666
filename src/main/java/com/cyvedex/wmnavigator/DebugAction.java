/*
 * Options a debug screen sets through DebugCallback.setOption, each with a boolean.
 */
package com.cyvedex.wmnavigator;

public enum DebugAction
{
    TILT,
    MOVE_2_PREDEFINED_PLACE,
    DRAW_VISIBLE_REGION
}
