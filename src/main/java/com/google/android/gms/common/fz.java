package com.google.android.gms.common;

final class fz
{
	static final j_2[] a = new j_2[]{new ga(j_2.a(""))};
}
