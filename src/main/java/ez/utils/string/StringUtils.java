package ez.utils.string;

import java.io.UnsupportedEncodingException;
import java.text.Normalizer;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provide method for string handling against unicode, xhtml, js, ect;
 * 
 */
public class StringUtils {
  static private StringUtils _instance = null;
 
  private StringUtils() {
  }
  /**
   * The constructor is private, so the instance methods are reachable only through this accessor.
   */
  public static StringUtils getInstance() {
      if (_instance == null) {
          synchronized (StringUtils.class) {
              if (_instance == null) {
                   _instance = new StringUtils();
              }
          }
      }
      return _instance;
  }
  
	/**
	 * Cuts at the last space within the first length chars and appends "...": "hello big world"
	 * with 8 gives "hello...". With no space there it cuts at length, so the result can be up to
	 * length+3 chars. Null or blank input gives "".
	 */
	public static String subStringDisplay(String input, int length) {
		String resultStr = "";
		if (input != null && input.trim().length() > 0) {
			if (input.length() <= length) {
				return input;
			}
			resultStr = input.substring(0, length);
			int i = resultStr.lastIndexOf(" ");
			if (i == -1)
				i = resultStr.length();
			resultStr = input.substring(0, i) + "...";
		}
		return resultStr;
	}

	public String isNull(String inputString, String value) {
		if (inputString == null) {
			return value;
		}
		return inputString;
	}

	/**
	 * Never returns inputString itself; whitespace-only counts as non-empty here, unlike
	 * isNull(String).
	 */
	public String isNull(String inputString, String value1, String value2) {
		if (inputString == null || inputString.length() == 0) {
			return value1;
		}
		return value2;
	}

	/**
	 * True for null, empty and whitespace-only strings.
	 */
	public static boolean isNull(String inputString) {
		if (inputString == null || inputString.equals("")
				|| inputString.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/*
	 * Call for check String empty;
	 */
	public boolean isEmpty(String str) {
		if (isNull(str))
			return true;

		return false;
	}

	public boolean isValidString(String inputString) {
		if (isNull(inputString))
			return false;
		return true;
	}

	/**
	 * Compares the trimmed length, so "  abc  " fits length 3. Null or blank passes, and a
	 * negative length always fails.
	 */
	public boolean checkStringLength(String str, int length) {
		/*
		 * Call for check String length & empty;
		 */
		if (length < 0)
			return false;

		str = trimString(str);

		if (isNull(str))
			// check for empty string
			return true;
		else if (str.length() > length)
			// check length of string
			return false;
		return true;
	}

	public String trimString(String inputString) {
		if (inputString == null) {
			return null;
		}
		String result = inputString.trim();
		if (result == null) {
			return null;
		}
		return result;
	}

	/**
	 * @param noSpace
	 *            : a variable is number character position
	 * @param line
	 *            : a variable is a string sequence character like "abc ef gau"
	 * @return: a number character position
	 */
	public static int indexOfBeginCharacter(int noSpace, String line) {

		// Returns the index just after the noSpace-th counted space: "abc ef gau" gives 4 for 1
		// and 7 for 2. With fewer spaces it returns the position after the last one, or 0 if there
		// are none.
		int index = 0; // a variable to store number character position
		int count = 0; // a variable to count number of one space of "line
						// characters"
		int result = 0; // a variable to store result
		/**
		 * find an index of one space of "line" characters
		 */
		do {
			// Each pass finds the first remaining space and blanks it to "_". A run of spaces
			// counts once, at its last space, so for "abc  ef" and noSpace 1 the result is 5, the
			// start of "ef".
			index = line.indexOf(' ');
			if (index < 0)
				return result;

			line = line.replaceFirst("\\s", "_");
			// replace first space of "line" string characters by "_" character
			// compare with next character
			if (index + 1 < line.length()) {
				// if next character is not another space
				if (line.charAt(index + 1) != ' ')
					count++; // increase number of one space
			} else if (index + 1 == line.length()) // if the space is the last character
				count++; // increase number of one space
			result = index + 1;
			// sum 1 to index for updating result, because itnew start to next
			// character of
			// previous space
		} while (count != noSpace); // until count=a noSpace
		return result;
	}

	/**
	 * @param line
	 *            : a string sequence of characters like "abc ef ghs sad".
	 * @param order
	 *            : the number of spaces before the wanted word
	 * @return the string characters between the space at position order and
	 *         the next one.
	 */
	public static String getStringBetweenSpace(String line, int order) {
		// The end index is the start of the next word minus the space before it: "abc ef gau" with
		// order 1 gives substring(4, 6) = "ef". The last word has no next word, so it runs to the
		// end of the line: order 2 gives "gau".
		int begin = indexOfBeginCharacter(order, line);
		int end = indexOfBeginCharacter((order + 1), line) - 1;
		String temp = line.substring(begin, end < begin ? line.length() : end);
		return temp;
	}

	/**
	 * @param index
	 * @param line
	 * @return get index first space of string characters staring at index
	 */
	public static int getFirstSpaceIndex(String line, int index) {
		// Returns the first space at or after index. With no space it returns the last index, and
		// it returns 0 when index is at or past the end.
		int total = 0;
		for (int i = index; i < line.length(); i++) {
			total = i;
			if (line.charAt(i) == ' ')
				break;
		}
		return total;
	}

	/**
	 * The cast sign-extends, so bytes above 0x7F become chars U+FF80 to U+FFFF; only ASCII bytes
	 * map to themselves.
	 */
	public final static String arrBytes2String(byte[] bytes) {
		char[] chr = new char[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			chr[i] = (char) bytes[i];
		}

		return new String(chr);
	}

	/**
	 * Limits the byte count in the platform default charset, not the char count; under UTF-8 "é"
	 * counts as 2.
	 */
	public boolean checkStringUniCodeLength(String str, int length) {
		/*
		 * Call for check String length & empty;
		 */
		if (length < 0)
			return false;

		str = trimString(str);

		if (isNull(str))
			// check for empty string
			return true;
		else if (str.getBytes().length > length)
			// check length of string
			return false;
		return true;
	}

	/**
	 * Null or blank counts as valid. matches() needs the whole string to be 1 to 50 letters,
	 * digits, dots or underscores, so surrounding spaces fail.
	 */
	public static boolean isNumberOrChar(String str) {
		if (str == null || str.trim().length() == 0)
			return true;
		String regex = "([a-zA-Z0-9._]{1,50})$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		return m.matches();
	}

	/**
	 * check string have english characters or not
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumberOrLetter(String str) {
		// Same rule as isNumberOrChar but without "." and "_".
		if (isNull(str))
			return true;
		String regex = "([a-zA-Z0-9]{1,50})$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		return m.matches();
	}
	
	public static String checkString(String str) {
		if (str == null)
			return "";

		// "&" must stay first so the ampersands added by the later entities are not escaped again.
		String[] old = new String[] { "&", "<", ">", "\n" };

		String[] strNew = new String[] { "&amp;", "&lt;", "&gt;", "<br>" };

		return replace(str, old, strNew);
	}
	
	/**
	 * Replace the <code>oldSub</code> substrings in <code>s</code> with the <code>newSub</code> substring.<br>
	 * Note: <code>oldSub</code> and <code>newSub</code> must be distinct. <code>oldSub</code> and <code>newSub</code>
	 * must not be null or empty
	 * 
	 * @param s The original string to be revised.
	 * @param oldSub Old substring to be replaced.
	 * @param newSub New substring to replace.
	 * @return Revised string which has been replaced the new substring with the old substring
	 */
	public static String replace(String s, String oldSub, String newSub) {

		if ((s == null) || (oldSub == null) || (newSub == null))
			return null;

		int y = s.indexOf(oldSub);

		if (y >= 0) {
			StringBuffer sb = new StringBuffer();

			int length = oldSub.length();
			int x = 0;

			// Matches are non-overlapping, left to right: replace("aaa", "aa", "b") gives "ba".
			// The loop stops when indexOf returns -1, which is below x.
			while (x <= y) {
				sb.append(s.substring(x, y));
				sb.append(newSub);

				x = y + length;
				y = s.indexOf(oldSub, x);
			}

			sb.append(s.substring(x));

			return sb.toString();
		} else {
			return s;
		}
	}
	
	public static String replace(String s, String[] oldSubs, String[] newSubs) {
		if ((s == null) || (oldSubs == null) || (newSubs == null))
			return null;

		if (oldSubs.length != newSubs.length)
			return s;

		// Pairs run in array order, and each later pair sees the output of the earlier ones.
		for (int i = 0; i < oldSubs.length; i++) {
			s = replace(s, oldSubs[i], newSubs[i]);
		}

		return s;
	}
	
	
	public static String toHTML (String input){
		String output = "";
		// "&" is replaced first for the same reason as in checkString; unlike checkString, spaces
		// also become &nbsp; and null input throws.
		output = input.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\n", "<br>").replaceAll(" ", "&nbsp;");
		return output;
	}
	
	/**
	 * Folds a base letter plus one combining mark (hook U+0309, acute U+0301, grave U+0300, dot
	 * below U+0323, tilde U+0303) into one precomposed letter. Only the listed pairs are folded.
	 */
	public static String convertUnicodeToHop(String str) {
		str = str.replace("e\u0309", "ẻ");
		str = str.replace("e\u0301", "é");
		str = str.replace("e\u0300", "è");
		str = str.replace("e\u0323", "ẹ");
		str = str.replace("e\u0303", "ẽ");
		str = str.replace("ê\u0309", "ể");
		str = str.replace("ê\u0301", "ế");
		str = str.replace("ê\u0300", "ề");
		str = str.replace("ê\u0323", "ệ");
		str = str.replace("ê\u0303", "ễ");
		str = str.replace("y\u0309", "ỷ");
		str = str.replace("y\u0301", "ý");
		str = str.replace("y\u0300", "ỳ");
		str = str.replace("y\u0323", "ỵ");
		str = str.replace("y\u0303", "ỹ");
		str = str.replace("u\u0309", "ủ");
		str = str.replace("u\u0301", "ú");
		str = str.replace("u\u0300", "ù");
		str = str.replace("u\u0323", "ụ");
		str = str.replace("u\u0303", "ũ");
		str = str.replace("ư\u0309", "ử");
		str = str.replace("ư\u0301", "ứ");
		str = str.replace("ư\u0300", "ừ");
		str = str.replace("ư\u0323", "ự");
		str = str.replace("ư\u0303", "ữ");
		str = str.replace("i\u0309", "ỉ");
		str = str.replace("i\u0301", "í");
		str = str.replace("i\u0300", "ì");
		str = str.replace("i\u0323", "ị");
		str = str.replace("i\u0303", "ĩ");
		str = str.replace("o\u0309", "ỏ");
		str = str.replace("o\u0301", "ó");
		str = str.replace("o\u0300", "ò");
		str = str.replace("o\u0323", "ọ");
		str = str.replace("o\u0303", "õ");
		str = str.replace("ơ\u0309", "ở");
		str = str.replace("ơ\u0301", "ớ");
		str = str.replace("ơ\u0300", "ờ");
		str = str.replace("ơ\u0323", "ợ");
		str = str.replace("ơ\u0303", "ỡ");
		str = str.replace("ô\u0309", "ổ");
		str = str.replace("ô\u0301", "ố");
		str = str.replace("ô\u0300", "ồ");
		str = str.replace("ô\u0323", "ộ");
		str = str.replace("ô\u0303", "ỗ");
		str = str.replace("a\u0309", "ả");
		str = str.replace("a\u0301", "á");
		str = str.replace("a\u0300", "à");
		str = str.replace("a\u0323", "ạ");
		str = str.replace("a\u0303", "ã");
		str = str.replace("ă\u0309", "ẳ");
		str = str.replace("ă\u0301", "ắ");
		str = str.replace("ă\u0300", "ằ");
		str = str.replace("ă\u0323", "ặ");
		str = str.replace("ă\u0303", "ẵ");
		str = str.replace("â\u0309", "ẩ");
		str = str.replace("â\u0301", "ấ");
		str = str.replace("â\u0300", "ầ");
		str = str.replace("â\u0323", "ậ");
		str = str.replace("â\u0303", "ẫ");
		str = str.replace("E\u0309", "Ẻ");
		str = str.replace("E\u0301", "É");
		str = str.replace("E\u0300", "È");
		str = str.replace("E\u0323", "Ẹ");
		str = str.replace("E\u0303", "Ẽ");
		str = str.replace("Ê\u0309", "Ể");
		str = str.replace("Ê\u0301", "Ế");
		str = str.replace("Ê\u0300", "Ề");
		str = str.replace("Ê\u0323", "Ệ");
		str = str.replace("Ê\u0303", "Ễ");
		str = str.replace("Y\u0309", "Ỷ");
		str = str.replace("Y\u0301", "Ý");
		str = str.replace("Y\u0300", "Ỳ");
		str = str.replace("Y\u0323", "Ỵ");
		str = str.replace("Y\u0303", "Ỹ");
		str = str.replace("U\u0309", "Ủ");
		str = str.replace("U\u0301", "Ú");
		str = str.replace("U\u0300", "Ù");
		str = str.replace("U\u0323", "Ụ");
		str = str.replace("U\u0303", "Ũ");
		str = str.replace("Ư\u0309", "Ử");
		str = str.replace("Ư\u0301", "Ứ");
		str = str.replace("Ư\u0300", "Ừ");
		str = str.replace("Ư\u0323", "Ự");
		str = str.replace("Ư\u0303", "Ữ");
		str = str.replace("I\u0309", "Ỉ");
		str = str.replace("I\u0301", "Í");
		str = str.replace("I\u0300", "Ì");
		str = str.replace("I\u0323", "Ị");
		str = str.replace("I\u0303", "Ĩ");
		str = str.replace("O\u0309", "Ỏ");
		str = str.replace("O\u0301", "Ó");
		str = str.replace("O\u0300", "Ò");
		str = str.replace("O\u0323", "Ọ");
		str = str.replace("O\u0303", "Õ");
		str = str.replace("Ơ\u0309", "Ở");
		str = str.replace("Ơ\u0301", "Ớ");
		str = str.replace("Ơ\u0300", "Ờ");
		str = str.replace("Ơ\u0323", "Ợ");
		str = str.replace("Ơ\u0303", "Ỡ");
		str = str.replace("Ô\u0309", "Ổ");
		str = str.replace("Ô\u0301", "Ố");
		str = str.replace("Ô\u0300", "Ồ");
		str = str.replace("Ô\u0323", "Ộ");
		str = str.replace("Ô\u0303", "Ỗ");
		str = str.replace("A\u0309", "Ả");
		str = str.replace("A\u0301", "Á");
		str = str.replace("A\u0300", "À");
		str = str.replace("A\u0323", "Ạ");
		str = str.replace("A\u0303", "Ã");
		str = str.replace("Ă\u0309", "Ẳ");
		str = str.replace("Ă\u0301", "Ắ");
		str = str.replace("Ă\u0300", "Ằ");
		str = str.replace("Ă\u0323", "Ặ");
		str = str.replace("Ă\u0303", "Ẵ");
		str = str.replace("Â\u0309", "Ẩ");
		str = str.replace("Â\u0301", "Ấ");
		str = str.replace("Â\u0300", "Ầ");
		str = str.replace("Â\u0323", "Ậ");
		str = str.replace("Â\u0303", "Ẫ");
		
		return str;
	}
	
	public static String convertString2Ansi(String str) {
		// Decomposed sequences must be folded first so the single-char replacements below can
		// match them. Accented capitals map to lowercase, e.g. "Đà Nẵng" becomes "da Nang".
		str = convertUnicodeToHop(str);
		str = str.replace('à', 'a');
		str = str.replace('á', 'a');
		str = str.replace('ả', 'a');
		str = str.replace('ã', 'a');
		str = str.replace('ạ', 'a');
		str = str.replace('ă', 'a');
		str = str.replace('ằ', 'a');
		str = str.replace('ắ', 'a');
		str = str.replace('ẳ', 'a');
		str = str.replace('ẵ', 'a');
		str = str.replace('ặ', 'a');
		str = str.replace('â', 'a');
		str = str.replace('ầ', 'a');
		str = str.replace('ấ', 'a');
		str = str.replace('ẩ', 'a');
		str = str.replace('ẫ', 'a');
		str = str.replace('ậ', 'a');
		str = str.replace('À', 'a');
		str = str.replace('Á', 'a');
		str = str.replace('Ả', 'a');
		str = str.replace('Ã', 'a');
		str = str.replace('Ạ', 'a');
		str = str.replace('Ă', 'a');
		str = str.replace('Ằ', 'a');
		str = str.replace('Ắ', 'a');
		str = str.replace('Ẳ', 'a');
		str = str.replace('Ẵ', 'a');
		str = str.replace('Ặ', 'a');
		str = str.replace('Â', 'a');
		str = str.replace('Ầ', 'a');
		str = str.replace('Ấ', 'a');
		str = str.replace('Ẩ', 'a');
		str = str.replace('Ẫ', 'a');
		str = str.replace('Ậ', 'a');
		str = str.replace('đ', 'd');
		str = str.replace('Đ', 'd');
		str = str.replace('è', 'e');
		str = str.replace('é', 'e');
		str = str.replace('ẻ', 'e');
		str = str.replace('ẽ', 'e');
		str = str.replace('ẹ', 'e');
		str = str.replace('ê', 'e');
		str = str.replace('ề', 'e');
		str = str.replace('ế', 'e');
		str = str.replace('ể', 'e');
		str = str.replace('ễ', 'e');
		str = str.replace('ệ', 'e');
		str = str.replace('È', 'e');
		str = str.replace('É', 'e');
		str = str.replace('Ẻ', 'e');
		str = str.replace('Ẽ', 'e');
		str = str.replace('Ẹ', 'e');
		str = str.replace('Ê', 'e');
		str = str.replace('Ề', 'e');
		str = str.replace('Ế', 'e');
		str = str.replace('Ể', 'e');
		str = str.replace('Ễ', 'e');
		str = str.replace('Ệ', 'e');
		
		str = str.replace('ì', 'i');
		str = str.replace('í', 'i');
		str = str.replace('ỉ', 'i');
		str = str.replace('ĩ', 'i');
		str = str.replace('ị', 'i');
		str = str.replace('Ì', 'i');
		str = str.replace('Í', 'i');
		str = str.replace('Ỉ', 'i');
		str = str.replace('Ĩ', 'i');
		str = str.replace('Ị', 'i');
		str = str.replace('ò', 'o');
		str = str.replace('ó', 'o');
		str = str.replace('ỏ', 'o');
		str = str.replace('õ', 'o');
		str = str.replace('ọ', 'o');
		str = str.replace('ô', 'o');
		str = str.replace('ồ', 'o');
		str = str.replace('ố', 'o');
		str = str.replace('ổ', 'o');
		str = str.replace('ỗ', 'o');
		str = str.replace('ộ', 'o');
		str = str.replace('ơ', 'o');
		str = str.replace('ờ', 'o');
		str = str.replace('ớ', 'o');
		str = str.replace('ở', 'o');
		str = str.replace('ỡ', 'o');
		str = str.replace('ợ', 'o');
		str = str.replace('Ò', 'o');
		str = str.replace('Ó', 'o');
		str = str.replace('Ỏ', 'o');
		str = str.replace('Õ', 'o');
		str = str.replace('Ọ', 'o');
		str = str.replace('Ô', 'o');
		str = str.replace('Ồ', 'o');
		str = str.replace('Ố', 'o');
		str = str.replace('Ổ', 'o');
		str = str.replace('Ỗ', 'o');
		str = str.replace('Ộ', 'o');
		str = str.replace('Ơ', 'o');
		str = str.replace('Ờ', 'o');
		str = str.replace('Ớ', 'o');
		str = str.replace('Ở', 'o');
		str = str.replace('Ỡ', 'o');
		str = str.replace('Ợ', 'o');
		str = str.replace('ù', 'u');
		str = str.replace('ú', 'u');
		str = str.replace('ủ', 'u');
		str = str.replace('ũ', 'u');
		str = str.replace('ụ', 'u');
		str = str.replace('ư', 'u');
		str = str.replace('ừ', 'u');
		str = str.replace('ứ', 'u');
		str = str.replace('ử', 'u');
		str = str.replace('ữ', 'u');
		str = str.replace('ự', 'u');
		str = str.replace('Ù', 'u');
		str = str.replace('Ú', 'u');
		str = str.replace('Ủ', 'u');
		str = str.replace('Ũ', 'u');
		str = str.replace('Ụ', 'u');
		str = str.replace('Ư', 'u');
		str = str.replace('Ừ', 'u');
		str = str.replace('Ứ', 'u');
		str = str.replace('Ử', 'u');
		str = str.replace('Ữ', 'u');
		str = str.replace('Ự', 'u');
		str = str.replace('ỳ', 'y');
		str = str.replace('ý', 'y');
		str = str.replace('ỷ', 'y');
		str = str.replace('ỹ', 'y');
		str = str.replace('ỵ', 'y');	
		str = str.replace('Y', 'y');
		str = str.replace('Ỳ', 'y');
		str = str.replace('Ý', 'y');
		str = str.replace('Ỷ', 'y');
		str = str.replace('Ỹ', 'y');
		str = str.replace('Ỵ', 'y');
		
		return str;
	}
	
	public static String escapeSpecicalCharacter(String input){
		String output = "";
		// Only "\n" becomes a space; "\r" stays. Null input throws.
		output = input.replaceAll("\n", " ").replaceAll("'", "");
		return output;
	}
	
	public static String getFirstName(String fullName) {
		String firstName = "";
		if (!isNull(fullName)) {
			// Splits on single spaces: "A B C" gives "A". A one-word name gives "", and so does a
			// leading space, because the first token is then empty.
			String[] tokens = fullName.split(" ");
			if (tokens != null && tokens.length > 1) 
				firstName = tokens[0];
		}
		if (!isNull(firstName))
			return firstName.trim();
		return firstName;
	}
	
	public static String getMiddleName(String fullName) {
		StringBuilder builder = new StringBuilder();
		if (!isNull(fullName)) {
			String[] tokens = fullName.split(" ");
			// Needs at least three tokens: "A B C D" gives "B C".
			if (tokens != null && tokens.length > 2) {
				for (int i = 1; i < tokens.length - 1; i++) {
					builder.append(tokens[i] + " ");
				}
			}
		}
		String middleName = builder.toString();
		if (!isNull(middleName))
			return middleName.trim();
		return middleName;
	}
	
	public static String getMiddleLastName(String fullName) {
		StringBuilder builder = new StringBuilder();
		if (!isNull(fullName)) {
			String[] tokens = fullName.split(" ");
			if (tokens != null) {
				// Everything after the first token: "A B C" gives "B C". A single token is
				// returned as it is.
				if (tokens.length > 1) {
					for (int i = 1; i < tokens.length; i++) {
						builder.append(tokens[i] + " ");
					}
				} else {
					builder.append(tokens[tokens.length - 1]);
				}
			}
		}
		String middleLastName = builder.toString();
		if (!isNull(middleLastName))
			return middleLastName.trim();
		return middleLastName;
	}
	
	public static String generateGUID(String prefix, String suffix) {
		String guid = UUID.randomUUID().toString();
		//Prefix
		if (prefix != null && !"".equals(prefix)) {
			guid = prefix + "_" + guid; 
		}
		//Suffix
		if (suffix != null && !"".equals(suffix)) {
			guid = guid + "_" + suffix; 
		}
		return guid;
	}
	
	public static String removeEmoji(String s){	  
		 String utf8tweet = "";
		 try {
			 byte[] utf8Bytes = s.getBytes("UTF-8");
			 utf8tweet = new String(utf8Bytes, "UTF-8");
		 } catch (UnsupportedEncodingException e) {
			 // UTF-8 is a standard charset the platform must support, so this branch is not
			 // reached in practice; it would leave the result "".
			 e.printStackTrace();
        }
		 // InEmoticons is the single Unicode block U+1F600 to U+1F64F; pictographs outside it are
		 // kept.
		 Pattern unicodeOutliers =Pattern.compile("\\p{InEmoticons}");            
		 Matcher unicodeOutlierMatcher = unicodeOutliers.matcher(utf8tweet);
		 return unicodeOutlierMatcher.replaceAll("");
	}
	
	public static String removeVietNamese(String str) {
	    // NFD splits accented letters into base plus combining marks, which are then stripped, so
	    // "Việt" becomes "Viet". Case is kept, and đ/Đ have no decomposition so they stay.
	    String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD); 
	    Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
	    return pattern.matcher(nfdNormalizedString).replaceAll("");
	}
	
	/**
	 * Every character of text is also a delimiter and delimiters are returned, so each code point
	 * becomes its own token; an empty text yields no tokens and returns "".
	 */
	public static String removeUtf8Mb4(String text) {
        StringBuilder result = new StringBuilder();
        // every character of the text is a delimiter, so each one comes back as its own token
        StringTokenizer st = new StringTokenizer(text, text, true);
        while (st.hasMoreTokens()) {
            String current = st.nextToken();
            // Byte count uses the platform default charset; under UTF-8 only code points above
            // U+FFFF take 4 bytes, so "a" followed by U+1F600 becomes "a?".
            if (current.getBytes().length <= 3) {
                result.append(current);
            } else {
                result.append("?");
            }
        }
        return result.toString();
    }
}
