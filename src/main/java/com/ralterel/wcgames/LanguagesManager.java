/*
 * Serves translated texts through one lazily created instance, made without locking. getString
 * loads a properties file for the language Utils reports and reloads it whenever that language
 * changes, so the table in memory follows Utils without being told. Missing keys come back
 * unchanged.
 */
package com.ralterel.wcgames;

import com.ralterel.Utils;
import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Texts of the game in the language set in Utils, read from lang/<language>.properties in the
 * assets. A key without a text comes back as itself.
 */
public class LanguagesManager {

	private static LanguagesManager instance;

	private Utils.AngryLanguages language;
	private Properties strings;

	public static LanguagesManager getInstance() {
		if (instance == null)
			instance = new LanguagesManager();
		return instance;
	}

	public String getString(String key) {
		if (strings == null || language != Utils.getLanguage())
			load(Utils.getLanguage());
		return strings.getProperty(key, key);
	}

	private void load(Utils.AngryLanguages lang) {
		Properties props = new Properties();
		// The file name is the enum constant's name in lower case. The stream is wrapped in a
		// UTF-8 reader, because Properties.load on a bare stream would decode it as ISO-8859-1.
		Reader reader = new InputStreamReader(Gdx.files.internal("lang/" + lang.name().toLowerCase() + ".properties").read(), java.nio.charset.StandardCharsets.UTF_8);
		try {
			props.load(reader);
			reader.close();
		} catch (IOException e) {
			Utils.logError("LanguagesManager", "Texts of " + lang + " not read", e);
		}
		// This is assigned even when reading failed, so a bad file leaves an empty or partial
		// table. Every missing key then falls back to itself, and nothing is reread until the
		// language changes.
		strings = props;
		language = lang;
	}
}
