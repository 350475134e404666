package com.google.android.gms.common;

final class fs extends fk
{
	fs(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected final byte[] b()
	{
		return j_2.a("");
	}
}
