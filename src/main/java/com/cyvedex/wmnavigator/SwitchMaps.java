/*
 * Lookup tables from enum constants to small case numbers. Each array is sized to one enum's value
 * count and indexed by constant ordinal. It holds 1, 2 or 3 for the constants listed and 0 for any
 * others. Each assignment sits in its own try block catching NoSuchFieldError, so a constant
 * missing from its enum at run time leaves that entry at 0 while the other entries are still
 * filled.
 */
package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.RequestType;

final class SwitchMaps {

    /**
     * This table is indexed by DebugAction ordinals despite its name; the other tables likewise
     * use MapSource, RequestType, MapItemType and AvailabilityState ordinals.
     */
    static final int $SwitchMap$com$cyvedex$wmnavigator$DemoAction[] = new int[DebugAction.values().length];
    static final int $SwitchMap$com$cyvedex$wmnavigator$wmap$MapSource[];
    static final int $SwitchMap$com$cyvedex$wmnavigator$wmap$ViewMode[];
    static final int $SwitchMap$com$cyvedex$wmnavigator$wmap$ObjectType[];
    static final int $SwitchMap$com$cyvedex$wmnavigator$Availability[];

    static 
    {
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$DemoAction[DebugAction.TILT.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$DemoAction[DebugAction.MOVE_2_PREDEFINED_PLACE.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$DemoAction[DebugAction.DRAW_VISIBLE_REGION.ordinal()] = 3;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        // For example, reading this table at MapSource.Yandex_Maps.ordinal() gives 2, Google_Maps
        // gives 1, and any other MapSource constant gives 0.
        $SwitchMap$com$cyvedex$wmnavigator$wmap$MapSource = new int[MapSource.values().length];
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$wmap$MapSource[MapSource.Google_Maps.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$wmap$MapSource[MapSource.Yandex_Maps.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        // VIEW gives 1 and SEARCH gives 2, while any other RequestType constant reads 0.
        $SwitchMap$com$cyvedex$wmnavigator$wmap$ViewMode = new int[RequestType.values().length];
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$wmap$ViewMode[RequestType.VIEW.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$wmap$ViewMode[RequestType.SEARCH.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        $SwitchMap$com$cyvedex$wmnavigator$wmap$ObjectType = new int[MapItemType.values().length];
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$wmap$ObjectType[MapItemType.PLACE.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$wmap$ObjectType[MapItemType.MARKER.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        $SwitchMap$com$cyvedex$wmnavigator$Availability = new int[AvailabilityState.values().length];
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$Availability[AvailabilityState.EMPTY.ordinal()] = 1;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$Availability[AvailabilityState.AVAILABLE.ordinal()] = 2;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
        try
        {
            $SwitchMap$com$cyvedex$wmnavigator$Availability[AvailabilityState.NOT_AVAILABLE.ordinal()] = 3;
        }
        catch(NoSuchFieldError noSuchFieldError) { }
    }
}
