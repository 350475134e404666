/*
 * Holds marker and polyline lists for a TaskFragment. Both lists start as null until something
 * assigns them.
 */
package com.cyvedex.wmnavigator;

import java.util.ArrayList;

final class ResultLists
{
    final TaskFragment fragment;
    public ArrayList markers;
    public ArrayList polylines;


    ResultLists( TaskFragment taskFragment )
    {
        fragment = taskFragment;

        markers = null;
        polylines = null;
    }
}
