/*
 * Wraps a list of timestamped payloads and drops any null entries when it is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ThemeRadioList
		extends ListWrapper<Timestamped<Payload>> {

	/**
	 * The constructor is private, so this is the only way to create one; content itself must not
	 * be null.
	 */
	public static ThemeRadioList ofNonNull(List<Timestamped<Payload>> content) {
		List<Timestamped<Payload>> list = new ArrayList<>(content.size());
		for (Timestamped<Payload> item : content) {
			if (null != item) {
				list.add(item);
			}
		}
		return new ThemeRadioList(list);
	}

	private ThemeRadioList(List<Timestamped<Payload>> content) {
		super(content);
	}
}
