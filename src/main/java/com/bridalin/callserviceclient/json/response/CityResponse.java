/*
 * Holds the city lists keyed by initial letter, one public list field per letter, so a JSON object
 * whose keys are those letters maps straight onto the fields; any letter missing from the JSON
 * leaves its list null.
 */
package com.bridalin.callserviceclient.json.response;

import com.bridalin.callserviceclient.json.model.CityModel;

import java.util.List;

/** Cities under the initial letters that CityAdapter joins. */
public class CityResponse {
	public List<CityModel> A;
	public List<CityModel> B;
	public List<CityModel> C;
	public List<CityModel> D;
	/**
	 * The letters E, G and H have no list here; the fields go straight from D to F and from F to
	 * I.
	 */
	public List<CityModel> F;
	public List<CityModel> I;
	public List<CityModel> J;
	public List<CityModel> K;
	public List<CityModel> L;
	public List<CityModel> M;
	public List<CityModel> N;
	public List<CityModel> O;
	public List<CityModel> P;
	public List<CityModel> Q;
	public List<CityModel> R;
	public List<CityModel> S;
	public List<CityModel> T;
	public List<CityModel> U;
	public List<CityModel> V;
	public List<CityModel> W;
	public List<CityModel> X;
	public List<CityModel> Y;
	public List<CityModel> Z;
}
