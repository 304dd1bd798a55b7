/*
 * Contract for a loader that lists the UserDataKey entries it handles and receives a JSON node.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

public interface UserDataLoader {
    List<UserDataKey> getKeys();

    void load(JsonNode jsonNode);
}
