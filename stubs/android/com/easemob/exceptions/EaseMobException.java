// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// EaseMobException: a chat operation that was refused (for example joining an unknown group).
package com.easemob.exceptions;

public class EaseMobException extends Exception {

	public EaseMobException(String message) {
		super(message);
	}
}
