package com.google.android.gms.common;

final class gp extends fk {

	gp(final byte[] bytes) {
		super(bytes);
	}

	@Override
	protected final byte[] b() {
		final byte[] defaults = j_2.a("");
		return defaults;
	}
}
