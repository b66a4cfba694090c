/*
 * Holds two constant message strings for reporting device parameter and support errors.
 */
package com.ralrorel.service.dev.aidl;

public class DeviceException {
	public static final String parameterError = "Parameter error";
	public static final String notSupported = "Don not support";
}
