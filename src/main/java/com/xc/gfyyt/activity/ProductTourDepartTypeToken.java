/*
 * Keeps the full generic type RestResult<List<DepartResult>> at runtime for
 * ProductTourDepartCallback's JSON parsing. The owner field is stored but not read in this class.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.DepartResult;

import java.util.List;

final class ProductTourDepartTypeToken extends TypeToken<RestResult<List<DepartResult>>> {

    final ProductTourDepartCallback owner;

    ProductTourDepartTypeToken(ProductTourDepartCallback callback) {
        this.owner = callback;
    }
}
