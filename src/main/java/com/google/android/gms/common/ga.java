package com.google.android.gms.common;

final class ga extends fk
{
	ga(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected final byte[] b()
	{
		return j_2.a("");
	}
}
