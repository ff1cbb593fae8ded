/*
 * Parses a string with the given SimpleDateFormat pattern, building a new formatter on each call
 * and rethrowing any parse failure as an unchecked IllegalArgumentException.
 */
package ez.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static Date convertString2Date(String value, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
