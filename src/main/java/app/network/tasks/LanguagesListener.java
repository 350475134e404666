/*
 * Callback that receives the language list, or null on failure.
 */
package app.network.tasks;

import java.util.ArrayList;

public interface LanguagesListener {
	public void onLanguagesLoaded(ArrayList langs);
}
