// Stand-in for Bukkit's FileConfiguration: values under dotted paths ("SQL.host" is "host" inside
// "SQL"), defaults for missing paths, and the options header and copyDefaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<String, Object>();
	private Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	/**
	 * A null value is stored here, so get falls back to the default while save writes the key as
	 * null; Bukkit removes the path instead.
	 */
	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	/**
	 * Only the given configuration's set values become defaults here; Bukkit keeps the whole
	 * configuration, so its own defaults apply too.
	 */
	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults.values;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults()) copyMissing(defaults, values);
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Writer writer = new FileWriter(file);
		try {
			if (options.header() != null) {
				for (String line : options.header().split("\r?\n")) {
					writer.write("# " + line + "\n");
				}
			}
			new Yaml(dumperOptions).dump(values, writer);
		} finally {
			writer.close();
		}
	}

	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> map, String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		Object section = map.get(path.substring(0, dot));
		return section instanceof Map ? find((Map<String, Object>) section, path.substring(dot + 1)) : null;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			map.put(path, value);
			return;
		}
		Object section = map.get(path.substring(0, dot));
		if (!(section instanceof Map)) {
			section = new LinkedHashMap<String, Object>();
			map.put(path.substring(0, dot), section);
		}
		put((Map<String, Object>) section, path.substring(dot + 1), value);
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object own = to.get(entry.getKey());
			if (own == null) {
				to.put(entry.getKey(), entry.getValue());
			} else if (own instanceof Map && entry.getValue() instanceof Map) {
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
			}
		}
	}
}
