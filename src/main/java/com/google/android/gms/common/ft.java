package com.google.android.gms.common;

final class ft
{
	static final j_2[] a = new j_2[]{
			new fu(j_2.a("")),
			new fv(j_2.a(""))};
}
