/*
 * Checks the shape of Resource.hangzicontent: 21 units of 10 rows, each row nine columns, with
 * column 1 a character found in no other row and present in columns 2 to 5.
 */
package com.calvemex.baby.study.chinese.character.resource;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResourceTest {
    @Test
    public void everyUnitHasTenRowsWhoseWordsHoldTheCharacter() {
        assertEquals(21 * 10, Resource.hangzicontent.length);
        Set<String> characters = new HashSet<>();
        for (String[] row : Resource.hangzicontent) {
            assertEquals(9, row.length);
            // Set.add returns false on a repeat, and the message names the repeated character.
            assertTrue(row[1], characters.add(row[1]));
            for (int word = 2; word <= 4; word++) {
                assertTrue(row[1] + " in " + row[word], row[word].contains(row[1]));
            }
            assertTrue(row[5], row[5].contains(row[1]));
        }
    }
}
