/*
 * Posted by TextDialogConfirmListener; when run, it calls confirm on that listener's callback.
 */
package com.solteto.juyouche.utils;

class TextDialogConfirmRunnable implements Runnable{
	final TextDialogConfirmListener owner;

	TextDialogConfirmRunnable(TextDialogConfirmListener owner) {
	  this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.confirm();
	}
}
