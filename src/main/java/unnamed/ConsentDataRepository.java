package unnamed;

/**
 * Keeps the user's tracking-consent choice.
 */
public interface ConsentDataRepository {
    /**
     * The stored choice, or ConsentData() when none was recorded yet.
     */
    ConsentData getConsentData();

    void saveConsentData(ConsentData consentData);
}
