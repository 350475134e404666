package analytics;

import com.cyvedex.wmnavigator.places_addedit.CategoryItem;
import com.cyvedex.wmnavigator.wmap.GeoUtils;

import java.util.LinkedHashMap;

/**
 * The category filter of the map, keyed by category id, and the launch tracking calls (no
 * analytics service is rebuilt here: they only log).
 */
public final class Analytics {

	public LinkedHashMap<String, CategoryItem> categories = new LinkedHashMap<String, CategoryItem>();

	/** The ids of the filter's categories, comma separated, as the area request takes them. */
	public String getCategories() {
		return String.join(",", categories.keySet());
	}

	public void init() {
		GeoUtils.Logger.log("Analytics");
	}

	public void trackLaunch() {
		GeoUtils.Logger.log("Analytics");
	}

	public void stop() {
		GeoUtils.Logger.log("Analytics");
	}
}
