/*
 * Holds the status code and message that ResponseParser reads from an API response.
 */
package com.cyvedex.wmnavigator.wmap;

public final class ApiResponse {
	public String message;
	public int code;
}
