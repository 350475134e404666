package com.cyvedex.wmnavigator.wmap;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The splitter's lists of region requests (regionViews, newRegionViews).
 * Iterators are snapshots, so writes made later never appear during iteration.
 */
public final class RegionList extends CopyOnWriteArrayList {
	@Override
	public final synchronized Iterator iterator() {
		return super.iterator();
	}

}
