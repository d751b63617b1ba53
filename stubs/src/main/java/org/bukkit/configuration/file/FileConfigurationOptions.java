// Stand-in for Bukkit's FileConfigurationOptions: the header and whether defaults are saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private String header;
	private boolean copyDefaults;

	public String header() {
		return header;
	}

	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/**
	 * The flag is ignored; Bukkit uses it to copy the defaults' header.
	 */
	public FileConfigurationOptions copyHeader(boolean copyHeader) {
		return this;
	}
}
