/*
 * Callback that receives the loaded ObjectInfo, which may be null.
 */
package app.network.tasks;

import com.cyvedex.wmnavigator.wmap.ObjectInfo;

public interface ObjectLoadListener {
	void onObjectLoaded(ObjectInfo obj);
}
