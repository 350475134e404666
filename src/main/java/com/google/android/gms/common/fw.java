package com.google.android.gms.common;

final class fw
{
	static final j_2[] a = new j_2[]{
			new fx(j_2.a("")),
			new fy(j_2.a(""))};
}
