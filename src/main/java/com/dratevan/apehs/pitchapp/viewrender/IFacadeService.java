/*
 * Navigation contract: each method maps the current fragment tag to the tag to show.
 */
package com.dratevan.apehs.pitchapp.viewrender;

public interface IFacadeService {
	public String nextFragment(String fragTag); 
	public String prevFragment(String fragTag);
	public String menuFragment(String fragTag);

}
