/*
 * Callback for the save outcome; null when no parseable reply arrived.
 */
package app.network.tasks;

public interface SavePlaceListener {
	void onPlaceSaved(SaveResult result);
}
