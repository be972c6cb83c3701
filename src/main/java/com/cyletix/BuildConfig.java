package com.cyletix;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
