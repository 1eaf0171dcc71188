package org.lanvolor.mss.transcript.reconcile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the two translate calls and the branches they rest on.
 */
public class ConvertTest {
	/**
	 * One font code gives its Greek letter; capitals F and X follow the font's order.
	 */
	@Test
	public void translatesOneChar() {
		assertEquals("\u03b1", Convert.translate('a'));
		// F maps to capital Phi and X to capital Xi.
		assertEquals("\u03a6", Convert.translate('F'));
		assertEquals("\u039e", Convert.translate('X'));
	}

	/**
	 * A whole string of font codes gives its Greek text.
	 */
	@Test
	public void translatesString() {
		assertEquals("\u03b1\u03b2\u03b3\u03b4\u03a6\u039e", Convert.translate("abgdFX"));
	}

	/**
	 * A char above 0xFF is passed through by translate(char) but becomes '?' in a string.
	 */
	@Test
	public void charAboveFontRange() {
		assertEquals("\u03b1", Convert.translate('\u03b1'));
		assertEquals("?", Convert.translate("\u03b1"));
	}

	/**
	 * Codes 0x80 to 0xFF inside a string read as negative bytes and still reach their entries.
	 */
	@Test
	public void highCodesInString() {
		// Three high codes give exactly three chars, so each entry maps one-to-one.
		assertEquals("D[\u1fbd", Convert.translate("\u00ab\u00bb\u0086"));
	}

	/**
	 * Empty input must give an empty string, not null or an exception.
	 */
	@Test
	public void emptyString() {
		assertEquals("", Convert.translate(""));
	}
}
