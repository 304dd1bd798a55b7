/*
 * Checks that the shared JsonMapper reads a mixed array into Payload entries. An entry with
 * "type":"generic" becomes a DYNAMIC_ITEM wrapping a DynamicPageItem, and an entry whose __TYPE__
 * is not recognised becomes a null slot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MixedItemDeserializerTest {

    @Test
    public void anEntryWithoutTypeIsADynamicItemAndAnUnlistedTypeGivesNoEntry() throws Exception {
        Payload[] entries = JsonMapper.getMapper().readValue(
                "[{\"type\":\"generic\",\"id\":\"42\",\"title\":\"Morning\"},{\"__TYPE__\":\"unlisted\",\"id\":\"7\"}]", Payload[].class);

        assertEquals(PayloadType.DYNAMIC_ITEM, entries[0].type);
        assertEquals("Morning", ((DynamicPageItem) entries[0].item).title);
        // The unrecognised entry keeps its place in the array as null, and the read of the other
        // entries still succeeds.
        assertNull(entries[1]);
    }
}
