/*
 * Posted by PriceDialogCancelListener; when run, it calls cancel on that listener's callback.
 */
package com.solteto.juyouche.utils;

class PriceDialogCancelRunnable implements Runnable{
	final PriceDialogCancelListener owner;

	PriceDialogCancelRunnable(PriceDialogCancelListener owner) {
	  this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.cancel();
	}
}
