/*
 * Gson target for the reply's "info" object, holding the brands that BrandAdapter lists.
 */
package com.solteto.juyouche.chejianding;

import java.util.List;

public class BrandListBean {

	public List<BrandItem> brands;

	public List<BrandItem> getBrands() {
		return brands;
	}

}
