/*
 * Callback that receives the category map built by a category search.
 */
package app.network.tasks;

import java.util.LinkedHashMap;

public interface CategoriesListener {
	public void onCategoriesLoaded(LinkedHashMap categories);
}
