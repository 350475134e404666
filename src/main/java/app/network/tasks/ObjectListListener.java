package app.network.tasks;

import java.util.ArrayList;

public interface ObjectListListener {
	/**
	 * Receives the parsed list, or null when loading or parsing failed.
	 */
	public void onObjectsLoaded(ArrayList langs);
}
