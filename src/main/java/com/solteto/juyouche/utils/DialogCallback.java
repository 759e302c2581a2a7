/*
 * Callbacks fired by the dialogs in DialogUtils: confirm and cancel from their buttons, itemData
 * with the CityBean chosen in the city grid.
 */
package com.solteto.juyouche.utils;

public interface DialogCallback {
	void confirm();
	void cancel();
	void itemData(Object object);
}
