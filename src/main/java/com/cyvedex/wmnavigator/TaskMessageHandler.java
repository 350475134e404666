/*
 * Handler that turns messages with numeric what codes into calls on TaskFragment's static
 * callback, on the handler's thread. msg.obj carries the payload, which is cast differently for
 * each code. Every message is dropped when no callback is set. Codes not listed, as well as 13, do
 * nothing. Some codes also change the fragment's map layers or forward the payload to
 * drawerHandler.
 */
package com.cyvedex.wmnavigator;

import android.os.Handler;
import android.os.Message;

import com.cyvedex.wmnavigator.wmap.ApiResponse;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RegionRequest;

import com.cyvedex.wmnavigator.wmap.GeoUtils;

final class TaskMessageHandler extends Handler
{
    final TaskFragment fragment;

    @Override
    public final void handleMessage( Message msg )
    {
        // A null callback means no UI is attached, so messages that arrive then are discarded, not
        // queued.
        if ( TaskFragment.callback != null )
            switch ( msg.what )
            {
            case 4: // '\004'
                final RegionEntry regionEntry = ( RegionEntry ) msg.obj;
                TaskFragment.callback.addPlaceMarker( regionEntry );
                // After the marker is added, the same entry goes to drawerHandler as message 45;
                // the removal in case 5 sends 46.
                this.fragment.drawerHandler.obtainMessage( 45 , regionEntry ).sendToTarget();
                break;
            case 5: // '\005'
                final RegionEntry regionExit = ( RegionEntry ) msg.obj;
                TaskFragment.callback.removePlaceMarker( regionExit );
                this.fragment.drawerHandler.obtainMessage( 46 , regionExit ).sendToTarget();
                break;
            case 2: // '\002'
                TaskFragment.callback.addPolygon( ( RegionRequest ) msg.obj );
                break;
            case 3: // '\003'
                TaskFragment.callback.removePolygon( ( RegionRequest ) msg.obj );
                break;
            case 77: // 'M'
                final Place place = ( Place ) msg.obj;
                // The marker is stored in the slot for the current map source index. Case 88 reads
                // the same slot back, so both must see the same source index.
                place.attributes[this.fragment.getMapSourceIndex()] = TaskFragment.callback.createMarker( place , true );
                break;
            case 88: // 'X'
                final Place removedPlace = ( Place ) msg.obj;
                // Removal goes through the layer, not the callback, and uses the object that
                // createMarker returned.
                this.fragment.layers[this.fragment.getMapSourceIndex()].removeTarget( removedPlace.attributes[this.fragment.getMapSourceIndex()] );
                break;
            case 888:
                TaskFragment.callback.clearListSelection( MapItemType.PLACE );
                break;
            case 889:
                TaskFragment.callback.clearListSelection( MapItemType.MARKER );
                break;
            case 49: // '1'
                TaskFragment.callback.refreshCounters();
                break;
            case 16:
                TaskFragment.callback.endPlaceLoading();
                break;
            case 7: // '\007'
                GeoUtils.Logger.log( "test_algorithm3_3" , this.fragment.tag , new String[] { "MSG_POLYGON_2_SELECT message processing" });
                // The current layer is cleared before the selection update with operation 1. Case
                // 8 updates with operation 0 and leaves the layers alone.
                this.fragment.layers[this.fragment.getMapSourceIndex()].clear();
                TaskFragment.callback.updateSelection( msg.obj , 1 );
                break;
            case 8: // '\b'
                TaskFragment.callback.updateSelection( msg.obj , 0 );
                break;
            case 9:
                TaskFragment.callback.showMessage( ( String ) msg.obj );
                break;
            case 10: // '\n'
                final ObjectInfo objectInfo = ( ObjectInfo ) msg.obj;
                TaskFragment.callback.showPlaceInfo( objectInfo );
                break;
            case 11: // '\013'
                final String title = ( String ) msg.obj;
                TaskFragment.callback.showPlaceLoading( title );
                break;
            case 13: // '\r'
                break;
            case 14: // '\016'
                TaskFragment.callback.refreshMap();
                break;
            case 15: // '\017'
                TaskFragment.callback.showApiResponse( ( ApiResponse ) msg.obj );
                break;
            case 99: // 'c'
                // Progress stays visible while the splitter is running or the finder is loading.
                // It hides only when both are idle.
                if ( !this.fragment.splitterHandler.isRunning() && !this.fragment.finderHandler.getLoading() )
                    TaskFragment.callback.hideProgress();
                else
                    TaskFragment.callback.showProgress();
                break;
            case 144: // '\220'
                TaskFragment.callback.refreshLists();
                break;
            default:
                break;
            }
    }

    TaskMessageHandler( TaskFragment taskFragment )
    {
        // The no-argument Handler constructor binds to the looper of the thread that creates it,
        // so messages are handled on that thread.
        super();
        fragment = taskFragment;
    }
}
