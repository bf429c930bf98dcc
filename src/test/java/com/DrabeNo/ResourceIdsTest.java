/*
 * Checks that every resource id compiled into the R class equals the id aapt wrote for it in
 * R.txt. Both sides are gathered into maps keyed as "type.name" and compared whole.
 */
package com.DrabeNo;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ResourceIdsTest {
	@Test
	public void aaptGivesEveryResourceTheIdThatRJavaHolds() throws Exception {
		Map<String, Integer> aapt = new HashMap<String, Integer>();
		for (String line : Files.readAllLines(Paths.get("target/aapt/gen/R.txt"))) {
			String[] word = line.split(" ");
			// An R.txt line is split on single spaces: word 1 is the resource type, word 2 its
			// name and word 3 the id, which Integer.decode also accepts in 0x hex form.
			aapt.put(word[1] + "." + word[2], Integer.decode(word[3]));
		}
		Map<String, Integer> written = new HashMap<String, Integer>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (java.lang.reflect.Field field : type.getFields()) {
				written.put(type.getSimpleName() + "." + field.getName(), field.getInt(null));
			}
		}
		// Map equality ignores order, so a resource missing on either side or holding a different
		// id fails the test.
		assertEquals(written, aapt);
	}
}
