//Stand-In For The Bukkit API: Holds Event Handlers
package org.bukkit.event;

public interface Listener {
}
