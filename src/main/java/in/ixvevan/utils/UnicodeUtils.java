/*
 * Converts Tamil text from Unicode code points into strings of replacement characters, but only
 * when the device runs API level 15 or lower; on newer levels the text comes back as given. The
 * single static method does this with a long, fixed sequence of String.replace calls on one local
 * string, so the order of those calls is the whole algorithm. Longer sequences are replaced before
 * any shorter sequence they contain: ஸ்ரீ first, then, in each consonant block, the consonant plus
 * vowel-sign pairs, then the consonant plus pulli, then the bare consonant. Independent vowels, ஃ
 * and Tamil digits follow as one-to-one swaps, and nothing is kept between calls.
 */
package in.ixvevan.utils;

import android.os.Build;

/**
 * Stateless holder for one static conversion method; it has no fields, so concurrent calls from
 * different threads share nothing.
 */
public class UnicodeUtils {


	/**
	 * Takes any string, including null, and returns a new string or the input itself; the caller
	 * gets back a value that is never null.
	 */
	public static String unicode2tsc(String unicodeni) {
		// Null is turned into the empty string here, so every replace call below has a receiver. A
		// null argument therefore yields "" on every API level, not null.
		unicodeni = unicodeni == null ? "" : unicodeni;
		
		// ICE_CREAM_SANDWICH_MR1 is API level 15, so only levels 15 and below are converted. On
		// API 16 or higher the whole block is skipped, and for example "கா" is returned as the
		// same two code points.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			 
			//ஸ்ரீ, before the ஸ and ர blocks, which would otherwise take its parts
			unicodeni = unicodeni.replace("\u0bb8\u0bcd\u0bb0\u0bc0", "\u0082");

			//ஜௌ
			unicodeni = unicodeni.replace("\u0b9c\u0bcc", "¦ƒª"); //ஜௌ = ¦ƒª
			// Each consonant block follows one layout: the compound signs ௌ, ோ, ொ first, then the
			// other vowel signs, then the pulli, then the bare consonant. String.replace matches
			// literally, not as a regex, and replaces every non-overlapping occurrence from left
			// to right.
			unicodeni = unicodeni.replace("\u0b9c\u0bcb", "§ƒ¡"); // ஜோ = §ƒ¡
			unicodeni = unicodeni.replace("\u0b9c\u0bca", "¦ƒ¡"); //ஜொ = ¦ƒ¡
			unicodeni = unicodeni.replace("\u0b9c\u0bbe", "ƒ¡"); // ஜா = ƒ¡ 
			unicodeni = unicodeni.replace("\u0b9c\u0bbf", "ƒ¢"); // ஜி = ƒ¢
			unicodeni = unicodeni.replace("\u0b9c\u0bc0", "ƒ£"); // ஜீ = ƒ£
			unicodeni = unicodeni.replace("\u0b9c\u0bc1", "ƒ¤"); // ஜு = ƒ¤
			unicodeni = unicodeni.replace("\u0b9c\u0bc2", "ƒ¥"); // ஜூ =ƒ¥ 
			unicodeni = unicodeni.replace("\u0b9c\u0bc6", "¦ƒ"); // ஜெ = ¦ƒ
			unicodeni = unicodeni.replace("\u0b9c\u0bc7", "§ƒ"); // ஜே = §ƒ
			unicodeni = unicodeni.replace("\u0b9c\u0bc8", "¨ƒ"); // ஜை = ¨ƒ 
			// The Java literal "\\ˆ" is two characters: a backslash followed by ˆ.
			unicodeni = unicodeni.replace("\u0b9c\u0bcd", "\\ˆ"); //  ஜ் = \ˆ
			unicodeni = unicodeni.replace("\u0b9c", "ƒ"); // ஜ = ƒ


			// கௌ = ¦¸ª
			unicodeni = unicodeni.replace("\u0b95\u0bcc", "¦¸ª"); //க் + ௌ = கௌ
			// The compound signs reuse the pieces of the simple ones. கோ gives "§¸¡", which is
			// கே's prefix "§", the base "¸", then கா's suffix "¡". In the same way கொ gives "¦¸¡"
			// and கௌ gives "¦¸ª".
			unicodeni = unicodeni.replace("\u0b95\u0bcb", "§¸¡"); // கோ = §¸¡
			unicodeni = unicodeni.replace("\u0b95\u0bca", "¦¸¡"); //கொ = ¦¸¡
			unicodeni = unicodeni.replace("\u0b95\u0bbe", "¸¡"); // கா = ¸¡ 
			unicodeni = unicodeni.replace("\u0b95\u0bbf", "¸¢"); // கி = ¸¢
			unicodeni = unicodeni.replace("\u0b95\u0bc0", "¸£"); // கீ = ¸£
			// For க, the ு and ூ forms each map to a single character with no base character,
			// unlike the ஜ block above, which writes base plus "¤" or "¥".
			unicodeni = unicodeni.replace("\u0b95\u0bc1", "Ì"); // கு = Ì
			unicodeni = unicodeni.replace("\u0b95\u0bc2", "Ü"); // கூ = Ü 
			unicodeni = unicodeni.replace("\u0b95\u0bc6", "¦¸"); // க் + ெ = கெ
			unicodeni = unicodeni.replace("\u0b95\u0bc7", "§¸"); // கே = §¸
			unicodeni = unicodeni.replace("\u0b95\u0bc8", "¨¸"); // க் + ை = கை 
			unicodeni = unicodeni.replace("\u0b95\u0bcd", "ì"); //க் = ì
			unicodeni = unicodeni.replace("\u0b95", "¸"); // க் + அ = க = ¸

			
			//ங
			
			unicodeni = unicodeni.replace("\u0b99\u0bcc", "¦¹ª"); 
			unicodeni = unicodeni.replace("\u0b99\u0bcb", "§¹¡"); 
			unicodeni = unicodeni.replace("\u0b99\u0bca", "¦¹¡");
			unicodeni = unicodeni.replace("\u0b99\u0bbe", "¹¡"); 
			unicodeni = unicodeni.replace("\u0b99\u0bbf", "¹¢"); 
			unicodeni = unicodeni.replace("\u0b99\u0bc0", "¹£"); 
			// Each of these escapes stands for exactly one character, so ஙு becomes a single
			// output character.
			unicodeni = unicodeni.replace("\u0b99\u0bc1", "\u0099"); 
			unicodeni = unicodeni.replace("\u0b99\u0bc2", "\u009b"); 
			unicodeni = unicodeni.replace("\u0b99\u0bc6", "¦¹"); 
			unicodeni = unicodeni.replace("\u0b99\u0bc7", "§¹");
			unicodeni = unicodeni.replace("\u0b99\u0bc8", "¨¹"); 
			unicodeni = unicodeni.replace("\u0b99\u0bcd", "í"); 
			unicodeni = unicodeni.replace("\u0b99", "¹");

			
			//ச
			unicodeni = unicodeni.replace("\u0b9a\u0bcc", "¦ºª"); 
			// The ச block has the same shape. Blocks can run in any order relative to each other,
			// because every pattern starts with its own consonant code point and none of the
			// output characters lies in the Tamil range that later patterns search for.
			unicodeni = unicodeni.replace("\u0b9a\u0bcb", "§º¡"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bca", "¦º¡");
			unicodeni = unicodeni.replace("\u0b9a\u0bbe", "º¡"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bbf", "º¢"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bc0", "º£"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bc1", "Í"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bc2", "Ý"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bc6", "¦º"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bc7", "§º");
			unicodeni = unicodeni.replace("\u0b9a\u0bc8", "¨º"); 
			unicodeni = unicodeni.replace("\u0b9a\u0bcd", "î"); 
			unicodeni = unicodeni.replace("\u0b9a", "º");

			
			//ஞ
			unicodeni = unicodeni.replace("\u0b9e\u0bcc", "¦»ª"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bcb", "§»¡"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bca", "¦»¡");
			unicodeni = unicodeni.replace("\u0b9e\u0bbe", "»¡"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bbf", "»¢"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bc0", "»£"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bc1", "\u009a"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bc2", "\u009c"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bc6", "¦»"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bc7", "§»");
			unicodeni = unicodeni.replace("\u0b9e\u0bc8", "¨»"); 
			unicodeni = unicodeni.replace("\u0b9e\u0bcd", "ï"); 
			unicodeni = unicodeni.replace("\u0b9e", "»");

			
			//ட
			unicodeni = unicodeni.replace("\u0b9f\u0bcc", "¦¼ª"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bcb", "§¼¡"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bca", "¦¼¡");
			unicodeni = unicodeni.replace("\u0b9f\u0bbe", "¼¡"); 
			// For ட, the ி and ீ forms are also single characters (Ê, Ë), not the base plus "¢" or
			// "£" used by most other blocks.
			unicodeni = unicodeni.replace("\u0b9f\u0bbf", "Ê"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bc0", "Ë"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bc1", "Î"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bc2", "Þ"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bc6", "¦¼"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bc7", "§¼");
			unicodeni = unicodeni.replace("\u0b9f\u0bc8", "¨¼"); 
			unicodeni = unicodeni.replace("\u0b9f\u0bcd", "ð"); 
			unicodeni = unicodeni.replace("\u0b9f", "¼");

			
			//ண
			unicodeni = unicodeni.replace("\u0ba3\u0bcc", "¦½ª"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bcb", "§½¡"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bca", "¦½¡");
			unicodeni = unicodeni.replace("\u0ba3\u0bbe", "½¡"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bbf", "½¢"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bc0", "½£"); 
			// As with the other native consonants, ு and ூ produce one fused character each, so
			// the output is shorter than the two-code-point input.
			unicodeni = unicodeni.replace("\u0ba3\u0bc1", "Ï"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bc2", "ß"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bc6", "¦½"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bc7", "§½");
			unicodeni = unicodeni.replace("\u0ba3\u0bc8", "¨½"); 
			unicodeni = unicodeni.replace("\u0ba3\u0bcd", "ñ"); 
			unicodeni = unicodeni.replace("\u0ba3", "½");

			
			//த
			unicodeni = unicodeni.replace("\u0ba4\u0bcc", "¦¾ª"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bcb", "§¾¡"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bca", "¦¾¡");
			unicodeni = unicodeni.replace("\u0ba4\u0bbe", "¾¡"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bbf", "¾¢"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bc0", "¾£"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bc1", "Ð"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bc2", "à"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bc6", "¦¾"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bc7", "§¾");
			unicodeni = unicodeni.replace("\u0ba4\u0bc8", "¨¾"); 
			unicodeni = unicodeni.replace("\u0ba4\u0bcd", "ò"); 
			unicodeni = unicodeni.replace("\u0ba4", "¾");

			
			//ந
			unicodeni = unicodeni.replace("\u0ba8\u0bcc", "¦¿ª"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bcb", "§¿¡"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bca", "¦¿¡");
			unicodeni = unicodeni.replace("\u0ba8\u0bbe", "¿¡"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bbf", "¿¢"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bc0", "¿£"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bc1", "Ñ"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bc2", "á"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bc6", "¦¿"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bc7", "§¿");
			unicodeni = unicodeni.replace("\u0ba8\u0bc8", "¨¿"); 
			unicodeni = unicodeni.replace("\u0ba8\u0bcd", "ó"); 
			unicodeni = unicodeni.replace("\u0ba8", "¿");

			
			//ன
			unicodeni = unicodeni.replace("\u0ba9\u0bcc", "¦Éª"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bcb", "§É¡"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bca", "¦É¡");
			// The ன block follows the same order as the others; its bare rule at the end turns any
			// remaining ன into "É".
			unicodeni = unicodeni.replace("\u0ba9\u0bbe", "É¡"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bbf", "É¢"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bc0", "É£"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bc1", "Û"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bc2", "ë"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bc6", "¦É"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bc7", "§É");
			unicodeni = unicodeni.replace("\u0ba9\u0bc8", "¨É"); 
			unicodeni = unicodeni.replace("\u0ba9\u0bcd", "ý"); 
			unicodeni = unicodeni.replace("\u0ba9", "É");

			
			//ப
			unicodeni = unicodeni.replace("\u0baa\u0bcc", "¦Àª"); 
			unicodeni = unicodeni.replace("\u0baa\u0bcb", "§À¡"); 
			unicodeni = unicodeni.replace("\u0baa\u0bca", "¦À¡");
			unicodeni = unicodeni.replace("\u0baa\u0bbe", "À¡"); 
			unicodeni = unicodeni.replace("\u0baa\u0bbf", "À¢"); 
			unicodeni = unicodeni.replace("\u0baa\u0bc0", "À£"); 
			unicodeni = unicodeni.replace("\u0baa\u0bc1", "Ò"); 
			unicodeni = unicodeni.replace("\u0baa\u0bc2", "â"); 
			unicodeni = unicodeni.replace("\u0baa\u0bc6", "¦À"); 
			unicodeni = unicodeni.replace("\u0baa\u0bc7", "§À");
			unicodeni = unicodeni.replace("\u0baa\u0bc8", "¨À"); 
			unicodeni = unicodeni.replace("\u0baa\u0bcd", "ô"); 
			unicodeni = unicodeni.replace("\u0baa", "À");

			
			//ம
			unicodeni = unicodeni.replace("\u0bae\u0bcc", "¦Áª"); 
			unicodeni = unicodeni.replace("\u0bae\u0bcb", "§Á¡"); 
			unicodeni = unicodeni.replace("\u0bae\u0bca", "¦Á¡");
			unicodeni = unicodeni.replace("\u0bae\u0bbe", "Á¡"); 
			unicodeni = unicodeni.replace("\u0bae\u0bbf", "Á¢"); 
			unicodeni = unicodeni.replace("\u0bae\u0bc0", "Á£"); 
			unicodeni = unicodeni.replace("\u0bae\u0bc1", "Ó"); 
			unicodeni = unicodeni.replace("\u0bae\u0bc2", "ã"); 
			unicodeni = unicodeni.replace("\u0bae\u0bc6", "¦Á"); 
			unicodeni = unicodeni.replace("\u0bae\u0bc7", "§Á");
			unicodeni = unicodeni.replace("\u0bae\u0bc8", "¨Á"); 
			unicodeni = unicodeni.replace("\u0bae\u0bcd", "õ"); 
			unicodeni = unicodeni.replace("\u0bae", "Á");

			
			//ய
			unicodeni = unicodeni.replace("\u0baf\u0bcc", "¦Âª"); 
			unicodeni = unicodeni.replace("\u0baf\u0bcb", "§Â¡"); 
			unicodeni = unicodeni.replace("\u0baf\u0bca", "¦Â¡");
			unicodeni = unicodeni.replace("\u0baf\u0bbe", "Â¡"); 
			unicodeni = unicodeni.replace("\u0baf\u0bbf", "Â¢"); 
			unicodeni = unicodeni.replace("\u0baf\u0bc0", "Â£"); 
			unicodeni = unicodeni.replace("\u0baf\u0bc1", "Ô"); 
			unicodeni = unicodeni.replace("\u0baf\u0bc2", "ä"); 
			unicodeni = unicodeni.replace("\u0baf\u0bc6", "¦Â"); 
			unicodeni = unicodeni.replace("\u0baf\u0bc7", "§Â");
			unicodeni = unicodeni.replace("\u0baf\u0bc8", "¨Â"); 
			unicodeni = unicodeni.replace("\u0baf\u0bcd", "ö"); 
			unicodeni = unicodeni.replace("\u0baf", "Â");

			
			//ர
			unicodeni = unicodeni.replace("\u0bb0\u0bcc", "¦Ãª"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bcb", "§Ã¡"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bca", "¦Ã¡");
			unicodeni = unicodeni.replace("\u0bb0\u0bbe", "Ã¡"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bbf", "Ã¢"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bc0", "Ã£"); 
			// By the time the ர block runs, any ஸ்ரீ has already been turned into a non-Tamil
			// character. So the ரீ rule above this line does not see the ர and ீ inside it.
			unicodeni = unicodeni.replace("\u0bb0\u0bc1", "Õ"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bc2", "å"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bc6", "¦Ã"); 
			unicodeni = unicodeni.replace("\u0bb0\u0bc7", "§Ã");
			unicodeni = unicodeni.replace("\u0bb0\u0bc8", "¨Ã"); 
			// ர் becomes "÷"; this rule has to come before the bare ர rule below.
			unicodeni = unicodeni.replace("\u0bb0\u0bcd", "÷"); 
			unicodeni = unicodeni.replace("\u0bb0", "Ã");

			
			//ல
			unicodeni = unicodeni.replace("\u0bb2\u0bcc", "¦Äª"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bcb", "§Ä¡"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bca", "¦Ä¡");
			unicodeni = unicodeni.replace("\u0bb2\u0bbe", "Ä¡"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bbf", "Ä¢"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bc0", "Ä£"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bc1", "Ö"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bc2", "æ"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bc6", "¦Ä"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bc7", "§Ä");
			unicodeni = unicodeni.replace("\u0bb2\u0bc8", "¨Ä"); 
			unicodeni = unicodeni.replace("\u0bb2\u0bcd", "ø"); 
			unicodeni = unicodeni.replace("\u0bb2", "Ä");

			
			//ள
			unicodeni = unicodeni.replace("\u0bb3\u0bcc", "¦Çª"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bcb", "§Ç¡"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bca", "¦Ç¡");
			unicodeni = unicodeni.replace("\u0bb3\u0bbe", "Ç¡"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bbf", "Ç¢"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bc0", "Ç£"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bc1", "Ù"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bc2", "é"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bc6", "¦Ç"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bc7", "§Ç");
			unicodeni = unicodeni.replace("\u0bb3\u0bc8", "¨Ç"); 
			unicodeni = unicodeni.replace("\u0bb3\u0bcd", "û"); 
			unicodeni = unicodeni.replace("\u0bb3", "Ç");

			
			//வ
			unicodeni = unicodeni.replace("\u0bb5\u0bcc", "¦Åª"); 
			// In the வ block, as in each block, the ோ pattern is tried only after ௌ, and ொ after
			// ோ. Since these signs are separate code points, this relative order does not change
			// the result.
			unicodeni = unicodeni.replace("\u0bb5\u0bcb", "§Å¡"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bca", "¦Å¡");
			unicodeni = unicodeni.replace("\u0bb5\u0bbe", "Å¡"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bbf", "Å¢"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bc0", "Å£"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bc1", "×"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bc2", "ç"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bc6", "¦Å"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bc7", "§Å");
			unicodeni = unicodeni.replace("\u0bb5\u0bc8", "¨Å"); 
			unicodeni = unicodeni.replace("\u0bb5\u0bcd", "ù"); 
			unicodeni = unicodeni.replace("\u0bb5", "Å");

			
			//ழ
			unicodeni = unicodeni.replace("\u0bb4\u0bcc", "¦Æª"); 
			// The ழ block runs after வ; as noted above, the order between consonant blocks does
			// not affect the result.
			unicodeni = unicodeni.replace("\u0bb4\u0bcb", "§Æ¡"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bca", "¦Æ¡");
			unicodeni = unicodeni.replace("\u0bb4\u0bbe", "Æ¡"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bbf", "Æ¢"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bc0", "Æ£"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bc1", "Ø"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bc2", "è"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bc6", "¦Æ"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bc7", "§Æ");
			unicodeni = unicodeni.replace("\u0bb4\u0bc8", "¨Æ"); 
			unicodeni = unicodeni.replace("\u0bb4\u0bcd", "ú"); 
			unicodeni = unicodeni.replace("\u0bb4", "Æ");

			
			//ற
			unicodeni = unicodeni.replace("\u0bb1\u0bcc", "¦Èª"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bcb", "§È¡"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bca", "¦È¡");
			unicodeni = unicodeni.replace("\u0bb1\u0bbe", "È¡"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bbf", "È¢"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bc0", "È£"); 
			// ற follows the same pattern. Its ு and ூ forms map to Ú and ê.
			unicodeni = unicodeni.replace("\u0bb1\u0bc1", "Ú"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bc2", "ê"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bc6", "¦È"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bc7", "§È");
			unicodeni = unicodeni.replace("\u0bb1\u0bc8", "¨È"); 
			unicodeni = unicodeni.replace("\u0bb1\u0bcd", "ü"); 
			unicodeni = unicodeni.replace("\u0bb1", "È");

			
			//ஹ
			unicodeni = unicodeni.replace("\u0bb9\u0bcc", "\u00a6\u0086\u00aa"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bcb", "\u00a7\u0086\u00a1"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bca", "\u00a6\u0086\u00a1");
			unicodeni = unicodeni.replace("\u0bb9\u0bbe", "\u0086\u00a1"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bbf", "\u0086\u00a2"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bc0", "\u0086\u00a3"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bc1", "\u0086\u00a4"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bc2", "\u0086\u00a5"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bc6", "\u00a6\u0086"); 
			unicodeni = unicodeni.replace("\u0bb9\u0bc7", "\u00a7\u0086");
			unicodeni = unicodeni.replace("\u0bb9\u0bc8", "\u00a8\u0086"); 
			// The pulli form of ஹ is a single escaped character, replaced before the bare ஹ on the
			// next line.
			unicodeni = unicodeni.replace("\u0bb9\u0bcd", "\u008b"); 
			unicodeni = unicodeni.replace("\u0bb9", "\u0086");
			
			//ஷ
			unicodeni = unicodeni.replace("\u0bb7\u0bcc", "¦„ª"); 
			// Like ஜ and ஹ, the ஷ block builds ு and ூ from the base plus "¤" or "¥", not from a
			// fused character.
			unicodeni = unicodeni.replace("\u0bb7\u0bcb", "§„¡"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bca", "¦„¡");
			unicodeni = unicodeni.replace("\u0bb7\u0bbe", "„¡"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bbf", "„¢"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bc0", "„£"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bc1", "„¤"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bc2", "„¥"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bc6", "¦„"); 
			unicodeni = unicodeni.replace("\u0bb7\u0bc7", "§„");
			unicodeni = unicodeni.replace("\u0bb7\u0bc8", "¨„"); 
			// ஷ் maps to "‰"; this has to come before the bare ஷ rule on the next line.
			unicodeni = unicodeni.replace("\u0bb7\u0bcd", "‰"); 
			unicodeni = unicodeni.replace("\u0bb7", "„");
			
			//ஸ
			unicodeni = unicodeni.replace("\u0bb8\u0bcc", "¦…ª"); 
			// Because the ஸ்ரீ sequence was replaced at the top of the method, the ஸ் rule in this
			// block only sees ஸ் that is not part of ஸ்ரீ.
			unicodeni = unicodeni.replace("\u0bb8\u0bcb", "§…¡"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bca", "¦…¡");
			unicodeni = unicodeni.replace("\u0bb8\u0bbe", "…¡"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bbf", "…¢"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bc0", "…£"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bc1", "…¤"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bc2", "…¥"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bc6", "¦…"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bc7", "§…");
			unicodeni = unicodeni.replace("\u0bb8\u0bc8", "¨…"); 
			unicodeni = unicodeni.replace("\u0bb8\u0bcd", "Š"); 
			// The bare ஸ is replaced last. After this point no consonant patterns remain, only
			// one-to-one swaps of single code points.
			unicodeni = unicodeni.replace("\u0bb8", "…");
			
			//அ
			unicodeni = unicodeni.replace("\u0b85", "«");
			//ஆ
			unicodeni = unicodeni.replace("\u0b86", "¬");
			//இ
			unicodeni = unicodeni.replace("\u0b87", "þ"); 
			//ஈ 
			unicodeni = unicodeni.replace("\u0b88", "®");
			//உ
			unicodeni = unicodeni.replace("\u0b89", "¯");
			//ஊ
			unicodeni = unicodeni.replace("\u0b8a", "°");
			//எ
			unicodeni = unicodeni.replace("\u0b8e", "±");
			//ஏ
			unicodeni = unicodeni.replace("\u0b8f", "²");
			//ஐ
			unicodeni = unicodeni.replace("\u0b90", "³");
			//ஒ
			unicodeni = unicodeni.replace("\u0b92", "´");
			//ஓ
			unicodeni = unicodeni.replace("\u0b93", "µ");
			//ஔ
			unicodeni = unicodeni.replace("\u0b94", "¶");
			//ஃ
			unicodeni = unicodeni.replace("\u0b83", "·");
			//‘
			unicodeni = unicodeni.replace("\u2018", "‘"); 
			//௧  
			unicodeni = unicodeni.replace("\u0be7", "\u0081");  
			//௨  
			unicodeni = unicodeni.replace("\u0be8", "\u008d");  
			//௩  
			unicodeni = unicodeni.replace("\u0be9", "\u008e");  
			//௪  
			unicodeni = unicodeni.replace("\u0bea", "\u008f");  
			//௫  
			unicodeni = unicodeni.replace("\u0beb", "\u0090");  
			//௬
			unicodeni = unicodeni.replace("\u0bec", "•");
			//௰  
			unicodeni = unicodeni.replace("\u0bf0", "\u009d");  
			//௱  
			unicodeni = unicodeni.replace("\u0bf1", "\u009e");  
			//௲  
			unicodeni = unicodeni.replace("\u0bf2", "Ÿ");  
			
			//௭
			unicodeni = unicodeni.replace("\u0bed", "–");  

			//௮
			unicodeni = unicodeni.replace("\u0bee", "—");  
			
			//௯
			unicodeni = unicodeni.replace("\u0bef", "˜");  

			//௲  
			unicodeni = unicodeni.replace("\u0bf2", "Ÿ");  

			//௭
			unicodeni = unicodeni.replace("\u0bed", "–");  
			
		}
		
		// On the converting path, the independent vowels, ஃ and the digits have also been swapped
		// one-to-one by this point. Any code point with no rule, such as Latin text or a vowel
		// sign with no listed consonant before it, passes through unchanged.
		return unicodeni;
	}
}
