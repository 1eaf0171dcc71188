import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.lanvolor.mss.transcript.reconcile.Convert;

/**
 * Prints the Unicode text of each argument, read as codes of the Symbol-style Greek font, one
 * line each and always as UTF-8.
 */
public class ConvertExample {
	public static void main(String[] args) throws UnsupportedEncodingException {
		// Wraps stdout in UTF-8 so Greek output survives any platform default charset.
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		for (String arg : args) {
			out.println(Convert.translate(arg));
		}
	}
}
