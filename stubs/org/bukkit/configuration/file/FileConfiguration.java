// Stand-in for the 1.15 server, see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A dotted path such as "inspector.item.modifier.body" names a value in nested YAML sections.
 */
public class FileConfiguration
{
	private final Map<String, Object> root;

	private FileConfiguration(final Map<String, Object> root)
	{
		this.root = null == root ? new LinkedHashMap<>() : root;
	}

	public static FileConfiguration load(final File file)
	{
		if (!file.exists())
			return new FileConfiguration(null);
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
		{
			return new FileConfiguration(new Yaml().load(reader));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void save(final File file)
	{
		file.getParentFile().mkdirs();
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(root, writer);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public Object get(final String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(final String path)
	{
		final Object value = get(path);
		return null == value ? null : value.toString();
	}

	public boolean getBoolean(final String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(final String path, final Object value)
	{
		final String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++)
		{
			if (!(section.get(keys[i]) instanceof Map))
				section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value stays as a null entry here; Bukkit's set removes the key instead.
		section.put(keys[keys.length - 1], value);
	}
}
