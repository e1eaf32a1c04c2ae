/*
 * Immutable pair of a language's display name and code, fixed in the constructor.
 */
package air.com.llingo.entities;

/**
 * A language by its name and code.
 */
public class LanguageItem {
	private final String name, code;

	public LanguageItem(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
