package mobi.brilevik;

/**
 * Values shared between screens: the card kind the list screen shows, and whether an entry screen
 * was opened from a list.
 */
public class Helper {
    public static String helpercard, key;
}
