/*
 * One available language read by ObjectInfoParser.parseLanguages; its ISO code comes from the
 * element's own name.
 */
package com.cyvedex.wmnavigator.wmap;

public final class Language {

	public int langId;
	public String langName;
	public String nativeName;
	public String isoCode;

	final ObjectInfoParser owner;

    public Language(ObjectInfoParser owner) {
        this.owner = owner;
    }

    @Override
	public final String toString() {
		// Text rendering shows only the native name, which is null if native_name was missing.
		return nativeName;
	}

}
