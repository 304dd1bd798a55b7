package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the profile screen tells the user tracker about the signed-in user: name, email and named
 * custom attributes. A null value clears that attribute.
 */
public final class UserAttributes {
    private String name;
    private String email;
    private final Map<String, String> customAttributes = new LinkedHashMap<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }
}
