/*
 * Checks GsonUtil's conversions: an Item survives a round trip through a JSON string, a null
 * string parses to null, and a JSON array parses into a list of the given class.
 */
package com.ralvefen.commonbiz.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;

public class GsonUtilTest {

    static class Item {
        String name;
        int count;
    }

    @Test
    public void objectsRoundTripAndNothingStoredParsesToNull() {
        Item item = new Item();
        // Non-ASCII text checks that the name survives serialising and parsing unchanged.
        item.name = "纸箱";
        item.count = 3;
        GsonUtil gson = GsonUtil.getInstance();

        Item back = gson.parseJsonStrToObj(gson.parseObjToJsonStr(item), Item.class);
        assertEquals("纸箱", back.name);
        assertEquals(3, back.count);
        // DeviceHelper reads a login that was never stored as null
        assertNull(gson.parseJsonStrToObj((String) null, Item.class));
    }

    @Test
    public void jsonArrayBecomesList() throws Exception {
        // The second element has no count; only its name is checked.
        List<Item> items = GsonUtil.getInstance().fromJsonArray("[{\"name\":\"a\",\"count\":1},{\"name\":\"b\"}]", Item.class);
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
    }
}
