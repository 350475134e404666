package com.google.android.gms.common;

final class gn extends fk {

	gn(final byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b() {
		final byte[] defaults = j_2.a("");
		return defaults;
	}
}
