package com.google.android.gms.common;

final class fr extends fk
{
	fr(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected final byte[] b()
	{
		return j_2.a("");
	}
}
