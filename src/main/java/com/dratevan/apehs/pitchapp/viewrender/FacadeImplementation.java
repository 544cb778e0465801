/*
 * Steps through menu entries and the pages inside each, keeping all position state in static
 * fields of Constants. menuArrayListPosition indexes menuArrayListTags, FRAGMENT_COUNTER is the
 * current page, and menuMapTags gives each tag's page count.
 */
package com.dratevan.apehs.pitchapp.viewrender;

import com.dratevan.apehs.pitchapp.util.Constants;

public class FacadeImplementation implements IFacadeService {
	
	static IFacadeService instance;
	
	private FacadeImplementation(){
		
	}
	
	@Override
	public String nextFragment(String currenFragTag) {
		// Move to the next menu entry once all fragments of the current one were shown
		if(Constants.menuMapTags.get(currenFragTag) <= Constants.FRAGMENT_COUNTER
				&& Constants.menuMapTags.get(currenFragTag) == Constants.FRAGMENT_COUNTER)
		{
			// At the last page, for example page 3 of a 3-page tag, the counter resets to 1 and
			// the next tag is returned.
			Constants.FRAGMENT_COUNTER = 1;
			Constants.menuArrayListPosition++;
			return Constants.menuArrayListTags.get(Constants.menuArrayListPosition);
		}
		else
			Constants.FRAGMENT_COUNTER++;
		return currenFragTag;
	}

	@Override
	public String prevFragment(String currenFragTag) {
		if(Constants.FRAGMENT_COUNTER == 1)
		{
			// On page 1, step back one tag and land on that tag's final page.
			Constants.menuArrayListPosition--;
			currenFragTag = Constants.menuArrayListTags.get(Constants.menuArrayListPosition);
			Constants.FRAGMENT_COUNTER = Constants.menuMapTags.get(currenFragTag);
		}
		else
			Constants.FRAGMENT_COUNTER--;
		
		return currenFragTag;
	}

	@Override
	public String menuFragment(String loadFragTag) {
		// Opening from the menu always starts the chosen tag at page 1.
		Constants.FRAGMENT_COUNTER = 1;
		return loadFragTag;
	}
	public static IFacadeService getInstance(){
		// Created on the first call, then shared.
		if(instance==null)
			instance = new FacadeImplementation();
		return instance;
	}

}
