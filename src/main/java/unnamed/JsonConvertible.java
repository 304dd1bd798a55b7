/*
 * Anything that can render itself as an org.json JSONObject; Track4 builds on it.
 */
package unnamed;

import org.json.JSONObject;

public abstract interface JsonConvertible
{
  public abstract JSONObject toJson();
}
