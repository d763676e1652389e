/*
 * Regenerates R.java under target with aapt from the manifest and resources, then requires each
 * field of each public nested R class to appear there with its compiled hex id.
 */
package com.quadatro.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
  @Test
  public void aaptGivesEachResourceItsId() throws Exception {
    Path out = Path.of("target", BuildConfig.APPLICATION_ID.replace('.', '/'), "R.java");
    // Deleting first stops a stale R.java from passing the checks if aapt writes nothing.
    Files.deleteIfExists(out);
    assertEquals(0, new ProcessBuilder("aapt", "package", "-m", "-J", "target",
        "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start().waitFor());
    String r = Files.readString(out);
    for (Class<?> c : R.class.getClasses()) {
      for (Field f : c.getFields()) {
        // The id is written as unpadded lowercase hex, for example " icon=0x7f020000;".
        String s = " " + f.getName() + "=0x" + Integer.toHexString(f.getInt(null)) + ";";
        assertTrue(s, r.contains(s));
      }
    }
  }
}
