/*
 * Contract for a loader that lists the ConfigKey entries it handles and receives a JSON node.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

public interface ConfigLoader {
    List<ConfigKey> getKeys2();

    void load2(JsonNode jsonNode);
}
