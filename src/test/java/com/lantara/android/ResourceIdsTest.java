/*
 * Uses reflection to check the resource ids in three generated R tables. It checks that every
 * non-styleable id lies in package 0x7f. It checks that each type keeps one type byte, and that a
 * name has the same id in every module. It checks that no two names share an id within a type. For
 * two of the modules, it checks that each styleable index constant selects the matching attribute
 * id.
 */
package com.lantara.android;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.FieldSource;
import org.junit.jupiter.params.provider.ValueSource;

class ResourceIdsTest {

    private static final Class<?>[] MODULES = {
        com.lantara.android.shared.R.class,
        com.lantara.android.template.R.class,
        com.lantara.clients.migreencabannarbor.R.class,
    };

    /** The static fields of one type class of an R table, by name. */
    private static Map<String, Object> entries(Class<?> type) throws IllegalAccessException {
        // The TreeMap keeps fields sorted by name, so failures come out in a stable order; values
        // are boxed Integers or, in styleable, int arrays.
        Map<String, Object> entries = new TreeMap<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                entries.put(field.getName(), field.get(null));
            }
        }
        return entries;
    }

    /**
     * Returns null when the module has no nested class of that name.
     */
    private static Class<?> typeClass(Class<?> module, String type) {
        for (Class<?> nested : module.getDeclaredClasses()) {
            if (nested.getSimpleName().equals(type)) {
                return nested;
            }
        }
        return null;
    }

    @ParameterizedTest
    @FieldSource("MODULES")
    void everyIdIsInTheAppPackage(Class<?> module) throws Exception {
        for (Class<?> type : module.getDeclaredClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                // Styleable holds int arrays and array indices rather than ids, so the Integer
                // cast below would fail on it.
                continue;
            }
            for (Map.Entry<String, Object> entry : entries(type).entrySet()) {
                int id = (Integer) entry.getValue();
                // The unsigned shift keeps only the top byte, so 0x7f0b0002 gives 0x7f.
                assertEquals(0x7f, id >>> 24, type.getName() + "." + entry.getKey() + " is outside package 0x7f");
            }
        }
    }

    @Test
    void typesIdsAndSharedNamesAgreeAcrossModules() throws Exception {
        Map<String, Integer> typeBytes = new HashMap<>();
        Map<String, Integer> ids = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        for (Class<?> module : MODULES) {
            for (Class<?> type : module.getDeclaredClasses()) {
                String typeName = type.getSimpleName();
                if (typeName.equals("styleable")) {
                    continue;
                }
                for (Map.Entry<String, Object> entry : entries(type).entrySet()) {
                    String where = type.getName() + "." + entry.getKey();
                    int id = (Integer) entry.getValue();
                    // Bits 16 to 23 hold the type, so 0x7f0b0002 gives 0x0b; the first id seen for
                    // a type name sets the byte the others must match.
                    Integer typeByte = typeBytes.putIfAbsent(typeName, (id >>> 16) & 0xff);
                    if (typeByte != null) {
                        assertEquals(typeByte, (id >>> 16) & 0xff, where + " has another type byte");
                    }
                    // Keyed by type and field name across all modules, so a resource shared by two
                    // modules must carry one id in both.
                    Integer same = ids.putIfAbsent(typeName + "." + entry.getKey(), id);
                    if (same != null) {
                        assertEquals(same, id, where + " differs from another module");
                    }
                    // The reverse map, keyed by type and id, fails when two different names
                    // resolve to the same id.
                    String other = names.putIfAbsent(typeName + "." + id, entry.getKey());
                    if (other != null) {
                        assertEquals(other, entry.getKey(), where + " shares its id with " + other);
                    }
                }
            }
        }
    }

    @ParameterizedTest
    @ValueSource(classes = {com.lantara.android.shared.R.class, com.lantara.android.template.R.class})
    void everyStyleableIndexSelectsItsAttribute(Class<?> r) throws Exception {
        // Needs both a styleable and an attr class in the module.
        Map<String, Object> styleables = entries(typeClass(r, "styleable"));
        Map<String, Object> attrs = entries(typeClass(r, "attr"));
        for (Map.Entry<String, Object> entry : styleables.entrySet()) {
            String name = entry.getKey();
            // Only the int index constants are checked, and the arrays they index are skipped
            // here.
            if (!(entry.getValue() instanceof Integer)) {
                continue;
            }
            // Splits at the first underscore, so RoundedImageView_riv_corner_radius gives the
            // array RoundedImageView and the attribute riv_corner_radius.
            int underscore = name.indexOf('_');
            int[] array = (int[]) styleables.get(name.substring(0, underscore));
            assertNotNull(array, name + " has no styleable array");
            int index = (Integer) entry.getValue();
            assertTrue(index >= 0 && index < array.length, name + " lies outside its array");
            String attr = name.substring(underscore + 1);
            // Attributes with the android_ prefix come from the framework package 0x01 and have no
            // local R.attr entry to compare with.
            if (attr.startsWith("android_")) {
                assertEquals(0x01, array[index] >>> 24, name + " is not a framework id");
            } else {
                assertEquals(attrs.get(attr), array[index], name + " does not select R.attr." + attr);
            }
        }
    }
}
