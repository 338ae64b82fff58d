/*
 * Groups integer constants used elsewhere, including handler message codes.
 */
package com.garvevo.common.value;

public interface ConstDefault {
	interface HandlerMessage {
		public static final int user_login=1;
		public static final int img_update=1000;
	}
	public static final int AdNum=6;
 
}
