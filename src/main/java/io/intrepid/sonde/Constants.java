package io.intrepid.sonde;

import java.util.regex.Pattern;

/**
 * Input rules shared by the screens. Callers match the whole input, with matcher.reset(s).matches().
 */
public class Constants {
    /**
     * A name, one "@" and a domain with at least one dot, none of them holding spaces, such as
     * "name@example.com".
     */
    public static final Pattern EMAIL_PATTERN = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /**
     * At least 8 characters of any kind. R.string.login_error_password_input_invalid states this
     * rule to the user.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile(".{8,}");

    /**
     * A 12-hour clock time, h:mm or hh:mm, such as "7:30" or "12:05". AM or PM is chosen beside it
     * from R.array.time.
     */
    public static final Pattern TIME_PATTERN = Pattern.compile("(0?[1-9]|1[0-2]):[0-5][0-9]");
}
