/*
 * Posted by PriceDialogConfirmListener; when run, it calls confirm on that listener's callback.
 */
package com.solteto.juyouche.utils;

class PriceDialogConfirmRunnable implements Runnable{
	final PriceDialogConfirmListener owner;

	PriceDialogConfirmRunnable(PriceDialogConfirmListener owner) {
	  this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.confirm();
	}
}
