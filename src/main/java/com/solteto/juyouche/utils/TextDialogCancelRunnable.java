/*
 * Posted by TextDialogCancelListener; when run, it calls cancel on that listener's callback.
 */
package com.solteto.juyouche.utils;

class TextDialogCancelRunnable implements Runnable{
	final TextDialogCancelListener owner;

	TextDialogCancelRunnable(TextDialogCancelListener owner) {
	  this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.cancel();
	}
}
