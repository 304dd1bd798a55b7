/*
 * Builds licence JSON by hand and passes it to GatewayLicenseDeserializer and to the encrypted
 * sign-in parser, checking that a changed licence, or an answer without one, is rejected with
 * IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Collections;
import org.junit.Test;

/** The licence checks of sign-in: a licence whose text no longer matches its checksum, or none at all, gives no rights. */
public class LicenseCheckTest {

    private static final String SERIAL = "device-serial-1";
    private final ObjectMapper mapper = ObjectMapperHolder.getObjectMapper();
    /**
     * The clock returns 2000, between the licence's SERVER_TIMESTAMP 1000 and EXPIRATION_TIMESTAMP
     * 9000.
     */
    private final GatewayLicenseDeserializer deserializer = new GatewayLicenseDeserializer(SERIAL, () -> 2_000L, mapper);

    private License deserialize(String licence, String checksum) {
        String json = "{\"LICENCE\":" + licence + ",\"CHECKSUM\":\"" + checksum + "\"}";
        return deserializer.deserialize(new GatewayLicenseJson(json, new GatewayLicenseJsonConfig(false)));
    }

    @Test
    public void aLicenceChangedAfterItsChecksumGivesNoStreaming() {
        String licence = "{\"DEVICE_SERIAL\":\"" + SERIAL + "\",\"OFFER_TYPE\":2,\"SERVER_TIMESTAMP\":1000,"
                + "\"EXPIRATION_TIMESTAMP\":9000,\"OPTIONS\":{\"streaming\":false}}";
        // The hash covers the licence text plus `,"`, the characters that follow it in the wrapper
        // JSON built by deserialize.
        String checksum = Md5.hash(licence + ",\"");
        // Bit 256 of the option flags is 0 while streaming is false.
        assertEquals(0L, deserialize(licence, checksum).options.optionsFlags & 256L);
        String upgraded = licence.replace("\"streaming\":false", "\"streaming\":true");
        // The old checksum no longer matches the edited text, so deserialization throws.
        assertThrows(IllegalArgumentException.class, () -> deserialize(upgraded, checksum));
    }

    @Test
    public void theStandInsSignInAnswerHasNoLicenceAndIsRefused() throws Exception {
        EncryptedLicenseParser parser = new EncryptedLicenseParser(
                new GatewayAuthResultFilter(new GatewayAuthMappersKeys(Collections.emptyList(), Collections.emptyList())),
                deserializer, new LicenseDecryptor(), SERIAL);
        String answer = "{\"USER_ID\":\"1001\",\"BLOG_NAME\":\"listener\",\"EMAIL\":\"listener@example.org\",\"ARL\":\"a1\",\"COUNTRY\":\"US\"}";
        // The answer has user fields but no licence, so parse throws.
        assertThrows(IllegalArgumentException.class, () -> parser.parse(mapper.getFactory().createParser(answer)));
    }
}
