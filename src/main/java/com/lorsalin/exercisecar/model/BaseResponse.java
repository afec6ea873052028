/*
 * Fields shared by all replies; result decides whether parsers such as CarCheckParser read data.
 */
package com.lorsalin.exercisecar.model;

public class BaseResponse {
	public boolean result;
	public String message,flag;
	public boolean noAuthority;
}
