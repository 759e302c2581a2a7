/*
 * Receives clicks on a submit-list row's business button; the view's tag holds the row position.
 */
package com.solteto.juyouche.adapter;

import android.view.View;

public interface MyBusinessListener {
	public void onMyBusinessClickListener(View p_view);
}
