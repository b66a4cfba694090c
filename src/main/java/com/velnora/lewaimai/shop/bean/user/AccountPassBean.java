/*
 * Holds a username with two password fields, password and visiblepass, as plain Strings.
 */
package com.velnora.lewaimai.shop.bean.user;

public class AccountPassBean {

	public String username;
	public String password;
	public String visiblepass;
}
