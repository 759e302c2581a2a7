/*
 * One picture in the custom gallery: its file path and whether it is selected, which starts as
 * false.
 */
package com.solteto.juyouche.activity;

public class GalleryItem {
	public String path;
	public boolean selected;
	
	public GalleryItem() {
		selected = false;
	}
	
}
