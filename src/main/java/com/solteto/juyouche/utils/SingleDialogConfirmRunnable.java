/*
 * Posted by SingleDialogConfirmListener; when run, it calls confirm on that listener's callback.
 */
package com.solteto.juyouche.utils;

class SingleDialogConfirmRunnable implements Runnable{
	final SingleDialogConfirmListener owner;

	SingleDialogConfirmRunnable(SingleDialogConfirmListener owner) {
	  this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.confirm();
	}
}
