/*
 * Gson-filled brand entry whose name is shown in each brand list row.
 */
package com.solteto.juyouche.chejianding;

public class BrandItem {

	public String name;

	public String getName() {
		return name;
	}

}
