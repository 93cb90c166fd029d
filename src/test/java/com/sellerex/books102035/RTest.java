/*
 * Reflects over R's nested classes and checks that each static int id has top byte 0x7f, that one
 * class's ids share a type byte no other class uses, that ids never repeat, and that eight type
 * bytes exist.
 */
package com.sellerex.books102035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type, so 0x7f030001 gives 0x03.
                int typeByte = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes its class's type byte, and later fields must match it.
                if (type == null) {
                    type = typeByte;
                    assertTrue("type byte shared: " + name, types.add(type));
                }
                assertEquals(name, (int) type, typeByte);
                assertTrue("duplicate id: " + name, ids.add(id));
            }
        }
        assertEquals(8, types.size());
    }
}
