package com.garvevo.myl;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
