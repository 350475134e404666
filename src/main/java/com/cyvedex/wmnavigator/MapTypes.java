package com.cyvedex.wmnavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the current layer's map types, once the layer has sent them; starts empty.
 */
final class MapTypes
{
    public boolean received;
    public List names;
    final TaskFragment fragment;

    MapTypes(TaskFragment theFragment)
    {
        super();
        this.fragment = theFragment;
        this.received = false;
        this.names = new ArrayList();
        return;
    }

} // class MapTypes
