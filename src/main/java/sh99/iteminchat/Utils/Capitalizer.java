package sh99.iteminchat.Utils;

public class Capitalizer
{
	/**
	 * Turns "DIAMOND_SWORD" into "Diamond Sword ": each part becomes a word followed by one space.
	 */
	public static String decapitalizeSeperatedString(String str, String seperator)
	{
		String result = "";
		// seperator is a regex, and an empty part makes substring(0, 1) throw.
		for (String part : str.split(seperator))
			result += part.substring(0, 1).toUpperCase() + part.substring(1).toLowerCase() + " ";

		return result;
	}
}
