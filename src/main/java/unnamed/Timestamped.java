/*
 * Jackson reads a JSON object's timestamp and data keys through create and builds a
 * TimestampedItem from them; unknown keys are ignored, and the getters carry the same key names.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Timestamped<T> {

	@JsonProperty("data")
	public abstract T item();

	@JsonProperty("timestamp")
	public abstract long timestampInSec();

	@JsonCreator
	public static <T> Timestamped<T> create(@JsonProperty("timestamp") long timestamp,
	                                        @JsonProperty("data") T data) {
		return new TimestampedItem<>(timestamp, data);
	}
}
