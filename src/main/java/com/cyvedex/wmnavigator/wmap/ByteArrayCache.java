package com.cyvedex.wmnavigator.wmap;

import android.support.v4.util.LruCache;

final class ByteArrayCache extends LruCache {

	final RegionManager owner;

	ByteArrayCache(RegionManager owner) {
		
		// Capacity is 1024 * 4096 = 4,194,304 bytes, as sizeOf counts array lengths.
		super(1024 * 4096);
		this.owner = owner;
	}

	/**
	 * Measures each entry by the length of its byte array.
	 *
	 * @return The size of the entry in bytes.
	 */
	@Override
	protected final int sizeOf(Object key, Object value) {

		// Values must be byte arrays; any other type throws ClassCastException.
		return ((byte[]) value).length;
	}
}
