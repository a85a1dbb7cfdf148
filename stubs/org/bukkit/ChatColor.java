//Stand-In For The Bukkit API: Chat Colours
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_RED('4'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	//Turns The Alternate Char Before A Colour Or Format Code Into §
	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == alt && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				// Bukkit Also Lowercases The Code Char; Here It Is Left As It Is
				chars[i] = '\u00A7';
			}
		}
		return new String(chars);
	}
}
