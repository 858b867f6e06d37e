/*
 * Runs ExporterHost on the demo Products object into a fresh temporary folder and checks the files
 * it leaves there.
 */
package com.e1c.langtool.v8.dt.ls.exporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.e1c.langtool.v8.dt.core.ExporterHost;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

@SuppressWarnings("nls")
public class LsBmExporterTest {

	@Test
	public void exportMovesInterfaceLanguagesToStorage() throws Exception {
		// With de and fr, the de synonym moves to Products_de.lstr, fr gets an empty file and
		// Products.mdo loses its de entry.
		Path project = export("de", "fr");
		assertEquals("synonym=Produkte", Files.readString(project.resolve("Products_de.lstr")));
		assertEquals("", Files.readString(project.resolve("Products_fr.lstr")));
		assertFalse(Files.readString(project.resolve("Products.mdo")).contains("\"de\""));
	}

	@Test
	public void projectWithoutTranslatingProjectKeepsAllStrings() throws Exception {
		Path project = export();
		assertTrue(Files.readString(project.resolve("Products.mdo")).contains("Produkte"));
		assertEquals(1, project.toFile().list().length);
	}

	private static Path export(String... languages) throws Exception {
		Path project = Files.createTempDirectory(null);
		// Split drops trailing empty strings, so with no languages only the two paths are passed.
		ExporterHost.main(("stubs/demo/Products.mdo " + project + " " + String.join(" ", languages)).split(" "));
		return project;
	}
}
