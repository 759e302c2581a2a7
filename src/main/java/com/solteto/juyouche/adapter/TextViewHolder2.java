/*
 * Holds one label TextView for a simple text row.
 */
package com.solteto.juyouche.adapter;

import android.widget.TextView;

class TextViewHolder2 {
	TextView label;
}
