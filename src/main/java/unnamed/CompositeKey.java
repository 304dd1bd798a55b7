/*
 * Pairs a long key with an optional String label; Track4 reads the label as a stream URL. Two keys
 * are equal when both key and label match, and two null labels count as equal.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public final class CompositeKey
  implements Serializable
{
  public long key = 0L;
  public String label;

  public CompositeKey(long paramLong, String paramString)
  {
    this.key = paramLong;
    this.label = paramString;
  }

  public CompositeKey(long paramLong)
  {
    this(paramLong, null);
  }

  public CompositeKey(String paramString)
  {
    this(0L, paramString);
  }

  public final void setKey(long paramLong)
  {
    this.key = paramLong;
  }

  @Override
  public final int hashCode()
  {
    // Example: key 0 with a null label gives 224, then 224 + 31*224 = 7168.
    int i = (int)(this.key + 217L + 7L);
    if (this.label != null) {
      i += 31 * i + this.label.hashCode();
    } else {
      i += 31 * i;
    }
    return i;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if ((paramObject == null) || (!(paramObject instanceof CompositeKey))) {
      return false;
    }
    CompositeKey localCompositeKey = (CompositeKey)paramObject;
    boolean bool1 = TextUtils.equals(this.label, localCompositeKey.label);
    boolean bool2 = this.key == localCompositeKey.key;
    return (bool1) && (bool2);
  }
}
