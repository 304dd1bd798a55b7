/*
 * Immutable record of a user's consent choice, compared and hashed by all three flags. The public
 * constructors keep one rule: the no-argument form means no consent was given and both permissions
 * are off, while the two-argument form always sets consented to true with the given statistics and
 * targeted-ads choices.
 */
package unnamed;

public final class ConsentData {

  public final boolean consented;
  public final boolean isStatisticsAllowed;
  public final boolean isTargetedAdsAllowed;

  /**
   * Private, so callers cannot pair consented false with a permission set to true.
   */
  private ConsentData(boolean consented, boolean isStatisticsAllowed, boolean isTargetedAdsAllowed) {
    this.consented = consented;
    this.isStatisticsAllowed = isStatisticsAllowed;
    this.isTargetedAdsAllowed = isTargetedAdsAllowed;
  }

  public ConsentData() {
    this(false, false, false);
  }

  public ConsentData(boolean isStatisticsAllowed, boolean isTargetedAdsAllowed) {
    this(true, isStatisticsAllowed, isTargetedAdsAllowed);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ConsentData)) return false;
    ConsentData other = (ConsentData) o;
    return this.consented == other.consented
        && this.isStatisticsAllowed == other.isStatisticsAllowed
        && this.isTargetedAdsAllowed == other.isTargetedAdsAllowed;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // A 31-multiplier fold over the flags, each counting 1 or 0; consented and statistics true
    // with targeted false gives (1*31+1)*31+0 = 992.
    result = 31 * result + (consented ? 1 : 0);
    result = 31 * result + (isStatisticsAllowed ? 1 : 0);
    result = 31 * result + (isTargetedAdsAllowed ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConsentData(consented=" + consented
        + ", isStatisticsAllowed=" + isStatisticsAllowed
        + ", isTargetedAdsAllowed=" + isTargetedAdsAllowed + ")";
  }
}
