/*
 * Describes the type RestResult of a list of DepartResult to Gson through a TypeToken subclass,
 * and holds its callback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.DepartResult;

import java.util.List;

final class DepartTypeToken extends TypeToken<RestResult<List<DepartResult>>> {
	
	final DepartCallback owner;
	
	DepartTypeToken(DepartCallback owner) {
		this.owner = owner;
	}
	
}
