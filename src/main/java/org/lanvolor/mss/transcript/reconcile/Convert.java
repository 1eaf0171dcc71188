/*
 * Converts text written in a single-byte font encoding to Unicode by table lookup. A static
 * initializer fills a 256-entry char table once, when the class loads, before either translate
 * method can run; both methods then only read it. translate(char) looks up one character, while
 * translate(String) first reduces the string to ISO-8859-1 bytes and looks up each byte. Many
 * codes map to themselves, so text that uses only those codes comes back unchanged.
 */
package org.lanvolor.mss.transcript.reconcile;

import java.io.UnsupportedEncodingException;

/**
 * Maps the single-byte codes of a Symbol-style Greek font to Unicode.
 */
public class Convert {
	static char[] symbolGreekTranslation = new char[256];
	static {
		symbolGreekTranslation[0x01] = 0x01;
		symbolGreekTranslation[0x02] = 0x02;
		symbolGreekTranslation[0x03] = 0x03;
		symbolGreekTranslation[0x04] = 0x04;
		symbolGreekTranslation[0x05] = 0x05;
		symbolGreekTranslation[0x06] = 0x06;
		symbolGreekTranslation[0x07] = 0x07;
		// 0x08 is not an identity entry: it maps to 0x20, the same value that 0x80, 0x8A, 0xC3,
		// 0xE2 and 0xEF map to, and 0x80 is commented as blank.
		symbolGreekTranslation[0x08] = 0x20;
		symbolGreekTranslation[0x09] = 0x09;
		symbolGreekTranslation[0x0A] = 0x0A;
		symbolGreekTranslation[0x0B] = 0x0B;
		symbolGreekTranslation[0x0C] = 0x0C;
		symbolGreekTranslation[0x0D] = 0x0D;
		symbolGreekTranslation[0x0E] = 0x0E;
		symbolGreekTranslation[0x0F] = 0x0F;
		symbolGreekTranslation[0x10] = 0x10;
		symbolGreekTranslation[0x11] = 0x11;
		symbolGreekTranslation[0x12] = 0x12;
		symbolGreekTranslation[0x13] = 0x13;
		symbolGreekTranslation[0x14] = 0x14;
		symbolGreekTranslation[0x15] = 0x15;
		symbolGreekTranslation[0x16] = 0x16;
		symbolGreekTranslation[0x17] = 0x17;
		symbolGreekTranslation[0x18] = 0x18;
		symbolGreekTranslation[0x19] = 0x19;
		symbolGreekTranslation[0x1A] = 0x1A;
		symbolGreekTranslation[0x1B] = 0x1B;
		symbolGreekTranslation[0x1C] = 0x1C;
		symbolGreekTranslation[0x1D] = 0x1D;
		symbolGreekTranslation[0x1E] = 0x1E;
		symbolGreekTranslation[0x1F] = 0x1F;
		symbolGreekTranslation[0x20] = 0x20;
		symbolGreekTranslation[0x21] = 0x21;
		// Both 0x22 and 0x7E map to the final sigma, so the table is not one-to-one and an output
		// char cannot always be traced back to a single input code.
		symbolGreekTranslation[0x22] = 0x3c2; // "final sigma"
		symbolGreekTranslation[0x23] = 0x23;
		symbolGreekTranslation[0x24] = 0x24;
		symbolGreekTranslation[0x25] = 0x25;
		symbolGreekTranslation[0x26] = 0x26;
		symbolGreekTranslation[0x27] = 0x27;
		symbolGreekTranslation[0x28] = 0x28;
		symbolGreekTranslation[0x29] = 0x29;
		symbolGreekTranslation[0x2A] = 0x2A;
		symbolGreekTranslation[0x2B] = 0x2B;
		symbolGreekTranslation[0x2C] = 0x2C;
		symbolGreekTranslation[0x2D] = 0x2D;
		symbolGreekTranslation[0x2E] = 0x2E;
		symbolGreekTranslation[0x2F] = 0x2F;
		symbolGreekTranslation[0x30] = 0x30;
		symbolGreekTranslation[0x31] = 0x31;
		symbolGreekTranslation[0x32] = 0x32;
		symbolGreekTranslation[0x33] = 0x33;
		symbolGreekTranslation[0x34] = 0x34;
		symbolGreekTranslation[0x35] = 0x35;
		symbolGreekTranslation[0x36] = 0x36;
		symbolGreekTranslation[0x37] = 0x37;
		symbolGreekTranslation[0x38] = 0x38;
		symbolGreekTranslation[0x39] = 0x39;
		symbolGreekTranslation[0x3A] = 0x3A;
		symbolGreekTranslation[0x3B] = 0x3B;
		symbolGreekTranslation[0x3C] = 0x3C;
		symbolGreekTranslation[0x3D] = 0x3D;
		symbolGreekTranslation[0x3E] = 0x3E;
		symbolGreekTranslation[0x3F] = 0x3F;
		symbolGreekTranslation[0x40] = 0x40;
		// From here to 0x7A the letter codes are remapped, except the slots left as identity
		// (0x4A, 0x51, 0x59, 0x5A, 0x6A, 0x76), which pass through unchanged.
		symbolGreekTranslation[0x41] = 0x391;
		symbolGreekTranslation[0x42] = 0x392;
		symbolGreekTranslation[0x43] = 0x3a7; // X
		symbolGreekTranslation[0x44] = 0x394;
		symbolGreekTranslation[0x45] = 0x395;
		symbolGreekTranslation[0x46] = 0x3a6;
		symbolGreekTranslation[0x47] = 0x393;
		symbolGreekTranslation[0x48] = 0x397;
		symbolGreekTranslation[0x49] = 0x399;
		symbolGreekTranslation[0x4A] = 0x4A; // Is 0x4A a greek character?
		symbolGreekTranslation[0x4B] = 0x39a;
		symbolGreekTranslation[0x4C] = 0x39b;
		symbolGreekTranslation[0x4D] = 0x39c;
		symbolGreekTranslation[0x4E] = 0x39d;
		symbolGreekTranslation[0x4F] = 0x39f;
		symbolGreekTranslation[0x50] = 0x3a0;
		symbolGreekTranslation[0x51] = 0x51; // Is 0x51 a greek character?
		symbolGreekTranslation[0x52] = 0x3a1;
		symbolGreekTranslation[0x53] = 0x3a3;
		symbolGreekTranslation[0x54] = 0x3a4;
		symbolGreekTranslation[0x55] = 0x3a5;
		symbolGreekTranslation[0x56] = 0x384; // Apostrophe
		symbolGreekTranslation[0x57] = 0x3a9;
		symbolGreekTranslation[0x58] = 0x39e;
		symbolGreekTranslation[0x59] = 0x59; // Is 0x59 a greek character?
		symbolGreekTranslation[0x5A] = 0x5A; // Is 0x5A a greek character?
		symbolGreekTranslation[0x5B] = 0x5B;
		symbolGreekTranslation[0x5C] = 0x5C;
		symbolGreekTranslation[0x5D] = 0x5D;
		symbolGreekTranslation[0x5E] = 0x5E;
		symbolGreekTranslation[0x5F] = 0x5F;
		symbolGreekTranslation[0x60] = 0x60;
		symbolGreekTranslation[0x61] = 0x3b1;
		symbolGreekTranslation[0x62] = 0x3b2;
		symbolGreekTranslation[0x63] = 0x3c7; // X
		symbolGreekTranslation[0x64] = 0x3b4;
		symbolGreekTranslation[0x65] = 0x3b5;
		symbolGreekTranslation[0x66] = 0x3c6; // F
		symbolGreekTranslation[0x67] = 0x3b3;
		symbolGreekTranslation[0x68] = 0x3b7;
		symbolGreekTranslation[0x69] = 0x3b9;
		symbolGreekTranslation[0x6A] = 0x6A;
		symbolGreekTranslation[0x6B] = 0x3ba;
		symbolGreekTranslation[0x6C] = 0x3bb;
		symbolGreekTranslation[0x6D] = 0x3bc;
		symbolGreekTranslation[0x6E] = 0x3bd;
		symbolGreekTranslation[0x6F] = 0x3bf;
		symbolGreekTranslation[0x70] = 0x3c0;
		symbolGreekTranslation[0x71] = 0x3b8;
		symbolGreekTranslation[0x72] = 0x3c1;
		symbolGreekTranslation[0x73] = 0x3c3;
		symbolGreekTranslation[0x74] = 0x3c4;
		symbolGreekTranslation[0x75] = 0x3c5;
		symbolGreekTranslation[0x76] = 0x76;
		symbolGreekTranslation[0x77] = 0x3c9;
		symbolGreekTranslation[0x78] = 0x3be;
		symbolGreekTranslation[0x79] = 0x3c8;
		symbolGreekTranslation[0x7A] = 0x3b6;
		symbolGreekTranslation[0x7B] = 0x007b;
		symbolGreekTranslation[0x7C] = 0x007c;
		symbolGreekTranslation[0x7D] = 0x007d;
		symbolGreekTranslation[0x7E] = 0x3c2; // "final sigma"
		symbolGreekTranslation[0x7F] = 0x7F; // Not sure if 0x7f should be undefined, or this
		symbolGreekTranslation[0x80] = 0x20; // blank
		symbolGreekTranslation[0x81] = 0x81;
		// 0x82 and 0xC2 both produce 0x6c, while input 0x6C is itself remapped, so a 0x6c in the
		// output comes only from 0x82 or 0xC2.
		symbolGreekTranslation[0x82] = 0x6c; // apostrophe
		symbolGreekTranslation[0x83] = 0x83;
		symbolGreekTranslation[0x84] = 0x84;
		symbolGreekTranslation[0x85] = 0x3e;
		symbolGreekTranslation[0x86] = 0x1fbd; // Greek koronis
		symbolGreekTranslation[0x87] = 0x87;
		symbolGreekTranslation[0x88] = 0x88;
		symbolGreekTranslation[0x89] = 0x3b; // colon with large apostrophe
		symbolGreekTranslation[0x8A] = 0x20; // blank
		symbolGreekTranslation[0x8B] = 0x8B;
		symbolGreekTranslation[0x8C] = 0x8C;
		symbolGreekTranslation[0x8D] = 0x8D;
		symbolGreekTranslation[0x8E] = 0x8E;
		symbolGreekTranslation[0x8F] = 0x8F;
		symbolGreekTranslation[0x90] = 0x90;
		symbolGreekTranslation[0x91] = 0x91;
		symbolGreekTranslation[0x92] = 0x92;
		symbolGreekTranslation[0x93] = 0x93;
		symbolGreekTranslation[0x94] = 0x94;
		symbolGreekTranslation[0x95] = 0x95;
		symbolGreekTranslation[0x96] = 0x96;
		// 0x97 and 0xD7 both produce 0x56, while input 0x56 is remapped, so a 0x56 in the output
		// comes only from these two codes.
		symbolGreekTranslation[0x97] = 0x56; // "V"
		symbolGreekTranslation[0x98] = 0x98;
		symbolGreekTranslation[0x99] = 0x99;
		symbolGreekTranslation[0x9A] = 0x2f; // slash
		symbolGreekTranslation[0x9B] = 0x9B;
		symbolGreekTranslation[0x9C] = 0x9C;
		symbolGreekTranslation[0x9D] = 0x9D;
		symbolGreekTranslation[0x9E] = 0x9E;
		symbolGreekTranslation[0x9F] = 0x9F;
		symbolGreekTranslation[0xA0] = 0xA0;
		symbolGreekTranslation[0xA1] = 0xA1;
		symbolGreekTranslation[0xA2] = 0xA2;
		symbolGreekTranslation[0xA3] = 0xA3;
		symbolGreekTranslation[0xA4] = 0xA4;
		symbolGreekTranslation[0xA5] = 0xA5;
		symbolGreekTranslation[0xA6] = 0xA6;
		symbolGreekTranslation[0xA7] = 0xA7;
		symbolGreekTranslation[0xA8] = 0xA8;
		symbolGreekTranslation[0xA9] = 0xA9;
		symbolGreekTranslation[0xAA] = 0xAA;
		// 0xAB, 0xAC and 0xAD produce 0x44, 0x46 and 0x47, whose own slots are remapped, so those
		// output values can only come from high codes; 0xEC also gives 0x46.
		symbolGreekTranslation[0xAB] = 0x44; // "D"
		symbolGreekTranslation[0xAC] = 0x46; // "F"
		symbolGreekTranslation[0xAD] = 0x47; // "G"
		symbolGreekTranslation[0xAE] = 0xAE;
		symbolGreekTranslation[0xAF] = 0xAF;
		symbolGreekTranslation[0xB0] = 0xB0;
		symbolGreekTranslation[0xB1] = 0xB1;
		symbolGreekTranslation[0xB2] = 0xB2;
		// The output is a combining mark, so in the translated text it attaches to whatever
		// character the preceding input code produced.
		symbolGreekTranslation[0xB3] = 0x323; // combining dot below
		symbolGreekTranslation[0xB4] = 0xB4;
		symbolGreekTranslation[0xB5] = 0xB5;
		symbolGreekTranslation[0xB6] = 0xB6;
		symbolGreekTranslation[0xB7] = 0xB7;
		symbolGreekTranslation[0xB8] = 0xB8;
		symbolGreekTranslation[0xB9] = 0xB9;
		symbolGreekTranslation[0xBA] = 0xBA;
		// 0xBB and 0xBC produce 0x5B and 0x5D, which codes 0x5B and 0x5D also produce by identity,
		// so a bracket in the output may come from either pair.
		symbolGreekTranslation[0xBB] = 0x5B; // "["
		symbolGreekTranslation[0xBC] = 0x5D; // "]"
		symbolGreekTranslation[0xBD] = 0xBD;
		symbolGreekTranslation[0xBE] = 0xBE;
		symbolGreekTranslation[0xBF] = 0xBF;
		symbolGreekTranslation[0xC0] = 0xC0;
		// 0xC1 produces 0xb0, the same value that slot 0xB0 keeps by identity.
		symbolGreekTranslation[0xC1] = 0xb0;
		symbolGreekTranslation[0xC2] = 0x6c;
		symbolGreekTranslation[0xC3] = 0x20;
		symbolGreekTranslation[0xC4] = 0xC4;
		symbolGreekTranslation[0xC5] = 0xC5;
		symbolGreekTranslation[0xC6] = 0xC6;
		symbolGreekTranslation[0xC7] = 0xC7;
		symbolGreekTranslation[0xC8] = 0xC8;
		symbolGreekTranslation[0xC9] = 0xC9;
		symbolGreekTranslation[0xCA] = 0xCA;
		symbolGreekTranslation[0xCB] = 0xCB;
		symbolGreekTranslation[0xCC] = 0xCC;
		symbolGreekTranslation[0xCD] = 0xCD;
		symbolGreekTranslation[0xCE] = 0xCE;
		symbolGreekTranslation[0xCF] = 0xCF;
		symbolGreekTranslation[0xD0] = 0xD0;
		// 0xD1 produces 0xAF, the same value that slot 0xAF keeps by identity.
		symbolGreekTranslation[0xD1] = 0xAF; // Macron
		symbolGreekTranslation[0xD2] = 0xD2;
		symbolGreekTranslation[0xD3] = 0xD3;
		symbolGreekTranslation[0xD4] = 0xD4;
		symbolGreekTranslation[0xD5] = 0xD5;
		symbolGreekTranslation[0xD6] = 0xD6;
		symbolGreekTranslation[0xD7] = 0x56; // "V"
		symbolGreekTranslation[0xD8] = 0xD8;
		symbolGreekTranslation[0xD9] = 0xD9;
		// 0xDA and 0xDB produce 0x7C and 0x60, which codes 0x7C and 0x60 also produce by identity.
		symbolGreekTranslation[0xDA] = 0x7C; // "|"
		symbolGreekTranslation[0xDB] = 0x60; // "`"
		symbolGreekTranslation[0xDC] = 0xDC;
		symbolGreekTranslation[0xDD] = 0xDD;
		symbolGreekTranslation[0xDE] = 0xDE;
		symbolGreekTranslation[0xDF] = 0xDF;
		symbolGreekTranslation[0xE0] = 0xE0;
		symbolGreekTranslation[0xE1] = 0xE1;
		symbolGreekTranslation[0xE2] = 0x20;
		symbolGreekTranslation[0xE3] = 0xE3;
		symbolGreekTranslation[0xE4] = 0xE4;
		symbolGreekTranslation[0xE5] = 0xE5;
		symbolGreekTranslation[0xE6] = 0xE6;
		symbolGreekTranslation[0xE7] = 0xE7;
		symbolGreekTranslation[0xE8] = 0xE8;
		symbolGreekTranslation[0xE9] = 0xE9;
		symbolGreekTranslation[0xEA] = 0xEA;
		symbolGreekTranslation[0xEB] = 0xEB;
		symbolGreekTranslation[0xEC] = 0x46; // "F"
		symbolGreekTranslation[0xED] = 0xED;
		symbolGreekTranslation[0xEE] = 0xEE;
		symbolGreekTranslation[0xEF] = 0x20;
		symbolGreekTranslation[0xF0] = 0xF0;
		symbolGreekTranslation[0xF1] = 0xF1;
		symbolGreekTranslation[0xF2] = 0xF2;
		symbolGreekTranslation[0xF3] = 0xF3;
		symbolGreekTranslation[0xF4] = 0xF4;
		symbolGreekTranslation[0xF5] = 0xF5;
		symbolGreekTranslation[0xF6] = 0xF6;
		symbolGreekTranslation[0xF7] = 0xF7;
		symbolGreekTranslation[0xF8] = 0xF8;
		symbolGreekTranslation[0xF9] = 0xF9;
		symbolGreekTranslation[0xFA] = 0xFA;
		symbolGreekTranslation[0xFB] = 0xFB;
		symbolGreekTranslation[0xFC] = 0xFC;
		symbolGreekTranslation[0xFD] = 0xFD;
		symbolGreekTranslation[0xFE] = 0xFE;
		symbolGreekTranslation[0xFF] = 0xFF;
	}
	
	/**
	 * Returns a one-character string. Chars 0x00 to 0xFF go through the table and any higher char
	 * is returned as is; for example '"' (0x22) yields the final sigma, while a char of 0x100
	 * comes back unchanged.
	 */
	public static String translate(char c) {
		// The <= 0x00ff test keeps the index inside the 256-slot table; a char is unsigned, so no
		// lower bound check is needed.
		return new String(new char[] {(c <= 0x00ff) ? symbolGreekTranslation[c] : c});
	}

	/**
	 * Translates a whole string one byte at a time, producing one output char per encoded byte. A
	 * null s throws NullPointerException at getBytes; an empty s gives an empty string.
	 */
	public static String translate(String s) {
		StringBuffer out = new StringBuffer();
		try {
			// ISO-8859-1 turns each char 0x00 to 0xFF into one byte of the same value; chars above
			// 0xFF cannot be encoded and getBytes replaces them with '?', so unlike
			// translate(char) they do not pass through unchanged.
			byte[] b = s.getBytes("iso8859-1");
			for (int i = 0; i < b.length; i++) {
				// Java bytes are signed, so codes 0x80 to 0xFF arrive as negative values; adding
				// 256 restores them, e.g. byte -29 becomes 227 (0xE3), which then indexes slot
				// 0xE3.
				char c = (char) ((b[i] < 0) ? (b[i] + 256) : b[i]);
				out.append((c <= 0x00ff) ? symbolGreekTranslation[c] : c);
			}
		} catch (UnsupportedEncodingException e) {
			// If the charset lookup fails, the trace is printed and the method returns an empty
			// string, since getBytes runs before anything is appended.
			e.printStackTrace();
		}
		return out.toString();
	}
}
