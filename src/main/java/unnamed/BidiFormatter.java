/*
 * Finds the direction of a string from its strong characters: firstStrongDirection reads forward
 * for the first one and lastStrongDirection reads backward for the last. Both drive a BidiScanner
 * over the text through its pos cursor, with a precomputed table for chars below U+0700. Embedding
 * and override marks open a nesting level and pop-directional marks close it, so a character found
 * inside an embedding takes the direction of the mark that opened that level. The class also keeps
 * the two mark strings and one shared formatter for each context direction.
 */
package unnamed;

public final class BidiFormatter {
  public static final String LRM;
  public static final BidiFormatter LTR_CONTEXT;
  public static final String RLM;
  public static final BidiFormatter RTL_CONTEXT;
  public final boolean rtlContext;

  static {
    TextDirectionHeuristic heuristic = BidiHeuristicHolder.DEFAULT_HEURISTIC;
    LRM = Character.toString((char) 8206);
    RLM = Character.toString((char) 8207);
    LTR_CONTEXT = new BidiFormatter(false);
    RTL_CONTEXT = new BidiFormatter(true);
  }

  public BidiFormatter(boolean rtlContext) {
    TextDirectionHeuristic heuristic = BidiHeuristicHolder.CONTEXT_HEURISTIC;
    this.rtlContext = rtlContext;
  }

  // Returns -1 for left-to-right, 1 for right-to-left and 0 if no direction was found.
  public static int firstStrongDirection(String str) {
    BidiScanner bidiScanner = new BidiScanner(str);
    // Start at the first char. textState counts the open embedding levels, embeddingDirection
    // holds the direction of the latest opened level, and i records the level where scanning
    // stopped.
    bidiScanner.pos = 0;
    int textState = 0;
    int embeddingDirection = 0;
    int i = 0;
    // Scanning stops once i is non-zero, which happens only for a non-neutral char inside an
    // embedding; at level zero the default case sets i to 0 and scanning goes on.
    while (bidiScanner.pos < bidiScanner.length && i == 0) {
      byte c;
      // A high surrogate is read as a whole code point, so pos moves past both chars of the pair.
      if (Character.isHighSurrogate(bidiScanner.ch = bidiScanner.text.charAt(bidiScanner.pos))) {
        int codePoint = Character.codePointAt(bidiScanner.text, bidiScanner.pos);
        bidiScanner.pos += Character.charCount(codePoint);
        c = Character.getDirectionality(codePoint);
      } else {
        bidiScanner.pos++;
        if (bidiScanner.ch < 1792) { // chars below U+0700 use the precomputed table
          c = BidiScanner.LATIN_DIRECTIONALITY[bidiScanner.ch];
        } else {
          c = Character.getDirectionality(bidiScanner.ch);
        }
      }
      switch (c) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          // A strong char outside every embedding decides the answer at once.
          if (textState == 0) {
            return -1;
          }
          // Inside an embedding, remember the level and stop, so the enclosing mark can decide.
          i = textState;
          break;

        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (textState == 0) {
            return 1;
          }
          i = textState;
          break;

        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;

        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          textState++;
          embeddingDirection = -1;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          textState++;
          embeddingDirection = 1;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          textState--;
          embeddingDirection = 0;
          break;
        default:
          i = textState;
          break;
      }
    }
    if (i != 0) {
      // If the last formatting char seen opened a level that is still open, that level holds the
      // found char and gives the answer.
      if (embeddingDirection != 0) {
        return embeddingDirection;
      }
      // Walk back from the stop point: pops raise textState and openers lower it, and the opener
      // met while textState equals i encloses the found char. Example: LRE RLE PDF x stops with
      // i=1; walking back, PDF gives 2, RLE lowers it to 1, and LRE matches, so the result is -1.
      while (bidiScanner.pos > 0) {
        switch (bidiScanner.previousDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (i == textState) {
              return -1;
            }
            textState--;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (i == textState) {
              return 1;
            }
            textState--;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            textState++;
            break;
          default:
            break;
        }
      }
    }
    // Empty text, text with only neutral chars at level zero, or a walk back that finds no
    // matching opener all give 0.
    return 0;
  }

  // Returns -1 for left-to-right, 1 for right-to-left and 0 if no direction was found.
  public static int lastStrongDirection(String str) {
    BidiScanner bidiScanner = new BidiScanner(str);
    // Start past the end and read backward. textState2 counts the levels entered from the end, so
    // a pop raises it and an opener lowers it.
    bidiScanner.pos = bidiScanner.length;

    int textState = 0; // last non-empty embedding level
    int textState2 = 0; // current embedding level
    while (bidiScanner.pos > 0) {
      switch (bidiScanner.previousDirectionality()) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          // A strong char outside every embedding decides at once.
          if (textState2 == 0) {
            return -1;
          }
          // Only the first char met inside an embedding, which is the last one in the text, sets
          // the level to resolve.
          if (textState == 0) {
            textState = textState2;
            break;
          }
          break;

        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (textState2 == 0) {
            return 1;
          }
          if (textState == 0) {
            textState = textState2;
            break;
          }
          break;

        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;

        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          // The opener of the recorded level decides. With nothing recorded at level zero, this
          // also makes an embedding left open up to the end give its own direction: a RLE b PDF
          // returns 1.
          if (textState == textState2) {
            return -1;
          }
          textState2--;
          break;

        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          if (textState == textState2) {
            return 1;
          }
          textState2--;
          break;

        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          // Seen backward, a pop enters an embedding.
          textState2++;
          break;

        default:
          if (textState == 0) {
            textState = textState2;
            break;
          }
          break;
      }
    }
    return 0;
  }
}
