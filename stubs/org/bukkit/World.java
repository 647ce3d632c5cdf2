// Bukkit stand-in.
package org.bukkit;

import java.util.*;

public class World {
	public final Map<String, String> blocks = new LinkedHashMap<>();
}
